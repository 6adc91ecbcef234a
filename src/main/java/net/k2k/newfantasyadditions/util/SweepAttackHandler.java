/*
 * Adds a sweep to player attacks made with the listed greatswords and scythes. On each attack
 * event it checks the player's state and attack charge, looks up a damage multiplier for the held
 * item, then hurts every other living entity in a box around the player except the struck target
 * and teammates, and plays the sweep sound and particles. Items that are not listed get a
 * multiplier of zero and cause no sweep.
 */
package net.k2k.newfantasyadditions.util;

import java.util.List;

import net.k2k.newfantasyadditions.item.ItemAdamantiteGreatsword;
import net.k2k.newfantasyadditions.item.ItemAdamantiteScythe;
import net.k2k.newfantasyadditions.item.ItemAngelGreatsword;
import net.k2k.newfantasyadditions.item.ItemBlackIronGreatsword;
import net.k2k.newfantasyadditions.item.ItemBrassGreatsword;
import net.k2k.newfantasyadditions.item.ItemBrassScythe;
import net.k2k.newfantasyadditions.item.ItemCincinnasiteGreatsword;
import net.k2k.newfantasyadditions.item.ItemCincinnasiteScythe;
import net.k2k.newfantasyadditions.item.ItemCordiumGreatsword;
import net.k2k.newfantasyadditions.item.ItemCordiumScythe;
import net.k2k.newfantasyadditions.item.ItemDarkGreatsword;
import net.k2k.newfantasyadditions.item.ItemDarkScythe;
import net.k2k.newfantasyadditions.item.ItemDemonicGreatsword;
import net.k2k.newfantasyadditions.item.ItemDemonicScythe;
import net.k2k.newfantasyadditions.item.ItemDemonicSwordGram;
import net.k2k.newfantasyadditions.item.ItemEmeraldGreatsword;
import net.k2k.newfantasyadditions.item.ItemEmeraldScythe;
import net.k2k.newfantasyadditions.item.ItemEnderDragonBoneGreatsword;
import net.k2k.newfantasyadditions.item.ItemEnderDragonBoneScythe;
import net.k2k.newfantasyadditions.item.ItemEnderDragonsteelGreatsword;
import net.k2k.newfantasyadditions.item.ItemEnderDragonsteelScythe;
import net.k2k.newfantasyadditions.item.ItemEthaerithGreatsword;
import net.k2k.newfantasyadditions.item.ItemFallenKnightGreatsword;
import net.k2k.newfantasyadditions.item.ItemFrostbornGreatsword;
import net.k2k.newfantasyadditions.item.ItemGravititeGreatsword;
import net.k2k.newfantasyadditions.item.ItemGravititeScythe;
import net.k2k.newfantasyadditions.item.ItemHolySwordExcalibur;
import net.k2k.newfantasyadditions.item.ItemMithrilGreatsword;
import net.k2k.newfantasyadditions.item.ItemMithrilScythe;
import net.k2k.newfantasyadditions.item.ItemObsidianGreatsword;
import net.k2k.newfantasyadditions.item.ItemObsidianScythe;
import net.k2k.newfantasyadditions.item.ItemPhoenixGreatsword;
import net.k2k.newfantasyadditions.item.ItemPhoenixScythe;
import net.k2k.newfantasyadditions.item.ItemRubyGreatsword;
import net.k2k.newfantasyadditions.item.ItemRubyScythe;
import net.k2k.newfantasyadditions.item.ItemSapphireGreatsword;
import net.k2k.newfantasyadditions.item.ItemSapphireScythe;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Registered on the Forge event bus for this mod id, so the static handler is called for each
 * AttackEntityEvent without manual registration.
 */
@Mod.EventBusSubscriber(modid = "new_fantasy_additions")
public class SweepAttackHandler {

    // Erzwingt den Sweep-Angriff für bestimmte Frontal-Waffen
    @SubscribeEvent
    public static void onSweepAttack(AttackEntityEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        World world = player.field_70170_p;
        
        // An empty stack's item is air, which is in neither list, so an empty hand never sweeps.
        ItemStack heldItem = player.func_184614_ca();
        
        // Bedingungen für einen Sweep prüfen
        boolean canSweep = player.field_70122_E
                && player.func_184825_o(0.5f) > 0.9f
                && !player.func_70051_ag() // Kein Sprinten
                && player.field_70143_R < 1.0f 
                && !player.func_184218_aH()
                && !player.func_70090_H();

        // All conditions must hold: on the ground, charge above 0.9, not sprinting, fall distance
        // under 1, not riding and not in water. A jump or fall always stops the sweep.
        if (!canSweep) {
            // Returning here leaves the normal attack on the target untouched; only the extra area
            // damage is skipped.
            return; // Sweep nicht möglich
        }

        // Sweep manuell auslösen
        float sweepMultiplier = getSweepMultiplier(heldItem.func_77973_b());
        if (sweepMultiplier <= 0.0F) return;

        // Angriffsschaden berechnen
        float baseDamage = (float)player.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111126_e();
        // The attack damage attribute value includes modifiers from the held weapon, so with an
        // attack damage of 10 a greatsword sweeps for 7.5 and a scythe for 10 on each nearby
        // entity. Attack charge does not scale this value; it only has to exceed 0.9 above.
        float sweepDamage = baseDamage * sweepMultiplier;

        // Flächenschaden
        double range = 1.5; // horizontale Reichweite

        // The search box is the player's bounding box grown by 1.5 blocks on each horizontal side
        // and 0.25 up and down; the filter excludes the player, the struck target, which takes the
        // normal hit instead, and any entity on the player's team.
        List<EntityLivingBase> targets = world.func_175647_a(
            EntityLivingBase.class,
            player.func_174813_aQ().func_72314_b(range, 0.25D, range),
            (e) -> e != player && e != event.getTarget() && !player.func_184191_r(e) 
        );

        // Each entity found is hit with player damage of the same amount; an empty list still
        // plays the sound and particles below.
        for (EntityLivingBase target : targets) {
            // Sweep-Schaden auf umstehende Gegner
            target.func_70097_a(DamageSource.func_76365_a(player), sweepDamage);
        }

        // === EFFEKTE ===
        
        // Sound: Entity Player Attack Sweep
        world.func_184148_a(null, player.field_70165_t, player.field_70163_u, player.field_70161_v,
                SoundEvents.field_187730_dW, SoundCategory.PLAYERS, 1.0F, 1.0F);

        // Sweep-Partikel
        player.func_184810_cG();
    }

    /**
     * Liefert den Sweep-Multiplikator für Großschwerter (0.75) und Sensen (1.0)
     */
    private static float getSweepMultiplier(Object item) {
        // Items are matched by reference against each class's static block field; greatswords are
        // checked first, and anything in neither list falls through to zero.
        if (item == ItemAngelGreatsword.block || 
                item == ItemCincinnasiteGreatsword.block || 
                item == ItemCordiumGreatsword.block || 
                item == ItemDemonicGreatsword.block || 
                item == ItemEmeraldGreatsword.block || 
                item == ItemEnderDragonBoneGreatsword.block || 
                item == ItemEnderDragonsteelGreatsword.block || 
                item == ItemFallenKnightGreatsword.block || 
                item == ItemFrostbornGreatsword.block || 
                item == ItemMithrilGreatsword.block || 
                item == ItemObsidianGreatsword.block || 
                item == ItemPhoenixGreatsword.block || 
                item == ItemRubyGreatsword.block || 
                item == ItemAdamantiteGreatsword.block || 
                item == ItemBlackIronGreatsword.block || 
                item == ItemDemonicSwordGram.block || 
                item == ItemEthaerithGreatsword.block || 
                item == ItemHolySwordExcalibur.block || 
                item == ItemSapphireGreatsword.block || 
                item == ItemBrassGreatsword.block || 
                item == ItemGravititeGreatsword.block || 
                item == ItemDarkGreatsword.block) {
            return 0.75F;
        } else if (item == ItemCincinnasiteScythe.block || 
                item == ItemCordiumScythe.block || 
                item == ItemDemonicScythe.block || 
                item == ItemEmeraldScythe.block || 
                item == ItemEnderDragonBoneScythe.block || 
                item == ItemEnderDragonsteelScythe.block || 
                item == ItemMithrilScythe.block || 
                item == ItemObsidianScythe.block || 
                item == ItemPhoenixScythe.block || 
                item == ItemAdamantiteScythe.block || 
                item == ItemRubyScythe.block || 
                item == ItemSapphireScythe.block || 
                item == ItemBrassScythe.block || 
                item == ItemGravititeScythe.block || 
                item == ItemDarkScythe.block) {
            return 1.0F;
        }
        
        // Andere Items: kein Sweep
        return 0.0F; 
    }
}
