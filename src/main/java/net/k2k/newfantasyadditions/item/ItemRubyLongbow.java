/*
 * Registers a ruby longbow built on BaseNewFantasyLongbow and binds its inventory model on the
 * client. Unlike the other ruby elements, initElements creates the bow once and stores it in a
 * static field, so the queued supplier returns the same instance on every call. registerModels
 * prefers that stored instance, falls back to the Forge-injected holder field when it is null, and
 * does nothing if both are null. All RubyLongbow instances share one Spartan Weaponry
 * ToolMaterialEx, and repair accepts gemRuby ore stacks.
 */
package net.k2k.newfantasyadditions.item;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemRubyLongbow extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_longbow")
    public static final ItemRubyLongbow.RubyLongbow block = null;
    /**
     * Set in initElements. Until then it is null, which makes registerModels fall back to the
     * holder field.
     */
    public static ItemRubyLongbow.RubyLongbow itemObject;
    public ItemRubyLongbow(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 613);
    }

    @Override
    public void initElements() {
        itemObject = new ItemRubyLongbow.RubyLongbow();
        this.elements.items.add(() -> itemObject);
    }

    @SideOnly(Side.CLIENT) @Override
    public void registerModels(ModelRegistryEvent event) {
        if(itemObject != null) {
            ModelLoader.setCustomModelResourceLocation(itemObject, 0, new ModelResourceLocation("new_fantasy_additions:ruby_longbow", "inventory"));
        } else if(block != null){
            ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_longbow", "inventory"));
        }
    }

    public static class RubyLongbow extends BaseNewFantasyLongbow {
        /**
         * Static, so it is built once when the class initializes and shared by all instances,
         * unlike the EnumHelper materials of the sibling items.
         */
        private static final ToolMaterialEx RUBY_MAT = new ToolMaterialEx("ruby", "new_fantasy_additions", "material.new_fantasy_additions.ruby", 3, 0, 10, 15077392, 8.0f, 3.0f, 0);

        public RubyLongbow() {
            super("ruby_longbow", RUBY_MAT, 2400, 1.3f, 1.3f);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
        {
            if(repair.func_190926_b()) return false;

            int[] ids = OreDictionary.getOreIDs(repair);
            for(int id : ids)
            {
                if("gemRuby".equals(OreDictionary.getOreName(id)))
                    return true;
            }

            // Without a gemRuby match, the decision goes to BaseNewFantasyLongbow's own repair
            // check.
            return super.func_82789_a(toRepair, repair);
        }

    }
}
