/*
 * Summon spell for the ice demon. The wizardry utils base class builds minions through the
 * constructor reference and spawns them, and this spell makes them follow their owner. Once base
 * setup for each minion is done, the mod's minion_summon sound plays at the spawn position.
 */
package net.k2k.newfantasyadditions.spell;

import com.windanesz.wizardryutils.spell.SpellDynamicMinion;

import electroblob.wizardry.util.SpellModifiers;

import net.k2k.newfantasyadditions.entity.EntityIceDemon;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpellSummonIceDemon extends SpellDynamicMinion<EntityIceDemon.EntityCustom> {

	public SpellSummonIceDemon() {
		super("new_fantasy_additions", "summon_ice_demon", EntityIceDemon.EntityCustom::new);
		// Set in the constructor, so it is already in effect before the first cast.
		setShouldFollowOwner();
	}

	@Override
	protected void addMinionExtras(EntityIceDemon.EntityCustom minion, BlockPos pos, EntityLivingBase caster, SpellModifiers modifiers, int alreadySpawned) {
		// Base setup runs first, so the sound plays only after the minion is configured.
		super.addMinionExtras(minion, pos, caster, modifiers, alreadySpawned);
		World world = minion.field_70170_p;
		SoundEvent summonSound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "minion_summon"));
		// A null here means the sound name is unregistered, and the summon then happens silently.
		if (summonSound != null) {
			world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), summonSound, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
	}
}
