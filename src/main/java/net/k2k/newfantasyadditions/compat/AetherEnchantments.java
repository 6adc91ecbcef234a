/*
 * Fills the Aether enchantment registry with this mod's entries when Forge fires the registration
 * event for that registry. The handler first adds one-item entries for tools, weapons and armor
 * pieces, each with a fixed time value, through registerRepair, then adds input-to-output
 * conversions for gravitite, dragon meat and elixirs, all at a time of 200. Items and blocks are
 * read from static fields on the mod's item classes, so those fields need to hold their objects by
 * the time the event fires; registerRepair and the guarded calls skip any that are null. Ice and
 * Fire items are looked up by registry name and left out when absent.
 */
package net.k2k.newfantasyadditions.compat;

import com.gildedgames.the_aether.api.enchantments.AetherEnchantment;
import com.gildedgames.the_aether.blocks.BlocksAether;

import net.k2k.newfantasyadditions.block.BlockRawGravititeBlock;
import net.k2k.newfantasyadditions.item.ItemAngelBattleAxe;
import net.k2k.newfantasyadditions.item.ItemAngelGlaive;
import net.k2k.newfantasyadditions.item.ItemAngelGreatsword;
import net.k2k.newfantasyadditions.item.ItemAngelHalberd;
import net.k2k.newfantasyadditions.item.ItemAngelMace;
import net.k2k.newfantasyadditions.item.ItemAngelRapier;
import net.k2k.newfantasyadditions.item.ItemAngelSaber;
import net.k2k.newfantasyadditions.item.ItemAngelShield;
import net.k2k.newfantasyadditions.item.ItemAngelSpear;
import net.k2k.newfantasyadditions.item.ItemAngelSword;
import net.k2k.newfantasyadditions.item.ItemBronzeAxe;
import net.k2k.newfantasyadditions.item.ItemBronzeHoe;
import net.k2k.newfantasyadditions.item.ItemBronzePickaxe;
import net.k2k.newfantasyadditions.item.ItemBronzeShovel;
import net.k2k.newfantasyadditions.item.ItemBronzeSword;
import net.k2k.newfantasyadditions.item.ItemElixir;
import net.k2k.newfantasyadditions.item.ItemEnchantedDragonMeat;
import net.k2k.newfantasyadditions.item.ItemEnchantedElixir;
import net.k2k.newfantasyadditions.item.ItemEnderDragonMeat;
import net.k2k.newfantasyadditions.item.ItemGravititeBattleAxe;
import net.k2k.newfantasyadditions.item.ItemGravititeGlaive;
import net.k2k.newfantasyadditions.item.ItemGravititeGreatsword;
import net.k2k.newfantasyadditions.item.ItemGravititeHalberd;
import net.k2k.newfantasyadditions.item.ItemGravititeHammer;
import net.k2k.newfantasyadditions.item.ItemGravititeIngot;
import net.k2k.newfantasyadditions.item.ItemGravititeKatana;
import net.k2k.newfantasyadditions.item.ItemGravititeLongbow;
import net.k2k.newfantasyadditions.item.ItemGravititeMace;
import net.k2k.newfantasyadditions.item.ItemGravititeRapier;
import net.k2k.newfantasyadditions.item.ItemGravititeSaber;
import net.k2k.newfantasyadditions.item.ItemGravititeScythe;
import net.k2k.newfantasyadditions.item.ItemGravititeSpear;
import net.k2k.newfantasyadditions.item.ItemHolySwordExcalibur;
import net.k2k.newfantasyadditions.item.ItemLavenderElixir;
import net.k2k.newfantasyadditions.item.ItemMithrilAxe;
import net.k2k.newfantasyadditions.item.ItemMithrilBattleAxe;
import net.k2k.newfantasyadditions.item.ItemMithrilGlaive;
import net.k2k.newfantasyadditions.item.ItemMithrilGreatsword;
import net.k2k.newfantasyadditions.item.ItemMithrilHalberd;
import net.k2k.newfantasyadditions.item.ItemMithrilHammer;
import net.k2k.newfantasyadditions.item.ItemMithrilKatana;
import net.k2k.newfantasyadditions.item.ItemMithrilLongbow;
import net.k2k.newfantasyadditions.item.ItemMithrilMace;
import net.k2k.newfantasyadditions.item.ItemMithrilPickaxe;
import net.k2k.newfantasyadditions.item.ItemMithrilRapier;
import net.k2k.newfantasyadditions.item.ItemMithrilSaber;
import net.k2k.newfantasyadditions.item.ItemMithrilScythe;
import net.k2k.newfantasyadditions.item.ItemMithrilShield;
import net.k2k.newfantasyadditions.item.ItemMithrilShovel;
import net.k2k.newfantasyadditions.item.ItemMithrilSpear;
import net.k2k.newfantasyadditions.item.ItemMithrilSword;
import net.k2k.newfantasyadditions.item.ItemNeptuneAxe;
import net.k2k.newfantasyadditions.item.ItemNeptunePickaxe;
import net.k2k.newfantasyadditions.item.ItemNeptuneShovel;
import net.k2k.newfantasyadditions.item.ItemNeptuneSword;
import net.k2k.newfantasyadditions.item.ItemObsidianAxe;
import net.k2k.newfantasyadditions.item.ItemObsidianBattleAxe;
import net.k2k.newfantasyadditions.item.ItemObsidianGlaive;
import net.k2k.newfantasyadditions.item.ItemObsidianGreatsword;
import net.k2k.newfantasyadditions.item.ItemObsidianHalberd;
import net.k2k.newfantasyadditions.item.ItemObsidianHammer;
import net.k2k.newfantasyadditions.item.ItemObsidianKatana;
import net.k2k.newfantasyadditions.item.ItemObsidianLongbow;
import net.k2k.newfantasyadditions.item.ItemObsidianMace;
import net.k2k.newfantasyadditions.item.ItemObsidianPickaxe;
import net.k2k.newfantasyadditions.item.ItemObsidianRapier;
import net.k2k.newfantasyadditions.item.ItemObsidianSaber;
import net.k2k.newfantasyadditions.item.ItemObsidianScythe;
import net.k2k.newfantasyadditions.item.ItemObsidianShovel;
import net.k2k.newfantasyadditions.item.ItemObsidianSpear;
import net.k2k.newfantasyadditions.item.ItemObsidianSword;
import net.k2k.newfantasyadditions.item.ItemPhoenixBattleAxe;
import net.k2k.newfantasyadditions.item.ItemPhoenixGlaive;
import net.k2k.newfantasyadditions.item.ItemPhoenixGreatsword;
import net.k2k.newfantasyadditions.item.ItemPhoenixHalberd;
import net.k2k.newfantasyadditions.item.ItemPhoenixHammer;
import net.k2k.newfantasyadditions.item.ItemPhoenixKatana;
import net.k2k.newfantasyadditions.item.ItemPhoenixMace;
import net.k2k.newfantasyadditions.item.ItemPhoenixRapier;
import net.k2k.newfantasyadditions.item.ItemPhoenixSaber;
import net.k2k.newfantasyadditions.item.ItemPhoenixScythe;
import net.k2k.newfantasyadditions.item.ItemPhoenixShield;
import net.k2k.newfantasyadditions.item.ItemPhoenixSpear;
import net.k2k.newfantasyadditions.item.ItemRawGravitite;
import net.k2k.newfantasyadditions.item.ItemValkyrieSword;
import net.k2k.newfantasyadditions.item.armor.ItemAngel;
import net.k2k.newfantasyadditions.item.armor.ItemBronze;
import net.k2k.newfantasyadditions.item.armor.ItemHighDrake;
import net.k2k.newfantasyadditions.item.armor.ItemMithril;
import net.k2k.newfantasyadditions.item.armor.ItemObsidian;
import net.k2k.newfantasyadditions.item.armor.ItemPaladin;
import net.k2k.newfantasyadditions.item.armor.ItemPhoenix;
import net.k2k.newfantasyadditions.item.armor.ItemSkald;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "new_fantasy_additions")
public class AetherEnchantments {

    /**
     * Each register call adds one entry to event.getRegistry(); the time values follow material
     * tiers rather than item type.
     */
    @SubscribeEvent
    public static void registerEnchantments(RegistryEvent.Register<AetherEnchantment> event) {

        // Bronze tools get the lowest value in the file, 2250, and every value in this list goes
        // unchanged into the one-item AetherEnchantment constructor.
        registerRepair(event, ItemBronzeSword.block, 2250);
        registerRepair(event, ItemBronzeShovel.block, 2250);
        registerRepair(event, ItemBronzePickaxe.block, 2250);
        registerRepair(event, ItemBronzeHoe.block, 2250);
        registerRepair(event, ItemBronzeAxe.block, 2250);
        // Bronze armor uses 6000, while every other armor set below uses 13000; within a set all
        // four pieces share one value.
        registerRepair(event, ItemBronze.helmet, 6000);
        registerRepair(event, ItemBronze.body, 6000);
        registerRepair(event, ItemBronze.legs, 6000);
        registerRepair(event, ItemBronze.boots, 6000);
        // Armor classes expose helmet, body, legs and boots as separate static fields, so each
        // piece needs its own entry.
        registerRepair(event, ItemPaladin.helmet, 13000);
        registerRepair(event, ItemPaladin.body, 13000);
        registerRepair(event, ItemPaladin.legs, 13000);
        registerRepair(event, ItemPaladin.boots, 13000);
        // Obsidian, gravitite, mithril, Valkyrie and Neptune gear all share 5500 whatever the item
        // type, so a longbow or a shield gets the same value as a sword.
        registerRepair(event, ItemObsidianMace.block, 5500);
        registerRepair(event, ItemObsidianSword.block, 5500);
        registerRepair(event, ItemObsidianSpear.block, 5500);
        registerRepair(event, ItemObsidianShovel.block, 5500);
        registerRepair(event, ItemObsidianScythe.block, 5500);
        registerRepair(event, ItemObsidianSaber.block, 5500);
        registerRepair(event, ItemObsidianRapier.block, 5500);
        registerRepair(event, ItemObsidianPickaxe.block, 5500);
        registerRepair(event, ItemObsidianLongbow.block, 5500);
        registerRepair(event, ItemObsidianKatana.block, 5500);
        registerRepair(event, ItemObsidianHammer.block, 5500);
        registerRepair(event, ItemObsidianHalberd.block, 5500);
        registerRepair(event, ItemObsidianGreatsword.block, 5500);
        registerRepair(event, ItemObsidianGlaive.block, 5500);
        registerRepair(event, ItemObsidianBattleAxe.block, 5500);
        registerRepair(event, ItemObsidianAxe.block, 5500);
        // Obsidian armor moves up to the 13000 armor tier.
        registerRepair(event, ItemObsidian.helmet, 13000);
        registerRepair(event, ItemObsidian.body, 13000);
        registerRepair(event, ItemObsidian.legs, 13000);
        registerRepair(event, ItemObsidian.boots, 13000);
        // This group lists weapons and a longbow only, with no armor pieces.
        registerRepair(event, ItemGravititeMace.block, 5500);
        registerRepair(event, ItemGravititeBattleAxe.block, 5500);
        registerRepair(event, ItemGravititeLongbow.block, 5500);
        registerRepair(event, ItemGravititeGlaive.block, 5500);
        registerRepair(event, ItemGravititeGreatsword.block, 5500);
        registerRepair(event, ItemGravititeSpear.block, 5500);
        registerRepair(event, ItemGravititeScythe.block, 5500);
        registerRepair(event, ItemGravititeSaber.block, 5500);
        registerRepair(event, ItemGravititeRapier.block, 5500);
        registerRepair(event, ItemGravititeKatana.block, 5500);
        registerRepair(event, ItemGravititeHammer.block, 5500);
        registerRepair(event, ItemGravititeHalberd.block, 5500);
        // Mithril covers tools, weapons and a shield, all at the same 5500.
        registerRepair(event, ItemMithrilMace.block, 5500);
        registerRepair(event, ItemMithrilSword.block, 5500);
        registerRepair(event, ItemMithrilSpear.block, 5500);
        registerRepair(event, ItemMithrilShovel.block, 5500);
        registerRepair(event, ItemMithrilShield.block, 5500);
        registerRepair(event, ItemMithrilScythe.block, 5500);
        registerRepair(event, ItemMithrilSaber.block, 5500);
        registerRepair(event, ItemMithrilRapier.block, 5500);
        registerRepair(event, ItemMithrilPickaxe.block, 5500);
        registerRepair(event, ItemMithrilLongbow.block, 5500);
        registerRepair(event, ItemMithrilKatana.block, 5500);
        registerRepair(event, ItemMithrilHammer.block, 5500);
        registerRepair(event, ItemMithrilHalberd.block, 5500);
        registerRepair(event, ItemMithrilGreatsword.block, 5500);
        registerRepair(event, ItemMithrilGlaive.block, 5500);
        registerRepair(event, ItemMithrilBattleAxe.block, 5500);
        registerRepair(event, ItemMithrilAxe.block, 5500);
        registerRepair(event, ItemMithril.helmet, 13000);
        registerRepair(event, ItemMithril.body, 13000);
        registerRepair(event, ItemMithril.legs, 13000);
        registerRepair(event, ItemMithril.boots, 13000);
        // A single item rather than a set, in the same 5500 tier.
        registerRepair(event, ItemValkyrieSword.block, 5500);
        registerRepair(event, ItemSkald.helmet, 13000);
        registerRepair(event, ItemSkald.body, 13000);
        registerRepair(event, ItemSkald.legs, 13000);
        registerRepair(event, ItemSkald.boots, 13000);
        // Neptune has four tools: pickaxe, sword, shovel and axe, at 5500.
        registerRepair(event, ItemNeptunePickaxe.block, 5500);
        registerRepair(event, ItemNeptuneSword.block, 5500);
        registerRepair(event, ItemNeptuneShovel.block, 5500);
        registerRepair(event, ItemNeptuneAxe.block, 5500);
        registerRepair(event, ItemHighDrake.helmet, 13000);
        registerRepair(event, ItemHighDrake.body, 13000);
        registerRepair(event, ItemHighDrake.legs, 13000);
        registerRepair(event, ItemHighDrake.boots, 13000);
        // Phoenix and Angel weapons and shields sit one step higher at 6000, the same value as
        // bronze armor.
        registerRepair(event, ItemPhoenixMace.block, 6000);
        registerRepair(event, ItemPhoenixScythe.block, 6000);
        registerRepair(event, ItemPhoenixSpear.block, 6000);
        registerRepair(event, ItemPhoenixShield.block, 6000);
        registerRepair(event, ItemPhoenixSaber.block, 6000);
        registerRepair(event, ItemPhoenixRapier.block, 6000);
        registerRepair(event, ItemPhoenixKatana.block, 6000);
        registerRepair(event, ItemPhoenixHammer.block, 6000);
        registerRepair(event, ItemPhoenixHalberd.block, 6000);
        registerRepair(event, ItemPhoenixGreatsword.block, 6000);
        registerRepair(event, ItemPhoenixGlaive.block, 6000);
        registerRepair(event, ItemPhoenixBattleAxe.block, 6000);
        registerRepair(event, ItemPhoenix.helmet, 13000);
        registerRepair(event, ItemPhoenix.body, 13000);
        registerRepair(event, ItemPhoenix.legs, 13000);
        registerRepair(event, ItemPhoenix.boots, 13000);
        registerRepair(event, ItemAngelSpear.block, 6000);
        registerRepair(event, ItemAngelMace.block, 6000);
        registerRepair(event, ItemAngelBattleAxe.block, 6000);
        registerRepair(event, ItemAngelGreatsword.block, 6000);
        registerRepair(event, ItemAngelGlaive.block, 6000);
        registerRepair(event, ItemAngelSword.block, 6000);
        registerRepair(event, ItemAngelRapier.block, 6000);
        registerRepair(event, ItemAngelShield.block, 6000);
        registerRepair(event, ItemAngelSaber.block, 6000);
        registerRepair(event, ItemAngelHalberd.block, 6000);
        // Placed with the Angel group and given the same 6000.
        registerRepair(event, ItemHolySwordExcalibur.block, 6000);
        registerRepair(event, ItemAngel.helmet, 13000);
        registerRepair(event, ItemAngel.body, 13000);
        registerRepair(event, ItemAngel.legs, 13000);
        registerRepair(event, ItemAngel.boots, 13000);

        // Conversion form of the constructor: an input stack, an output stack and a time value,
        // here 200 like every conversion in this method.
        event.getRegistry().register(new AetherEnchantment(new ItemStack(ItemRawGravitite.block), new ItemStack(ItemGravititeIngot.block), 200));
        // The raw gravitite block entry is added only when the field holds a block.
        if (BlockRawGravititeBlock.block != null) {
            // The block is turned into its item form before being wrapped in an ItemStack, and the
            // result is the Aether's own enchanted gravitite block rather than an item of this
            // mod.
            event.getRegistry().register(new AetherEnchantment(new ItemStack(Item.func_150898_a(BlockRawGravititeBlock.block)), new ItemStack(BlocksAether.enchanted_gravitite), 200));
        }

        // Looked up by registry name, so this class needs no Ice and Fire import; all three flesh
        // types give the same enchanted dragon meat.
        registerSimpleEnchant(event, "iceandfire:fire_dragon_flesh", ItemEnchantedDragonMeat.block);
        registerSimpleEnchant(event, "iceandfire:ice_dragon_flesh", ItemEnchantedDragonMeat.block);
        registerSimpleEnchant(event, "iceandfire:lightning_dragon_flesh", ItemEnchantedDragonMeat.block);

        // Ender dragon meat gives the same output as the three flesh conversions above, so four
        // inputs lead to one result.
        event.getRegistry().register(new AetherEnchantment(new ItemStack(ItemEnderDragonMeat.block), new ItemStack(ItemEnchantedDragonMeat.block), 200));
        // Both elixirs convert to the one enchanted elixir.
        event.getRegistry().register(new AetherEnchantment(new ItemStack(ItemElixir.block), new ItemStack(ItemEnchantedElixir.block), 200));
        event.getRegistry().register(new AetherEnchantment(new ItemStack(ItemLavenderElixir.block), new ItemStack(ItemEnchantedElixir.block), 200));
    }

    /**
     * Adds a one-item entry for item with the given time, or nothing when item is null, so a null
     * field anywhere in the long list above is skipped instead of passed to the constructor.
     */
    private static void registerRepair(RegistryEvent.Register<AetherEnchantment> event, Item item, int time) {
        if (item != null) {
            // This form takes the Item itself, not an ItemStack, unlike the conversion entries.
            event.getRegistry().register(new AetherEnchantment(item, time));
        }
    }

    /**
     * Combines a by-name lookup with a conversion entry at the fixed time of 200; nothing is
     * registered when either side is null.
     */
    private static void registerSimpleEnchant(RegistryEvent.Register<AetherEnchantment> event, String inputResource, Item output) {
        // The lookup resolves a namespace:path registry name and yields null when nothing is
        // registered under it, as when Ice and Fire is not loaded.
        Item input = Item.func_111206_d(inputResource);
        // Checking output too keeps a null result item out of the ItemStack built below.
        if (input != null && output != null) {
            event.getRegistry().register(new AetherEnchantment(new ItemStack(input), new ItemStack(output), 200));
        }
    }
}
