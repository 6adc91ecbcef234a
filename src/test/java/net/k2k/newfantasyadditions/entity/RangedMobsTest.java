/*
 * Checks that ranged and beam mobs hurt a player standing 12 blocks away, that each archer's
 * arrows skip that archer's allies, and that an emerald shield held in the off hand takes the
 * firebird's beam. Each shooter gets a fresh world widened by wideFloor. The main loop records
 * every entity class present, plus the damage type and amount of each health loss, and stops once
 * everything wanted has been seen or after 600 ticks.
 */
package net.k2k.newfantasyadditions.entity;

import static net.k2k.newfantasyadditions.ModHost.spawn;
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BiFunction;

import org.junit.jupiter.api.Test;

import electroblob.wizardry.entity.projectile.EntityForceArrow;
import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.item.ItemBeholderEye;
import net.k2k.newfantasyadditions.item.ItemEmeraldShield;
import net.k2k.newfantasyadditions.item.ItemSorceressStaff;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntitySmallFireball;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

class RangedMobsTest {
	static {
		ModHost.load();
	}

	static WorldServer wideFloor() {
		WorldServer world = ModHost.floorWorld();
		// Fills y 63 across a 61-by-61 square centred on the origin, so a fight 12 blocks out
		// stays on solid ground.
		ModHost.fill(world, new BlockPos(-30, 63, -30), new BlockPos(30, 63, 30), Blocks.field_150348_b);
		return world;
	}

	@Test
	void rangedAndBeamAttackersHitFromAfar() {
		// Each row gives the id, the projectile class expected in the world, and the expected
		// damage type; null means that part is not checked.
		Object[][] shooters = {{"archer", EntityArcher.EntityArrowCustom.class, "arrow"},
				{"pillager_archer", EntityPillagerArcher.EntityArrowCustom.class, "arrow"},
				{"elf_archer", EntityElfArcher.EntityArrowCustom.class, "arrow"},
				{"sorceress", ItemSorceressStaff.EntityMagicBolt.class, "magic_bolt"},
				{"pixin", ItemSorceressStaff.EntityMagicBolt.class, null},
				{"beholder", ItemBeholderEye.EntityArrowCustom.class, "arrow"}, {"end_wyvern", EntityForceArrow.class, "indirectMagic"},
				{"blazing_knight", EntitySmallFireball.class, "fireball"}, {"firebird", null, "indirectMagic"},
				{"snow_falcon", null, "indirectMagic"}, {"evil_eye", null, "indirectMagic"}, {"air_elemental", null, "fall"}};
		for (Object[] shooter : shooters) {
			String id = (String) shooter[0];
			WorldServer world = wideFloor();
			EntityPlayerMP player = ModHost.player(world, 12, 64, 0);
			EntityLiving mob = spawn(world, id, 0, 64, 0);
			world.tick();
			// the pixin fights only once hurt
			if (id.equals("pixin"))
				mob.func_70097_a(DamageSource.func_76365_a(player), 0.5F);
			mob.func_70624_b(player);
			Set<Object> seen = new HashSet<>();
			// Nulls are removed, so the firebird only needs an "indirectMagic" hit to be seen.
			Set<Object> wanted = new HashSet<>(Arrays.asList(shooter[1], shooter[2]));
			wanted.remove(null);
			float health = 20.0F;
			double up = 0.0;
			for (int i = 0; i < 600 && !seen.containsAll(wanted); i++) {
				world.tick();
				for (Entity e : world.field_72996_f)
					seen.add(e.getClass());
				// Keeps the highest field_70181_x the player reaches, which is checked for the air
				// elemental.
				up = Math.max(up, player.field_70181_x);
				// Any loss since the last tick records both the damage type and the amount; a drop
				// from 20 to 9 adds 11.0F, the laser amount expected from the evil eye.
				if (player.func_110143_aJ() < health) {
					seen.add(player.getLastDamageSource().getDamageType());
					seen.add(health - player.func_110143_aJ());
				}
				// Updated every tick, so each drop is measured separately.
				health = player.func_110143_aJ();
			}
			assertTrue(seen.containsAll(wanted), id + " shoots and hurts with " + wanted + ": " + seen);
			if (id.equals("elf_archer"))
				assertTrue(seen.stream().anyMatch(o -> o instanceof Float && (Float) o >= 5.0F), "double arrow damage: " + seen);
			if (id.equals("firebird"))
				assertTrue(player.func_70027_ad());
			if (id.equals("snow_falcon"))
				assertTrue(player.func_70644_a(MobEffects.field_76421_d));
			if (id.equals("evil_eye")) {
				assertTrue(seen.contains(11.0F), "laser: " + seen);
				assertTrue(world.playedSounds.stream().anyMatch(s -> s.sound().getRegistryName().equals(new ResourceLocation("new_fantasy_additions", "evil_eye_beam"))));
			}
			if (id.equals("air_elemental"))
				assertTrue(up >= 0.8, "launched up: " + up);
		}
	}

	/** An arrow of the archer's kind flying at the victim 3 blocks away; whether it hurt the victim. */
	static boolean arrowHurts(String archer, BiFunction<World, EntityLivingBase, EntityArrow> kind, String victim) {
		WorldServer world = ModHost.floorWorld();
		EntityLiving shooter = spawn(world, archer, 0, 64, 0);
		shooter.func_94061_f(true);
		EntityLiving target = spawn(world, victim, 3, 64, 0);
		target.func_94061_f(true);
		EntityArrow arrow = kind.apply(world, shooter);
		// The arrow starts just past the shooter at x 0.8 and is aimed along +x at the victim
		// standing at x 3.
		arrow.func_70107_b(0.8, 65.2, 0);
		arrow.func_70186_c(1, 0, 0, 1.5F, 0);
		world.func_72838_d(arrow);
		ModHost.tick(world, 10);
		// The arrow must be gone after 10 ticks, so a false result cannot come from an arrow still
		// in flight.
		assertTrue(arrow.field_70128_L);
		return target.func_110143_aJ() < target.func_110138_aP();
	}

	@Test
	void arrowsSpareAlliesAndShieldsTakeTheBeam() {
		// Pillager arrows spare pillagers and exiles but hurt knights, while the archer's arrows
		// do the reverse.
		assertFalse(arrowHurts("pillager_archer", EntityPillagerArcher.EntityArrowCustom::new, "pillager"));
		assertFalse(arrowHurts("pillager_archer", EntityPillagerArcher.EntityArrowCustom::new, "exile"));
		assertTrue(arrowHurts("pillager_archer", EntityPillagerArcher.EntityArrowCustom::new, "knight"));
		assertFalse(arrowHurts("archer", EntityArcher.EntityArrowCustom::new, "knight"));
		assertTrue(arrowHurts("archer", EntityArcher.EntityArrowCustom::new, "pillager"));
		assertFalse(arrowHurts("elf_archer", EntityElfArcher.EntityArrowCustom::new, "elf_trader"));

		WorldServer world = wideFloor();
		EntityPlayerMP player = ModHost.player(world, 6, 64, 0);
		ItemStack shield = new ItemStack(ItemEmeraldShield.block);
		player.setHeldItem(EnumHand.OFF_HAND, shield);
		player.func_184598_c(EnumHand.OFF_HAND);
		spawn(world, "firebird", 0, 64, 0);
		ModHost.tick(world, 200);
		// Full health after 200 ticks near the firebird, while the shield's damage shows the beam
		// did reach it.
		assertEquals(20.0F, player.func_110143_aJ());
		assertTrue(shield.getItemDamage() >= 2, "the beam wears the shield: " + shield.getItemDamage());
	}
}
