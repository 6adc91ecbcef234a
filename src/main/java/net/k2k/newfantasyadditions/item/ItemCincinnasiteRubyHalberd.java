/*
 * Registers a halberd as a named subclass of ItemBaseHalberd. It carries a tool material created
 * in its constructor, the Spartan-weaponry tab, a fireproof tooltip note and an extra repair item.
 * initElements queues a supplier that builds a new ItemCustom each time it runs. registerModels
 * binds the inventory model to block, which the registry holder fills for the same registry name,
 * so registration has to be complete before models are bound.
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
public class ItemCincinnasiteRubyHalberd extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_ruby_halberd")
    public static final Item block = null;

    public ItemCincinnasiteRubyHalberd(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 352);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemCustom());

    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_ruby_halberd", "inventory"));
    }

    public static class ItemCustom extends ItemBaseHalberd {
        public ItemCustom() {
            // The attack value 21 is given to both the material and the base class; the registry
            // name passed here is the one block's holder string refers to.
            super(EnumHelper.addToolMaterial("CINCINNASITE_RUBY_HALBERD", 3, 2048, 14F, 21F, 10), "cincinnasite_ruby_halberd", 21f, -2.8f);
            // Set in the constructor, so every instance lands on the Spartan-weaponry tab without
            // the supplier doing it.
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
            // Exactly one fireproof line is added, full when isShift is true and short otherwise.
            if (isShift) {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
            } else {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");

            // The forged cincinnasite item short-circuits to true; a null lookup or any other item
            // leaves the answer to ItemBaseHalberd.
            return (cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged)
                    || super.func_82789_a(toRepair, repair);
        }
    }
}
