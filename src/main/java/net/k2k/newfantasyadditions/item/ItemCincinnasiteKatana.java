/*
 * Registers a katana item built on ItemBaseKatana and places it on the mod's Spartan-weaponry tab.
 * The item carries a tool material created at construction, a fireproof tooltip note and an extra
 * accepted repair item. initElements queues a supplier, so the item is built only when the element
 * list is consumed. registerModels later binds the inventory model to block, which the registry
 * holder fills under the same registry name, so that registration must have happened before models
 * are bound.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCincinnasiteKatana extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * The registry holder annotation fills this with the item registered under this name; the null
     * initializer only gives the final field a value at compile time.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_katana")
    public static final Item block = null;

    public ItemCincinnasiteKatana(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 346);
    }

    @Override
    public void initElements() {
        // A new ItemCustom, and with it a new tool material, is created each time the supplier
        // runs, not when initElements runs.
        elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_katana", "inventory"));
    }

    public static class ItemCustom extends ItemBaseKatana {
        public ItemCustom() {
            // The attack value 8.5 is passed both to the material and to the base class, and the
            // registry name given here is the one block's holder string points at.
            super(EnumHelper.addToolMaterial("CINCINNASITE_KATANA", 3, 1049, 14F, 8.5F, 10), "cincinnasite_katana", 8.5F, -2.0F);
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
            // Shift state picks the full or the short fireproof text, so each call adds exactly
            // one line.
            if (isShift) {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
            } else {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Looked up by name on every call; the result is null when nothing is registered under
            // that name, and then only the base class rule applies.
            Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");

            // The check short-circuits: the forged cincinnasite item returns true without asking
            // the base class, and any other item falls through to super.
            return (cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged)
                    || super.func_82789_a(toRepair, repair);
        }
    }
}
