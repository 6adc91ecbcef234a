/*
 * Checks, inside the loaded game host, what the mod's weapons do when they hit, are right-clicked,
 * drawn and released, thrown or raised as a shield. The static block loads the host and registers
 * FireDragon under the iceandfire:firedragon name, so the dragon weapons treat it as a dragon and
 * a villager as not. target() spawns a mob with 100 health two blocks in front of the origin.
 * holding() gives a new player at the origin an item. hit() makes that player attack, and
 * hookDamage() runs only the item's hit hook and reads the loss from 100. Every test builds its
 * own floor world through ModHost.floorWorld.
 */
package net.k2k.newfantasyadditions.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.oblivioussp.spartanweaponry.entity.projectile.EntityThrownJavelin;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.entity.EntityPillager;
import net.k2k.newfantasyadditions.potion.PotionEnderDragonFire;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.boss.EntityWither;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.init.Items;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import org.junit.jupiter.api.Test;

class WeaponHitsTest {
	/** Stands for an Ice and Fire dragon: the weapons know dragons by their registry name only. */
	public static class FireDragon extends EntityVillager {
		public FireDragon(World world) {
			super(world);
		}
	}

	static {
		// Runs once when the class loads, before any test, so the dragon entry is added to a
		// registry the host has already set up; the glaive test's 92 versus 100 health rests on
		// this name.
		ModHost.load();
		ForgeRegistries.ENTITIES.register(new EntityEntry(FireDragon.class, "firedragon").setRegistryName("iceandfire", "firedragon"));
	}

	/** The mob, with 100 health and no armour, spawned at x on the floor two blocks ahead of the origin. */
	private static <T extends EntityLivingBase> T target(World world, T mob, double x) {
		// The two attribute writes come before the health write, so the 100 health fits the raised
		// maximum; every hookDamage figure is read as a loss from this 100.
		mob.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(100);
		mob.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
		mob.func_70606_j(100);
		// z 2.5 is two blocks ahead of the players that holding() puts at z 0.5, so the x argument
		// only moves the mob sideways: 0.5 is straight ahead, while −8 and 6 are off to the side.
		mob.func_70107_b(x, 64, 2.5);
		// The mob must be in the world for the host's ticks and the area queries in the tests to
		// find it.
		world.func_72838_d(mob);
		return mob;
	}

	private static EntityPlayerMP holding(World world, Item item) {
		// A new player on each call, so no held state carries over from an earlier call.
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		player.setHeldItem(EnumHand.MAIN_HAND, new ItemStack(item));
		return player;
	}

	/** A full-strength hit of a fresh player holding the item. */
	private static void hit(Item item, EntityLivingBase target) {
		// Because the attacker is new, its attack strength is full and not lowered by an earlier
		// swing.
		holding(target.field_70170_p, item).func_71059_n(target);
	}

	/** The health the item's hit hook alone takes. */
	private static float hookDamage(Item item, EntityLivingBase target) {
		// Only the item's hook runs, without the normal attack damage; with health at 100 from
		// target(), a wither losing 6 to the brass mace reads as 6.
		item.func_77644_a(new ItemStack(item), target, holding(target.field_70170_p, item));
		return 100 - target.func_110143_aJ();
	}

	private static int amplifier(EntityLivingBase mob, Potion potion) {
		// Fails if the effect is absent, which is why the tests check absence with assertNull and
		// not through this helper.
		return mob.func_70660_b(potion).func_76458_c();
	}

	@Test
	void setsAndFamiliesAddTheirEffectsToAHit() {
		WorldServer world = ModHost.floorWorld();
		EntityVillager bare = target(world, new EntityVillager(world), 0.5);
		// Placed apart from the bare villager; its head item alone must stop the hammer effect
		// that the bare one gets at amplifier 1.
		EntityVillager helmeted = target(world, new EntityVillager(world), -8);
		helmeted.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(Items.field_151028_Y));
		hit(ItemBrassHammer.block, bare);
		hit(ItemBrassHammer.block, helmeted);
		assertEquals(1, amplifier(bare, MobEffects.field_76431_k));
		assertNull(helmeted.func_70660_b(MobEffects.field_76431_k));

		// A fresh 100-health villager for each weapon, so one weapon's effects are never read on
		// the next.
		EntityVillager mob = target(world, new EntityVillager(world), 0.5);
		hit(ItemPhoenixKatana.block, mob);
		assertTrue(mob.func_70027_ad());
		mob = target(world, new EntityVillager(world), 0.5);
		hit(ItemFrostbornSpear.block, mob);
		assertEquals(0, amplifier(mob, MobEffects.field_76421_d));
		mob = target(world, new EntityVillager(world), 0.5);
		hit(ItemGravititeSaber.block, mob);
		// The saber's hit leaves field_70181_x at exactly 1.0, and the comparison has no
		// tolerance.
		assertEquals(1.0, mob.field_70181_x);
		// Demonic: fire on every hit, Wither III on 40 % of them.
		mob = target(world, new EntityVillager(world), 0.5);
		// Each round restores field_70172_ad to 0 and health to 100, so every hit starts from the
		// same state, and the loop stops at the first Wither; at 40 % a hit, 60 misses in a row
		// has chance 0.6^60, about 5e-14.
		for (int i = 0; i < 60 && mob.func_70660_b(MobEffects.field_82731_v) == null; i++) {
			mob.field_70172_ad = 0;
			mob.func_70606_j(100);
			hit(ItemDemonicHalberd.block, mob);
			assertTrue(mob.func_70027_ad());
		}
		// Amplifier 2 is level III.
		assertEquals(2, amplifier(mob, MobEffects.field_82731_v));
	}

	@Test
	void bonusDamageGoesToItsKindOfTargetOnly() {
		WorldServer world = ModHost.floorWorld();
		// Maces: their damage times 1 (the Angel mace times 2) to undead.
		assertEquals(6, hookDamage(ItemBrassMace.block, target(world, new EntityWither(world), 0.5)));
		// The angel mace takes 40 from the wither but nothing from a villager, so its bonus
		// depends on the target being undead.
		assertEquals(40, hookDamage(ItemAngelMace.block, target(world, new EntityWither(world), 0.5)));
		assertEquals(0, hookDamage(ItemAngelMace.block, target(world, new EntityVillager(world), 0.5)));
		// Angel weapons against undead, Brass weapons against illagers.
		assertEquals(17, hookDamage(ItemAngelSaber.block, target(world, new EntityWither(world), 0.5)));
		// The brass rapier's 4 goes to the mod's pillager only; the villager takes 0.
		assertEquals(4, hookDamage(ItemBrassRapier.block, target(world, new EntityPillager.EntityCustom(world), 0.5)));
		assertEquals(0, hookDamage(ItemBrassRapier.block, target(world, new EntityVillager(world), 0.5)));
		// A full-strength Angel mace hit on undead: 21, then the bonus 40 on top of it.
		EntityWither wither = target(world, new EntityWither(world), 0.5);
		hit(ItemAngelMace.block, wither);
		// 100 − 21 − 40 = 39: the full attack and the hook's bonus both land in one hit.
		assertEquals(39, wither.func_110143_aJ());
	}

	@Test
	void dragonWeaponsHitDragonsHarderAndSometimesLeaveABreathCloud() {
		WorldServer world = ModHost.floorWorld();
		Item glaive = ItemEnderDragonsteelGlaive.block;
		EntityPlayerMP player = holding(world, glaive);
		FireDragon dragon = target(world, new FireDragon(world), 0.5);
		EntityVillager villager = target(world, new EntityVillager(world), -8);
		player.func_70681_au().setSeed(0); // the breath roll 0.73 misses the 40 %
		glaive.func_77644_a(new ItemStack(glaive), dragon, player);
		// Reseeding gives the villager hit the same 0.73 roll, so the first two hook calls differ
		// only in their target.
		player.func_70681_au().setSeed(0);
		glaive.func_77644_a(new ItemStack(glaive), villager, player);
		// The dragon loses 8 and the villager nothing, so on a missed roll the hook's damage
		// reaches the registry-named dragon only.
		assertEquals(92, dragon.func_110143_aJ());
		assertEquals(100, villager.func_110143_aJ());
		// After the missed roll there is no cloud anywhere within 8 blocks of the villager.
		assertTrue(world.func_72872_a(EntityAreaEffectCloud.class, villager.func_174813_aQ().func_186662_g(8)).isEmpty());
		player.func_70681_au().setSeed(7919); // the roll 0.15 breathes
		// Reset so the third hook call on the same villager is not lost to the one before it.
		villager.field_70172_ad = 0;
		glaive.func_77644_a(new ItemStack(glaive), villager, player);
		List<EntityAreaEffectCloud> clouds = world.func_72872_a(EntityAreaEffectCloud.class, villager.func_174813_aQ());
		// The first cloud's first effect must be the mod's dragon fire potion.
		assertEquals(PotionEnderDragonFire.potion, clouds.get(0).getEffects().get(0).func_188419_a());
		// With the breathing roll the villager now loses the 8 it was spared on the missed roll.
		assertEquals(92, villager.func_110143_aJ());
	}

	@Test
	void angelWeaponsRegenerateTheirHolderWhileHeld() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = ModHost.player(world, 0.5, 64, 0.5);
		player.func_70606_j(12);
		// The halberd goes into hotbar slot 1 while the new player's selected slot is 0, so for
		// one tick it is carried but not held.
		player.field_71071_by.field_70462_a.set(1, new ItemStack(ItemAngelHalberd.block));
		ModHost.tick(world, 1);
		assertNull(player.func_70660_b(MobEffects.field_76428_l));
		player.field_71071_by.currentItem = 1;
		ModHost.tick(world, 1);
		// Once slot 1 is selected, a single tick is enough for the effect to appear at amplifier
		// 2.
		assertEquals(2, amplifier(player, MobEffects.field_76428_l));
	}

	private static EnumActionResult rightClick(EntityPlayerMP player) {
		// Goes through the client's controller for the main hand, as a real right-click would, so
		// the host's refusal of an item applies; the direct item calls in the tests bypass that
		// path.
		return Minecraft.func_71410_x().field_71442_b.func_187101_a(player, player.field_70170_p, EnumHand.MAIN_HAND);
	}

	@Test
	void namedWeaponsUseTheirAbilitiesThenCoolDown() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = holding(world, ItemHolySwordExcalibur.block);
		player.func_70606_j(5);
		assertEquals(EnumActionResult.SUCCESS, rightClick(player));
		// Health goes from 5 to 20 in one use.
		assertEquals(20, player.func_110143_aJ());
		assertEquals(4, amplifier(player, MobEffects.field_76444_x));
		// A second use made straight on the item returns FAIL, so the item's own cooldown is
		// already running.
		assertEquals(EnumActionResult.FAIL, ItemHolySwordExcalibur.block.func_77659_a(world, player, EnumHand.MAIN_HAND).getType());

		player = holding(world, ItemDemonicSwordGram.block);
		assertEquals(EnumActionResult.SUCCESS, rightClick(player));
		assertNotNull(player.func_70660_b(MobEffects.field_76426_n));
		assertEquals(3, amplifier(player, MobEffects.field_76420_g));
		assertEquals(EnumActionResult.FAIL, ItemDemonicSwordGram.block.func_77659_a(world, player, EnumHand.MAIN_HAND).getType());
		// 800 ticks is long enough for Gram's cooldown to run out, so the cooldown is at most that
		// long.
		ModHost.tick(world, 800);
		assertEquals(EnumActionResult.SUCCESS, rightClick(player));

		// Voidclysm: 49 damage, Weakness III and Slowness III to the mobs within 3 blocks; the host
		// refuses the item for 120 ticks.
		player = holding(world, ItemVoidclysmHalberd.block);
		EntityVillager near = target(world, new EntityVillager(world), 0.5), far = target(world, new EntityVillager(world), 6);
		assertEquals(EnumActionResult.SUCCESS, rightClick(player));
		// 100 − 49 = 51 for the villager 2 blocks straight ahead.
		assertEquals(51, near.func_110143_aJ());
		assertEquals(2, amplifier(near, MobEffects.field_76437_t));
		assertEquals(2, amplifier(near, MobEffects.field_76421_d));
		// The far villager, 5.5 blocks to the side and 2 ahead (about 5.85 away), is outside the
		// 3-block reach.
		assertEquals(100, far.func_110143_aJ());
		// PASS inside the 120 ticks in which the host refuses the item.
		assertEquals(EnumActionResult.PASS, rightClick(player));
	}

	@Test
	void tridentIsRegisteredAndThrownOnRelease() {
		// A lookup by the full name shows the trident is registered under the mod's namespace.
		assertEquals(ItemFallenKnightTrident.block, ForgeRegistries.ITEMS.getValue(new ResourceLocation("new_fantasy_additions:fallen_knight_trident")));
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = holding(world, ItemFallenKnightTrident.block);
		rightClick(player);
		// 25 ticks of drawing, then the release throws.
		ModHost.tick(world, 25);
		player.stopActiveHand();
		// The thrown entity is within 4 blocks of the player right after the release.
		EntityThrownJavelin thrown = world.func_72872_a(EntityThrownJavelin.class, player.func_174813_aQ().func_186662_g(4)).get(0);
		assertEquals(ItemFallenKnightTrident.block, thrown.getWeapon().func_77973_b());
		// The main hand is empty afterwards, so the throw takes the stack.
		assertTrue(player.func_184614_ca().func_190926_b());
	}

	/** The arrow a fresh player shoots from the longbow after drawing it for the ticks. */
	private static EntityArrow shoot(Item longbow, int ticks) {
		// A separate world for each shot, so the 4-block query never finds an earlier shot's
		// arrow.
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = holding(world, longbow);
		// One arrow in the inventory to shoot with.
		player.field_71071_by.func_70441_a(new ItemStack(Item.func_111206_d("arrow")));
		rightClick(player);
		// The ticks are the draw time before the release.
		ModHost.tick(world, ticks);
		player.stopActiveHand();
		return world.func_72872_a(EntityArrow.class, player.func_174813_aQ().func_186662_g(4)).get(0);
	}

	@Test
	void longbowsDrawForTheirSetTimeAndShootAtTheirSetSpeed() {
		// The brass longbow: 1.15 s (23 ticks) to draw, 1.15 arrow speed.
		EntityArrow full = shoot(ItemBrassLongbow.block, 23), early = shoot(ItemBrassLongbow.block, 22);
		assertTrue(full.getIsCritical());
		// The speed is the length of the velocity vector, allowed within 0.05 of 1.15.
		assertEquals(1.15, Math.sqrt(full.field_70159_w * full.field_70159_w + full.field_70179_y * full.field_70179_y + full.field_70181_x * full.field_70181_x), 0.05);
		assertFalse(early.getIsCritical());
	}

	@Test
	void shieldsBlockHitsFromTheFrontAndWear() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP player = holding(world, ItemAngelShield.block);
		EntityVillager front = target(world, new EntityVillager(world), 0.5);
		rightClick(player);
		// The shield is held up for 5 ticks before the hit.
		ModHost.tick(world, 5);
		// The hit comes from the villager in front, at z 2.5.
		player.func_70097_a(DamageSource.func_76358_a(front), 5);
		assertEquals(20, player.func_110143_aJ());
		// No health is lost, and the shield takes 6 wear from the 5-point hit.
		assertEquals(6, player.func_184614_ca().getItemDamage());
		// Moved to z −1.5, behind the player at z 0.5.
		front.func_70107_b(0.5, 64, -1.5);
		// Reset so the second hit is not ignored because of the first.
		player.field_70172_ad = 0;
		player.func_70097_a(DamageSource.func_76358_a(front), 5);
		// From behind, the shield stops nothing: 20 − 5 = 15.
		assertEquals(15, player.func_110143_aJ());
	}
}
