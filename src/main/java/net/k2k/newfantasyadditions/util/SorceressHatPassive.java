/*
 * Scales magic damage on each hurt event based on the sorceress hat in the head slot: a wearer
 * takes half magic damage, and a wearer who caused the damage deals double. Both checks run in
 * turn on the same amount, so when attacker and victim both wear the hat, 10 magic damage becomes
 * 5 and then 10 again.
 */
package net.k2k.newfantasyadditions.util;

import net.k2k.newfantasyadditions.item.armor.ItemSorceressHat;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class SorceressHatPassive {

    /**
     * Lowest priority runs this after other handlers, so the scaling acts on the amount they have
     * already set.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public static void onLivingHurt(LivingHurtEvent event) {
        // Only the server side changes the damage.
        if (event.getEntityLiving().field_70170_p.field_72995_K) return;

        DamageSource source = event.getSource();

        // 1. PASSIV: Reduce magical incoming damage by 50% (x0.5)
        if (event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();

            // Prüfen, ob der Spieler den Helm trägt
            ItemStack helmet = player.func_184582_a(EntityEquipmentSlot.HEAD);

            if (!helmet.func_190926_b() && helmet.func_77973_b() == ItemSorceressHat.helmet) {
                // Prüfe, ob es sich um Magie handelt
                if (source.func_82725_o()) {
                    event.setAmount(event.getAmount() * 0.5f);
                }
            }
        }

        // 2. PASSIV: Increase outgoing magical damage by 100% (x2.0)
        if (source.func_76346_g() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) source.func_76346_g();

            // Check if the source entity wears the hat
            ItemStack helmet = player.func_184582_a(EntityEquipmentSlot.HEAD);

            if (!helmet.func_190926_b() && helmet.func_77973_b() == ItemSorceressHat.helmet) {
                if (source.func_82725_o()) {
                    event.setAmount(event.getAmount() * 2.0f);
                }
            }
        }
    }
}
