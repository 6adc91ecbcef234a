/*
 * Lowers the cost and raises the potency of spells cast by a player who wears a Cape of Conjuring
 * bauble. Before each spell cast on the server, the handler scans the player's Baubles slots and,
 * on finding the cape, shifts the event's cost and potency modifiers by 0.2 each.
 */
package net.k2k.newfantasyadditions.compat;

import baubles.api.BaublesApi;
import baubles.api.cap.IBaublesItemHandler;

import electroblob.wizardry.event.SpellCastEvent;
import electroblob.wizardry.util.SpellModifiers;

import net.k2k.newfantasyadditions.item.baubles.ItemCapeOfConjuring;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber
public class WizardryModifierHandler {

    @SubscribeEvent
    public static void onSpellCast(SpellCastEvent.Pre event) {
        // Only run on the server side
        if (event.getCaster() == null || event.getCaster().field_70170_p.field_72995_K) return;

        // Only players are checked; other casters keep their modifiers as they are.
        if (event.getCaster() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getCaster();

            // Get the Baubles handler for the player
            IBaublesItemHandler baubles = BaublesApi.getBaublesHandler(player);
            if (baubles == null) return;

            boolean isWearingCape = false;
            // Check if the player is wearing the Cape of Conjuring
            for (int i = 0; i < baubles.getSlots(); i++) {
                ItemStack stack = baubles.getStackInSlot(i);
                // Empty stacks are skipped first; the instanceof test matches the cape's inner
                // item class, so subclasses count too.
                if (!stack.func_190926_b() &&
                        stack.func_77973_b() instanceof ItemCapeOfConjuring.ItemCustom) {
                    isWearingCape = true;
                    // Stopping at the first match means a second cape gives no extra bonus.
                    break;
                }
            }

            if (isWearingCape) {
                // Get the current spell modifiers
                SpellModifiers modifiers = event.getModifiers();
                float currentCost = modifiers.get("cost");
                // The change is additive, not a multiplier: a cost of 1.0 becomes 0.8, and a cost
                // already lowered to 0.5 becomes 0.3.
                modifiers.set("cost", currentCost - 0.2f, false);  // Decrease mana cost
                float currentPotency = modifiers.get("potency");
                modifiers.set("potency", currentPotency + 0.2f, false);  // Increase spell potency
            }
        }
    }
}
