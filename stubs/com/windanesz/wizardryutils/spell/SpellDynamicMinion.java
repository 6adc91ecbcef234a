// Plain replacement for WizardryUtils' com.windanesz.wizardryutils.spell.SpellDynamicMinion (not the real class).
package com.windanesz.wizardryutils.spell;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import javax.annotation.Nullable;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// Summons minion_count minions made by the factory on floor space near the caster.
public class SpellDynamicMinion<T extends EntityCreature> extends Spell {
	public static final String MINION_LIFETIME = "minion_lifetime";
	public static final String MINION_COUNT = "minion_count";
	public static final String SUMMON_RADIUS = "summon_radius";
	private static final UUID POTENCY_HEALTH = UUID.fromString("da067ea6-0b35-4140-8436-5476dc7c2a11");

	protected final Function<World, T> minionFactory;
	protected boolean shouldFollowOwner;

	public SpellDynamicMinion(String modID, String name, Function<World, T> minionFactory) {
		super(modID, name);
		this.minionFactory = minionFactory;
		setProperty(MINION_LIFETIME, 600);
		setProperty(MINION_COUNT, 1);
		setProperty(SUMMON_RADIUS, 2);
	}

	public SpellDynamicMinion<T> setShouldFollowOwner() {
		shouldFollowOwner = true;
		return this;
	}

	@Override
	protected boolean castSpell(World world, EntityPlayer caster, EnumHand hand, int ticksInUse, SpellModifiers modifiers) {
		return spawnMinions(world, caster, modifiers);
	}

	// Server side only; false when no floor space is found.
	protected boolean spawnMinions(World world, EntityLivingBase caster, SpellModifiers modifiers) {
		if (world.field_72995_K)
			return true;
		int range = getProperty(SUMMON_RADIUS).intValue();
		for (int i = 0; i < getProperty(MINION_COUNT).intValue(); i++) {
			BlockPos pos = findNearbyFloorSpace(world, caster, range, range * 2);
			if (pos == null)
				return false;
			T minion = minionFactory.apply(world);
			minion.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
			SummonedCreatureData data = SummonedCreatureData.get(minion);
			data.setCaster(caster);
			data.setLifetime(getProperty(MINION_LIFETIME).intValue());
			data.setFollowOwner(shouldFollowOwner);
			minion.func_110148_a(SharedMonsterAttributes.field_111267_a)
					.applyModifier(new AttributeModifier(POTENCY_HEALTH, "potency", modifiers.get("potency") - 1, 2));
			minion.func_70606_j(minion.func_110138_aP());
			addMinionExtras(minion, pos, caster, modifiers, i);
			world.func_72838_d(minion);
		}
		return true;
	}

	protected void addMinionExtras(T minion, BlockPos pos, @Nullable EntityLivingBase caster, SpellModifiers modifiers, int alreadySpawned) {
		minion.func_180482_a(minion.field_70170_p.getDifficultyForLocation(pos), null);
	}

	// A random air block with air above and a non-air block below, within range of the caster.
	@Nullable
	private static BlockPos findNearbyFloorSpace(World world, EntityLivingBase caster, int horizontal, int vertical) {
		BlockPos origin = new BlockPos(caster.field_70165_t, caster.field_70163_u, caster.field_70161_v);
		List<BlockPos> spots = new ArrayList<>();
		for (int dx = -horizontal; dx <= horizontal; dx++)
			for (int dz = -horizontal; dz <= horizontal; dz++)
				for (int dy = -vertical; dy <= vertical; dy++) {
					BlockPos pos = origin.func_177982_a(dx, dy, dz);
					if (world.func_175623_d(pos) && world.func_175623_d(pos.func_177984_a()) && !world.func_175623_d(pos.func_177977_b()))
						spots.add(pos);
				}
		return spots.isEmpty() ? null : spots.get(world.field_73012_v.nextInt(spots.size()));
	}
}
