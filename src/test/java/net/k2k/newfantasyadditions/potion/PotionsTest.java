/*
 * Checks two of the mod's potions. Ender dragon fire must be registered under its name, hurt a mob
 * standing in a breath cloud and be refused by the end wyvern. The succubus charm, triggered when
 * a player hurts a succubus, must reach only mobs within 5 blocks and clear the target only of
 * mobs named in ModConfig.maleMobsList. Mobs come from the spawn helper, and each test steps its
 * own world with ModHost.tick or world.tick before asserting.
 */
package net.k2k.newfantasyadditions.potion;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

class PotionsTest {
	static {
		ModHost.load();
	}

	static EntityLiving spawn(WorldServer world, String id, double x, double z) {
		// Every mob is spawned at y 64, the same height the players are placed at, so only x and z
		// set the distances the tests rely on.
		EntityLiving mob = ModHost.spawn(world, id, x, 64, z);
		mob.func_94061_f(true);
		return mob;
	}

	@Test
	void enderDragonFireBurnsWhatStandsInTheBreathButNotTheWyvern() {
		// The static field and the registry entry must be the same object, so the
		// ender_dragon_fire name in the new_fantasy_additions domain resolves to the potion the
		// cloud carries.
		assertSame(PotionEnderDragonFire.potion, ForgeRegistries.POTIONS.getValue(new ResourceLocation("new_fantasy_additions", "ender_dragon_fire")));
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 8, 64, 0);
		EntityLiving orc = spawn(world, "orc", 1, 0);
		EntityLiving wyvern = spawn(world, "end_wyvern", -1, 0);
		// the breath cloud as the Ender Dragon weapons leave it
		EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, 0, 64, 0);
		cloud.func_184483_a(3.0F);
		cloud.func_184486_b(80);
		cloud.func_184487_c(-0.03F);
		cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
		cloud.func_184481_a(player);
		// The effect in the cloud lasts 1 tick at level 0, which is why the orc no longer carries
		// it after the 22 ticks below.
		cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
		world.func_72838_d(cloud);
		// The orc stands one block from the cloud's centre, inside its radius of 3, and after 22
		// ticks it is expected at 47, 3 below where it started.
		ModHost.tick(world, 22);
		assertEquals(47.0F, orc.func_110143_aJ(), "3 at the first touch");
		assertFalse(orc.func_70644_a(PotionEnderDragonFire.potion), "held for one tick");
		// Twenty more ticks let the cloud reapply the effect for another 3: 47 - 3 = 44.
		ModHost.tick(world, 20);
		assertEquals(44.0F, orc.func_110143_aJ(), "and again when the cloud reapplies it");
		// The wyvern stood inside the same cloud at x -1 yet keeps full health, and adding the
		// effect to it directly still leaves it without the effect.
		assertEquals(wyvern.func_110138_aP(), wyvern.func_110143_aJ());
		wyvern.func_70690_d(new PotionEffect(PotionEnderDragonFire.potion, 100));
		assertFalse(wyvern.func_70644_a(PotionEnderDragonFire.potion));
	}

	@Test
	void succubusCharmCalmsTheMaleMobsOfTheConfig() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0, 64, 3);
		EntityLiving succubus = spawn(world, "evil_succubus", 0, 0);
		EntityLiving orc = spawn(world, "orc", 2, 0);
		EntityLiving mummy = spawn(world, "mummy", -2, 0);
		// The goblin at x 9 is 9 blocks from the succubus at the origin, beyond the 5 block reach;
		// the orc and mummy are 2 blocks away.
		EntityLiving far = spawn(world, "goblin", 9, 0);
		for (EntityLiving mob : new EntityLiving[] {orc, mummy, far})
			mob.func_70624_b(player);
		world.tick();
		// Hurting the succubus as the player is what spreads the charm, and the call must report
		// the damage as applied.
		assertTrue(succubus.func_70097_a(DamageSource.func_76365_a(player), 1.0F));
		assertEquals(200, orc.func_70660_b(PotionSuccubusCharm.potion).func_76459_b());
		assertTrue(mummy.func_70644_a(PotionSuccubusCharm.potion));
		assertFalse(far.func_70644_a(PotionSuccubusCharm.potion), "only within 5 blocks");
		// The second tick lets the charmed mobs react: the orc, a listed male mob, drops its
		// target, while the mummy keeps the player even though it also carries the charm.
		world.tick();
		assertNull(orc.func_70638_az(), "an orc is in maleMobsList");
		assertSame(player, mummy.func_70638_az(), "a mummy is not");
		// ModConfig is static and shared with every other test, so the list is swapped only inside
		// try and always put back in finally.
		String[] males = ModConfig.maleMobsList;
		try {
			ModConfig.maleMobsList = new String[] {"new_fantasy_additions:mummy"};
			// The orc gets the player as its target again; with only the mummy listed, the next
			// tick clears the mummy's target and leaves the orc's, while both still carry the
			// 200-tick charm.
			orc.func_70624_b(player);
			world.tick();
			assertNull(mummy.func_70638_az());
			assertSame(player, orc.func_70638_az());
		} finally {
			ModConfig.maleMobsList = males;
		}
	}
}
