/*
 * Summon spell for the gryphon. The wizardry utils base class spawns minions built through the
 * constructor reference, and this subclass makes them follow the caster. After the base class
 * finishes each minion, the minion_summon sound plays at the spawn position.
 */
package net.k2k.newfantasyadditions.spell;

import com.windanesz.wizardryutils.spell.SpellDynamicMinion;

import electroblob.wizardry.util.SpellModifiers;

import net.k2k.newfantasyadditions.entity.EntityGryphon;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpellSummonGryphon extends SpellDynamicMinion<EntityGryphon.EntityCustom> {

	public SpellSummonGryphon() {
		super("new_fantasy_additions", "summon_gryphon", EntityGryphon.EntityCustom::new);
		// Fixed at construction, so every gryphon summoned by this spell follows its owner.
		setShouldFollowOwner();
	}

	@Override
	protected void addMinionExtras(EntityGryphon.EntityCustom minion, BlockPos pos, EntityLivingBase caster, SpellModifiers modifiers, int alreadySpawned) {
		// Base extras are applied before anything else here.
		super.addMinionExtras(minion, pos, caster, modifiers, alreadySpawned);
		World world = minion.field_70170_p;
		// The sound is resolved by name each time; a null result skips playback without failing
		// the summon.
		SoundEvent summonSound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "minion_summon"));
		if (summonSound != null) {
			world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), summonSound, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
	}
}
