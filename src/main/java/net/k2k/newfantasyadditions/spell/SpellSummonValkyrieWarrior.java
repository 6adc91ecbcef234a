/*
 * Defines a summon spell built on the wizardryutils dynamic-minion base, which creates
 * EntityValkyrieWarrior.EntityCustom minions, turns on the base class's follow-owner option, and
 * plays a custom summon sound at the position of each minion it sets up.
 */
package net.k2k.newfantasyadditions.spell;

import com.windanesz.wizardryutils.spell.SpellDynamicMinion;

import electroblob.wizardry.util.SpellModifiers;

import net.k2k.newfantasyadditions.entity.EntityValkyrieWarrior;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpellSummonValkyrieWarrior extends SpellDynamicMinion<EntityValkyrieWarrior.EntityCustom> {

	public SpellSummonValkyrieWarrior() {
		super("new_fantasy_additions", "summon_valkyrie_warrior", EntityValkyrieWarrior.EntityCustom::new);
		this.setShouldFollowOwner();
	}

	@Override
	protected void addMinionExtras(EntityValkyrieWarrior.EntityCustom minion, BlockPos pos, EntityLivingBase caster,
			SpellModifiers modifiers, int alreadySpawned) {
		super.addMinionExtras(minion, pos, caster, modifiers, alreadySpawned);
		World world = minion.field_70170_p;

		SoundEvent summonSound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "minion_summon"));
		// The sound is looked up by name in the sound registry, and the lookup gives null when
		// that name is not registered, in which case the minion spawns silently.
		if (summonSound != null) {
			world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), summonSound,
					SoundCategory.PLAYERS, 1.0f, 1.0f);
		}
	}

}
