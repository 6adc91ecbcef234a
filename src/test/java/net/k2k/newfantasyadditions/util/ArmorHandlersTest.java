/*
 * Checks the armor damage handlers. Adamantite must lower the magic damage players take according
 * to the pieces worn. The sorceress hat must halve the magic damage its wearer takes and double
 * the indirect magic damage the wearer deals, on the server only. wearing puts each piece into the
 * slot its ItemArmor declares, and damageTaken measures the health lost from one hurt call, so
 * every assertion sees the amount left after the handlers ran.
 */
package net.k2k.newfantasyadditions.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.k2k.newfantasyadditions.ModHost;
import net.k2k.newfantasyadditions.item.armor.ItemAdamantite;
import net.k2k.newfantasyadditions.item.armor.ItemSorceressHat;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityIronGolem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import org.junit.jupiter.api.Test;

class ArmorHandlersTest {
	static {
		ModHost.load();
	}

	private static <T extends EntityLivingBase> T wearing(T entity, Item... pieces) {
		for (Item piece : pieces)
			entity.func_184201_a(((ItemArmor) piece).field_77881_a, new ItemStack(piece));
		return entity;
	}

	private static float damageTaken(EntityLivingBase target, DamageSource source, float amount) {
		float before = target.func_110143_aJ();
		target.func_70097_a(source, amount);
		// This returns the health actually lost rather than the amount passed in, so any cut made
		// by the handlers shows as a smaller difference.
		return before - target.func_110143_aJ();
	}

	@Test
	void adamantiteCutsMagicDamageToPlayersByEachPiece() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP full = wearing(ModHost.player(world, 0, 64, 0), ItemAdamantite.helmet, ItemAdamantite.body, ItemAdamantite.legs, ItemAdamantite.boots);
		// With all four pieces, 10 magic damage becomes 1, a cut of 9.
		assertEquals(1.0f, damageTaken(full, DamageSource.field_76376_m, 10), 1e-4);
		// Boots alone turn 10 into 7.75, a cut of 2.25; four such cuts would make the 9 of the
		// full set.
		assertEquals(7.75f, damageTaken(wearing(ModHost.player(world, 0, 64, 0), ItemAdamantite.boots), DamageSource.field_76376_m, 10), 1e-4);
		// Damage from the other source is not cut at all: the helmet wearer takes the full 10.
		assertEquals(10f, damageTaken(wearing(ModHost.player(world, 0, 64, 0), ItemAdamantite.helmet), DamageSource.field_76377_j, 10), 1e-4);
		// An iron golem wearing the helmet also takes the full 10, so the cut applies to players
		// only.
		EntityIronGolem golem = wearing(new EntityIronGolem(world), ItemAdamantite.helmet);
		world.func_72838_d(golem);
		assertEquals(10f, damageTaken(golem, DamageSource.field_76376_m, 10), 1e-4);
	}

	@Test
	void sorceressHatHalvesMagicTakenAndDoublesMagicDealtOnServer() {
		WorldServer world = ModHost.floorWorld();
		EntityPlayerMP witch = wearing(ModHost.player(world, 0, 64, 0), ItemSorceressHat.helmet);
		EntityPlayerMP plain = ModHost.player(world, 2, 64, 0);
		// The hat wearer takes 5 of 10 magic damage.
		assertEquals(5f, damageTaken(wearing(ModHost.player(world, 0, 64, 0), ItemSorceressHat.helmet), DamageSource.field_76376_m, 10), 1e-4);
		// An indirect magic hit of 4 from the hat wearer costs a player without a hat 8, double
		// the amount.
		assertEquals(8f, damageTaken(plain, DamageSource.func_76354_b(witch, witch), 4), 1e-4);
		// When a hat wearer hits another hat wearer, the doubling and the halving cancel: 4 x 2 /
		// 2 = 4.
		assertEquals(4f, damageTaken(wearing(ModHost.player(world, 0, 64, 0), ItemSorceressHat.helmet), DamageSource.func_76354_b(witch, witch), 4), 1e-4);
		// A plain player hit from the wearer is not magic, so 4 stays 4.
		assertEquals(4f, damageTaken(ModHost.player(world, 0, 64, 0), DamageSource.func_76365_a(witch), 4), 1e-4);
		// The client never hurts entities itself; a hurt event reaching it is left as it is.
		LivingHurtEvent onClient = new LivingHurtEvent(wearing(ModHost.player(new WorldClient(0), 0, 64, 0), ItemSorceressHat.helmet), DamageSource.field_76376_m, 4);
		MinecraftForge.EVENT_BUS.post(onClient);
		assertEquals(4f, onClient.getAmount());
	}
}
