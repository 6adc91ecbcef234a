/*
 * Checks that exactly ten spells are registered in the new_fantasy_additions domain and that each
 * listed summon spell, cast by a player, spawns its minion. The minion must be a single entity of
 * the mapped class within 8 blocks of the caster, must record the caster as its owner and follow
 * it, and must come with the minion_summon sound played at its block. Each spell is cast in a
 * fresh floor world, so the entity list holds only the player and whatever the spell created.
 */
package net.k2k.newfantasyadditions.spell;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;
import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.entity.*;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

class SpellsTest {
	static {
		ModHost.load();
	}

	@Test
	void eachSummonSpellSpawnsItsMinionForTheCasterWithTheSummonSound() {
		// Keys are the spell names after the summon_ prefix, and values are the exact class the
		// minion must have. Map.of has no fixed order, so each entry builds its own world rather
		// than relying on the one before.
		Map<String, Class<?>> minions = Map.of("air_elemental", EntityAirElemental.EntityCustom.class,
				"blazing_guard", EntityBlazingGuard.EntityCustom.class, "blazing_knight", EntityBlazingKnight.EntityCustom.class,
				"fire_elemental", EntityFireElemental.EntityCustom.class, "gryphon", EntityGryphon.EntityCustom.class,
				"ice_demon", EntityIceDemon.EntityCustom.class, "mummy", EntityMummy.EntityCustom.class,
				"sand_elemental", EntitySandElemental.EntityCustom.class, "snow_falcon", EntitySnowFalcon.EntityCustom.class,
				"valkyrie_warrior", EntityValkyrieWarrior.EntityCustom.class);
		// The map has ten entries, so any other spell added to the domain makes this count fail
		// even when the summons all work.
		assertEquals(10, Spell.registry.getKeys().stream().filter(k -> k.getResourceDomain().equals("new_fantasy_additions")).count());
		minions.forEach((name, type) -> {
			WorldServer world = ModHost.floorWorld();
			EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
			Spell spell = Spell.registry.getValue(new ResourceLocation("new_fantasy_additions", "summon_" + name));
			// The spell is cast from the main hand with 0 as the tick count and default modifiers,
			// and it must report success.
			assertTrue(spell.cast(world, player, EnumHand.MAIN_HAND, 0, new SpellModifiers()), name);
			// Every entity except the caster counts, so a size of 1 means the spell created
			// nothing besides the minion.
			List<Entity> spawned = world.field_72996_f.stream().filter(e -> e != player).collect(Collectors.toList());
			assertEquals(1, spawned.size(), name);
			Entity minion = spawned.get(0);
			assertSame(type, minion.getClass(), name);
			// The squared distance is compared with 8 * 8 = 64, so the minion must land within 8
			// blocks without taking a square root.
			assertTrue(minion.func_70068_e(player) <= 8 * 8, name);
			SummonedCreatureData data = SummonedCreatureData.get((EntityLivingBase) minion);
			assertSame(player, data.getCaster(), name);
			assertTrue(data.shouldFollowOwner(), name);
			// Only the last sound played is checked, so any sound played after the summon sound
			// would fail this test.
			World.PlayedSound sound = world.playedSounds.get(world.playedSounds.size() - 1);
			assertEquals(new ResourceLocation("new_fantasy_additions", "minion_summon"), sound.sound().getRegistryName(), name);
			// The sound's x and z are compared with the minion's floored coordinates, that is,
			// with the block column the minion stands in.
			assertEquals(Math.floor(minion.field_70165_t), sound.x(), name);
			assertEquals(Math.floor(minion.field_70161_v), sound.z(), name);
		});
	}
}
