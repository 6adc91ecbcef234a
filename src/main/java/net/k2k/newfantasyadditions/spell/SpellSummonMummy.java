/*
 * Summon spell for the mummy. The wizardry utils base class spawns minions created by the
 * constructor reference, and this spell sets them to follow the caster. After the base class
 * finishes configuring each minion, the shared minion_summon sound plays at the spawn position.
 */
package net.k2k.newfantasyadditions.spell;

import com.windanesz.wizardryutils.spell.SpellDynamicMinion;

import electroblob.wizardry.util.SpellModifiers;

import net.k2k.newfantasyadditions.entity.EntityMummy;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpellSummonMummy extends SpellDynamicMinion<EntityMummy.EntityCustom> {

	public SpellSummonMummy() {
		super("new_fantasy_additions", "summon_mummy", EntityMummy.EntityCustom::new);
		// Enabled once at construction for every cast of this spell.
		setShouldFollowOwner();
	}

	@Override
	protected void addMinionExtras(EntityMummy.EntityCustom minion, BlockPos pos, EntityLivingBase caster, SpellModifiers modifiers, int alreadySpawned) {
		// The base class setup has to run before the sound is added.
		super.addMinionExtras(minion, pos, caster, modifiers, alreadySpawned);
		World world = minion.field_70170_p;
		SoundEvent summonSound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "minion_summon"));
		if (summonSound != null) {
			// The sound uses the players category with volume and pitch both 1.0, at coordinates
			// taken from pos.
			world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), summonSound, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
	}
}
