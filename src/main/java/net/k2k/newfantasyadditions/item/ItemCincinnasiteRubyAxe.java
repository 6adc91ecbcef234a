/*
 * Registers an axe built directly on the vanilla ItemAxe rather than on a mod base class. Its tool
 * material is created in the constructor, it gets harvest level 3 for the axe tool class, and it
 * accepts an extra repair item. initElements chains the translation key, registry name and
 * creative tab onto each new instance inside the supplier. registerModels binds the inventory
 * model to block, the item the registry holder fills under the same name.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCincinnasiteRubyAxe extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_ruby_axe")
    public static final Item block = null;

    public ItemCincinnasiteRubyAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 350);
    }

    @Override
    public void initElements() {
        // The registry name set here, combined with the active mod id, must match block's holder
        // string for model binding to find the item.
        elements.items.add(() -> new ItemAxeCustom()
                    .func_77655_b("cincinnasite_ruby_axe")
                    .setRegistryName("cincinnasite_ruby_axe")
                    .func_77637_a(CreativeTabs.field_78040_i));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_ruby_axe", "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe {
        protected ItemAxeCustom() {
            // Because this call sits in the constructor, each construction creates another tool
            // material named CINCINNASITE_RUBY_AXE.
            super(EnumHelper.addToolMaterial("CINCINNASITE_RUBY_AXE", 3, 2048, 14F, 14F, 10), 14F, -3.0F);

            // Sets the harvest level for the axe tool class to 3 on this instance.
            setHarvestLevel("axe", 3);
        }

        public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
        {
            Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");

            // As with the other cincinnasite items, forged cincinnasite repairs it and anything
            // else goes to ItemAxe's own check.
            if(cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged)
                return true;

            return super.func_82789_a(toRepair, repair);
        }
    }
}
