/*
 * Summon spell for the blazing guard. The wizardry utils base class spawns minions through the
 * constructor reference passed to it, and this class sets them to follow the caster. Once the base
 * class finishes each minion, the shared minion_summon sound is played at the spawn position.
 */
package net.k2k.newfantasyadditions.spell;

import com.windanesz.wizardryutils.spell.SpellDynamicMinion;

import electroblob.wizardry.util.SpellModifiers;

import net.k2k.newfantasyadditions.entity.EntityBlazingGuard;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpellSummonBlazingGuard extends SpellDynamicMinion<EntityBlazingGuard.EntityCustom> {

	public SpellSummonBlazingGuard() {
		super("new_fantasy_additions", "summon_blazing_guard", EntityBlazingGuard.EntityCustom::new);
		// Enabled in the constructor, so every minion this spell summons follows its owner.
		setShouldFollowOwner();
	}

	@Override
	protected void addMinionExtras(EntityBlazingGuard.EntityCustom minion, BlockPos pos, EntityLivingBase caster, SpellModifiers modifiers, int alreadySpawned) {
		// Base extras must be applied before the sound is added.
		super.addMinionExtras(minion, pos, caster, modifiers, alreadySpawned);
		World world = minion.field_70170_p;
		// This name lookup repeats per call, and a missing registration yields null, which the
		// check below turns into silence.
		SoundEvent summonSound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "minion_summon"));
		if (summonSound != null) {
			world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), summonSound, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
	}
}
