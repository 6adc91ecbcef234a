/*
 * Registers a ruby halberd with the mod's element system and binds its inventory model on the
 * client. initElements queues a supplier that builds ItemCustom, whose constructor creates the
 * ruby tool material and sets the TabNewFantasySpartanWeaponry tab. Forge injects the registered
 * item into the holder field, and registerModels reads that field. Repair accepts any stack
 * carrying the gemRuby ore name before falling back to ItemBaseHalberd.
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
public class ItemRubyHalberd extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Declared null, but Forge's object-holder injection fills it with the item registered under
     * this id; registerModels passes whatever it holds at that moment.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_halberd")
    public static final Item block = null;
    public ItemRubyHalberd(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 609);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemRubyHalberd.ItemCustom());
    }

    @SideOnly(Side.CLIENT) @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_halberd", "inventory"));
    }

    public static class ItemCustom extends ItemBaseHalberd {
        public ItemCustom() {
            // The addToolMaterial arguments are harvest level 3, 1600 uses, efficiency 8.0, damage
            // 17.5 and enchantability 10. Because the call sits in the constructor, each new
            // ItemCustom adds another RUBY_HALBERD constant.
            super(EnumHelper.addToolMaterial("RUBY_HALBERD", 3, 1600, 8.0f, 17.5f, 10), "ruby_halberd", 17.5f, -2.8f);
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
        {
            if(repair.func_190926_b()) return false;

            int[] ids = OreDictionary.getOreIDs(repair);
            // Walks every ore id of the stack. A stack with no ore entries gives an empty array,
            // so the loop is skipped and the superclass check decides.
            for(int id : ids)
            {
                if("gemRuby".equals(OreDictionary.getOreName(id)))
                    return true;
            }

            return super.func_82789_a(toRepair, repair);
        }
    }
}
