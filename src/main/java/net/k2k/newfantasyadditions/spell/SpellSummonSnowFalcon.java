/*
 * Summon spell for the snow falcon. The wizardry utils base class creates minions through the
 * constructor reference and spawns them, and this spell makes them follow their owner. After the
 * base class finishes each minion, the minion_summon sound plays at the spawn position.
 */
package net.k2k.newfantasyadditions.spell;

import com.windanesz.wizardryutils.spell.SpellDynamicMinion;

import electroblob.wizardry.util.SpellModifiers;

import net.k2k.newfantasyadditions.entity.EntitySnowFalcon;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SpellSummonSnowFalcon extends SpellDynamicMinion<EntitySnowFalcon.EntityCustom> {

	public SpellSummonSnowFalcon() {
		super("new_fantasy_additions", "summon_snow_falcon", EntitySnowFalcon.EntityCustom::new);
		// Set at construction, so the follow behavior holds for every cast.
		setShouldFollowOwner();
	}

	@Override
	protected void addMinionExtras(EntitySnowFalcon.EntityCustom minion, BlockPos pos, EntityLivingBase caster, SpellModifiers modifiers, int alreadySpawned) {
		// Base setup comes first, so this method only adds the sound once the minion is
		// configured.
		super.addMinionExtras(minion, pos, caster, modifiers, alreadySpawned);
		World world = minion.field_70170_p;
		// A missing registration under this name gives null, and the summon goes ahead without any
		// sound.
		SoundEvent summonSound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "minion_summon"));
		if (summonSound != null) {
			world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), summonSound, SoundCategory.PLAYERS, 1.0F, 1.0F);
		}
	}
}
