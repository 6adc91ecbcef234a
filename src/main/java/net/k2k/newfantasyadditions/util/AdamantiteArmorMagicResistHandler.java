/*
 * Cuts magic damage to a player by a fixed share for each adamantite armour piece worn, rescaling
 * the amount a LivingHurtEvent carries inside a static handler registered on the Forge event bus.
 */
package net.k2k.newfantasyadditions.util;

import net.k2k.newfantasyadditions.item.armor.ItemAdamantite;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "new_fantasy_additions")
public class AdamantiteArmorMagicResistHandler {
	@SubscribeEvent
	public static void onMagicDamage(LivingHurtEvent event) {
		if (!event.getSource().func_82725_o())
			return;
		if (!(event.getEntityLiving() instanceof EntityPlayer))
			return;

		EntityPlayer player = (EntityPlayer) event.getEntityLiving();

		int pieces = 0;
		for (ItemStack armor : player.func_184193_aE()) {
			if (armor.func_77973_b() == ItemAdamantite.helmet || armor.func_77973_b() == ItemAdamantite.body
					|| armor.func_77973_b() == ItemAdamantite.legs || armor.func_77973_b() == ItemAdamantite.boots) {
				pieces++;
			}
		}

		if (pieces > 0) {
			// Each piece removes 22.5%: two pieces scale a 10-point hit to 5.5, and four pieces
			// scale it to 1.0.
			float reduction = 0.225f * pieces;
			event.setAmount(event.getAmount() * (1.0f - reduction));
		}
	}
}
