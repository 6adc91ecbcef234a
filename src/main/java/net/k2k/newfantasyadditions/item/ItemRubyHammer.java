/*
 * Registers a ruby hammer and binds its inventory model on the client. The supplier builds an
 * anonymous ItemBaseHammer subclass with a fresh ruby material of damage 11.5 and the values 11.5
 * and -3.2, then sets the TabNewFantasySpartanWeaponry tab through the chained call. The subclass
 * reports a single pickaxe tool class and accepts gemRuby ore stacks for repair. registerModels
 * uses the holder field that Forge fills once ruby_hammer is registered.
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
public class ItemRubyHammer extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_hammer")
    public static final Item block = null;
    public ItemRubyHammer(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 610);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemBaseHammer(EnumHelper.addToolMaterial("RUBY_HAMMER", 3, 1600, 8.0f, 11.5f, 10), "ruby_hammer", 11.5f, -3.2f) {
            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key set is returned, so the level 3 stored as the value never reaches
                // the caller; the result is the one-element set {pickaxe}.
                HashMap ret = new HashMap();
                ret.put("pickaxe", 3);
                return ret.keySet();
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
            {
                if(repair.func_190926_b()) return false;

                int[] ids = OreDictionary.getOreIDs(repair);
                for(int id : ids)
                {
                    // Comparing from the literal means a null ore name gives false instead of
                    // throwing. The first match returns true without checking the remaining ids.
                    if("gemRuby".equals(OreDictionary.getOreName(id)))
                        return true;
                }

                // Reached only when no ore name matched gemRuby, for example a stack with no ore
                // entries; the ItemBaseHammer check then decides.
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT) @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_hammer", "inventory"));
    }
}
