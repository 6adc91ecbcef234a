/*
 * Registers a ruby rapier on ItemBaseRapier and binds its inventory model on the client. The
 * supplier builds an anonymous subclass with a fresh ruby material of damage 6.5, passes 6.5 and
 * -1.6 to the base constructor, and sets the TabNewFantasySpartanWeaponry tab through the chained
 * call. It reports one tool class, sword, and accepts any gemRuby ore stack as repair material
 * before deferring to the base class. registerModels reads the Forge-injected holder for
 * ruby_rapier.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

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
public class ItemRubyRapier extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_rapier")
    public static final Item block = null;
    public ItemRubyRapier(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 616);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemBaseRapier(EnumHelper.addToolMaterial("RUBY_RAPIER", 3, 1600, 8.0f, 6.5f, 10), "ruby_rapier", 6.5f, -1.6f) {
            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // The map only gathers a key. The value 3 is dropped when keySet is returned,
                // which gives {sword}.
                HashMap ret = new HashMap();
                ret.put("sword", 3);
                return ret.keySet();
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
            {
                if(repair.func_190926_b()) return false;

                int[] ids = OreDictionary.getOreIDs(repair);
                // For a stack registered under several ore names, the loop returns true as soon as
                // it reaches gemRuby. An empty id array skips straight to the superclass.
                for(int id : ids)
                {
                    if("gemRuby".equals(OreDictionary.getOreName(id)))
                        return true;
                }

                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT) @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_rapier", "inventory"));
    }
}
