/*
 * Checks that minions summoned through the mod's spells never take their caster or the caster's
 * tamed harpy as an attack target, yet still target an unrelated player who provokes them. summon
 * casts the spell by registry name, treats the last creature in the world's entity list as the
 * summon and confirms its recorded caster. neverTargets then ticks the world one tick at a time
 * while watching the mob's attack target. Each case builds its own floor world from ModHost, so no
 * state carries over between minions.
 */
package net.k2k.newfantasyadditions.entity;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.windanesz.wizardryutils.capability.SummonedCreatureData;

import electroblob.wizardry.spell.Spell;
import electroblob.wizardry.util.SpellModifiers;
import net.k2k.newfantasyadditions.ModHost;
import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

class MinionsTest {
	static {
		// Runs before any test, so the spell and entity registries looked up below are already
		// filled.
		ModHost.load();
	}

	static EntityCreature summon(WorldServer world, EntityPlayerMP caster, String minion) {
		// The spell id is "summon_" plus the minion name, so "gryphon" gives
		// new_fantasy_additions:summon_gryphon.
		Spell spell = Spell.registry.getValue(new ResourceLocation("new_fantasy_additions", "summon_" + minion));
		assertTrue(spell.cast(world, caster, EnumHand.MAIN_HAND, 0, new SpellModifiers()));
		// reduce((a, b) -> b) keeps the last EntityCreature in the list, so the summon must come
		// after any creature already present, such as the harpy pet; get throws if no creature
		// exists.
		EntityCreature summoned = (EntityCreature) world.field_72996_f.stream().filter(e -> e instanceof EntityCreature).reduce((a, b) -> b).get();
		assertSame(caster, SummonedCreatureData.get(summoned).getCaster());
		// Five ticks let the summon settle before the test provokes it.
		ModHost.tick(world, 5);
		return summoned;
	}

	/** Ticks the world; true if the mob never took the entity as its attack target meanwhile. */
	static boolean neverTargets(World world, EntityCreature mob, EntityLivingBase entity, int ticks) {
		for (int i = 0; i < ticks; i++) {
			ModHost.tick(world, 1);
			// Checked after every tick, so a target taken and dropped again within the span still
			// counts.
			if (mob.func_70638_az() == entity)
				return false;
		}
		return true;
	}

	@Test
	void summonedGryphonNeverTurnsOnItsCaster() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP caster = ModHost.player(world, 0.5, 64, 0.5);
		EntityCreature gryphon = summon(world, caster, "gryphon");
		caster.func_71059_n(gryphon);
		assertTrue(neverTargets(world, gryphon, caster, 20));
		EntityPlayerMP stranger = ModHost.player(world, 4.5, 64, 4.5);
		stranger.func_71059_n(gryphon);
		// The same call from a second player must produce a target within 5 ticks, so the earlier
		// pass was not an idle AI.
		assertFalse(neverTargets(world, gryphon, stranger, 5));
		// an unsummoned gryphon takes revenge on the same player
		EntityCreature wild = ModHost.spawn(world, "gryphon", -3.5, 64, 0.5);
		ModHost.tick(world, 5);
		caster.func_71059_n(wild);
		assertFalse(neverTargets(world, wild, caster, 5));
	}

	@Test
	void everyMinionSparesItsCasterAndItsTeam() {
		for (String minion : new String[] { "air_elemental", "blazing_guard", "blazing_knight", "fire_elemental", "gryphon", "ice_demon", "mummy",
				"sand_elemental", "snow_falcon", "valkyrie_warrior" }) {
			WorldServer world = ModHost.floorWorld();
			EntityPlayerMP caster = ModHost.player(world, 0.5, 64, 0.5);
			EntityTameable pet = ModHost.spawn(world, "tamed_harpy", -1.5, 64, 0.5);
			ModHost.tick(world, 1);
			// The harpy counts as the caster's team only because it already reports the caster
			// after one tick.
			assertSame(caster, pet.func_70902_q());
			pet.func_94061_f(true);
			EntityCreature mob = summon(world, caster, minion);
			caster.func_71059_n(mob);
			assertTrue(neverTargets(world, mob, caster, 30), minion);
			// For the blazing knight's EntityCustom class, func_70652_k against the caster is also
			// checked directly and must return false.
			if (mob instanceof EntityBlazingKnight.EntityCustom)
				assertFalse(mob.func_70652_k(caster));
			mob.func_70604_c(pet);
			assertTrue(neverTargets(world, mob, pet, 10), minion);
			EntityPlayerMP stranger = ModHost.player(world, 4.5, 64, 4.5);
			stranger.func_71059_n(mob);
			assertFalse(neverTargets(world, mob, stranger, 5), minion);
		}
	}
}
