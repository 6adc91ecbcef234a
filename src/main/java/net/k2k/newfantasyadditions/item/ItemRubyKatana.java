/*
 * Registers a ruby katana and binds its inventory model on the client. The supplier builds
 * ItemCustom, whose constructor creates a ruby tool material of damage 8.5, passes the values 8.5
 * and -2.0 to ItemBaseKatana and places the item on the TabNewFantasySpartanWeaponry tab. Repair
 * accepts stacks with the gemRuby ore name before deferring to ItemBaseKatana. registerModels uses
 * the holder field that Forge injects once ruby_katana is registered.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemRubyKatana extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_katana")
    public static final Item block = null;
    public ItemRubyKatana(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 612);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT) @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_katana", "inventory"));
    }
    public static class ItemCustom extends ItemBaseKatana {
        public ItemCustom() {
            // addToolMaterial runs in the constructor, so every new ItemCustom adds another
            // RUBY_KATANA material constant.
            super(EnumHelper.addToolMaterial("RUBY_KATANA", 3, 1600, 8.0f, 8.5f, 10), "ruby_katana", 8.5f, -2.0f);
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
        {
            // A repair stack that fails this first check is refused before any ore-dictionary
            // lookup.
            if(repair.func_190926_b()) return false;

            int[] ids = OreDictionary.getOreIDs(repair);
            for(int id : ids)
            {
                if("gemRuby".equals(OreDictionary.getOreName(id)))
                    return true;
            }

            // Reached when no ore name equals gemRuby, which includes stacks with no
            // ore-dictionary entries.
            return super.func_82789_a(toRepair, repair);
        }

    }
}
