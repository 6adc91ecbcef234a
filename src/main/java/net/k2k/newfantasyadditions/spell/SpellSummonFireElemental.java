/*
 * Summon spell for the fire elemental. The wizardry utils base class builds the minion through the
 * constructor reference and spawns it, and this class marks it to follow the caster. Once the base
 * class has set the minion up, this class plays the shared minion_summon sound at the spawn
 * position.
 */
package net.k2k.newfantasyadditions.spell;

import com.windanesz.wizardryutils.spell.SpellDynamicMinion;

import electroblob.wizardry.util.SpellModifiers;

import net.k2k.newfantasyadditions.entity.EntityFireElemental;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpellSummonFireElemental extends SpellDynamicMinion<EntityFireElemental.EntityCustom> {

	public SpellSummonFireElemental() {
		super("new_fantasy_additions", "summon_fire_elemental", EntityFireElemental.EntityCustom::new);
		// Called once during construction, so the follow setting is in place before any cast.
		setShouldFollowOwner();
	}

	@Override
	protected void addMinionExtras(EntityFireElemental.EntityCustom minion, BlockPos pos, EntityLivingBase caster, SpellModifiers modifiers, int alreadySpawned) {
		// The base class configures the minion first; only then is the sound added.
		super.addMinionExtras(minion, pos, caster, modifiers, alreadySpawned);
		World world = minion.field_70170_p;
		// If the registry has no entry under this name, the lookup gives null and no sound is
		// played.
		SoundEvent summonSound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "minion_summon"));
		if (summonSound != null) {
			world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), summonSound, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
	}
}
