/*
 * Makes dropped item entities of a fixed set of this mod's items fireproof as they enter a world.
 * A static initializer fills one shared HashSet with Item references read from static fields of
 * item and armor classes. A Forge event handler then consults that set whenever an entity joins a
 * world. The set is private and nothing adds to it after class initialization, so it stays fixed
 * once the class has loaded. Each item entity is checked and flagged once, on entry, and never
 * revisited.
 */
package net.k2k.newfantasyadditions.util;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod.EventBusSubscriber(modid = "new_fantasy_additions")
public class FireproofItemsHandler {
    // Central list of fireproof items
    private static final Set<Item> FIREPROOF_ITEMS = new HashSet<>();

    static {
        // Materials
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianIngot.block);
        // Each add copies whatever the static field holds when this class initializes, so those
        // fields must already be assigned by then. A field reassigned later is not seen. A field
        // that is still null puts null into the set, which HashSet accepts, and the real item
        // object is then missing from the set.
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemNetherAmethystShard.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemNetheriteShard.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemWitherboneFish.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemHeartOfFire.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixFeather.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicIngot.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicShard.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixIngot.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelIngot.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDarkPaladinKey.block);
        // nether reeds
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemNetherReedHandle.block);
        // Listing an item twice does no harm, because HashSet.add ignores a duplicate, so the
        // set's size counts distinct items rather than add lines.
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemNetherReedPole.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemNetherLanternItem.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemSmallerBeholderEye.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemBeholderEye.block);
        // Nether items
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCrimsonFish.block);
        // Membership is decided by the exact Item object a stack reports, so each form of an item
        // that should resist fire needs its own entry here.
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemWarpedFish.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemGlowFish.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemSoulFish.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemBlazingFish.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemVolcanicFish.block);
        // Tools, weapons, and armor
        // Obsidian
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemObsidian.helmet);
        // Armor comes from four fields (helmet, body, legs, boots) on one armor class, while tools
        // and weapons each have their own class with a block field. Both kinds are plain Item
        // references in the same set, and the handler treats them alike.
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemObsidian.body);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemObsidian.legs);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemObsidian.boots);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianAxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianPickaxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianShovel.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianSword.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianBattleAxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianGlaive.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianGreatsword.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianHalberd.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianHammer.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianKatana.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianSaber.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianMace.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianSpear.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianRapier.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianScythe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemObsidianLongbow.block);
        // Cincinnasite
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemCincinnasite.helmet);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemCincinnasite.body);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemCincinnasite.legs);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemCincinnasite.boots);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteShovel.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteSword.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteBattleAxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteGlaive.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteGreatsword.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteHalberd.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteHammer.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteKatana.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteSaber.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteMace.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteSpear.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteShield.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteRapier.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteScythe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteLongbow.block);
        // The ruby variants are separate item classes, so each one needs its own entry; sharing a
        // material with other listed items does not make an item fireproof here.
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteRubyAxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteRubyPickaxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteRubySword.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteRubyBattleAxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemCincinnasiteRubyHalberd.block);
        // Dark Paladin
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemDarkPaladin.helmet);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemDarkPaladin.body);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemDarkPaladin.legs);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemDarkPaladin.boots);
        // Demonic
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemDemonic.helmet);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemDemonic.body);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemDemonic.legs);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemDemonic.boots);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicSword.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicSwordGram.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicBattleAxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicGlaive.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicGreatsword.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicHalberd.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicHammer.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicKatana.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicSaber.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicScythe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicSpear.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicShield.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemDemonicRapier.block);
        // Phoenix
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemPhoenix.helmet);
        // Shields, scythes and bows get no special handling: whether an item is fireproof depends
        // only on its Item being present in the set, not on what kind of item it is.
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemPhoenix.body);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemPhoenix.legs);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemPhoenix.boots);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixSaber.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixSpear.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixMace.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixKatana.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixHammer.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixHalberd.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixGreatsword.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixGlaive.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixBattleAxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixShield.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixRapier.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemPhoenixScythe.block);
        // Ender Dragonsteel
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemEnderDragonsteel.helmet);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemEnderDragonsteel.body);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemEnderDragonsteel.legs);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.armor.ItemEnderDragonsteel.boots);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelAxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelPickaxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelSword.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelKatana.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelSaber.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelRapier.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelHammer.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelBattleAxe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelMace.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelSpear.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelScythe.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelGlaive.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelGreatsword.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelHalberd.block);
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelShield.block);
        // Adding another fireproof item means one more add line in this block. Its position does
        // not matter, because the set keeps no order and is only queried with contains.
        FIREPROOF_ITEMS.add(net.k2k.newfantasyadditions.item.ItemEnderDragonsteelLongbow.block);
    }

    /**
     * Runs for every entity that joins any world, not only dropped items, so the instanceof filter
     * below costs other entities just one type check. The handler has no side check, so it acts in
     * whichever world raises the event.
     */
    @SubscribeEvent
    public static void onEntityJoinWorld(net.minecraftforge.event.entity.EntityJoinWorldEvent event) {
        // Mobs, players and any other non-item entities fall through untouched.
        if (event.getEntity() instanceof EntityItem) {
            EntityItem entityItem = (EntityItem) event.getEntity();
            // The stack is read once, at the moment the entity joins. If the entity's stack
            // changes afterwards, the flag set below is neither updated nor removed.
            ItemStack stack = entityItem.func_92059_d();
            // Only the Item is looked up, not the whole stack, so count, damage and tags play no
            // part. A stack of 64 and a single damaged sword of a listed item are handled the same
            // way.
            Item item = stack.func_77973_b();
            // Check if the item is in the central fireproof list
            if (!stack.func_190926_b() && FIREPROOF_ITEMS.contains(item)) {
                // The flag goes on the entity, not on the ItemStack. When a player picks the stack
                // up and drops it again, a new item entity joins the world and this check runs
                // anew.
                entityItem.func_184224_h(true); // Make fireproof
            }
        }
    }
}
