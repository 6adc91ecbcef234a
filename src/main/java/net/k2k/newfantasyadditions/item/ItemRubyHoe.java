/*
 * Registers a ruby hoe built directly on the vanilla ItemHoe and binds its inventory model on the
 * client. Unlike the Spartan weapons, the supplier itself chains the name string, the registry
 * name ruby_hoe and the vanilla creative tab onto the new item. The hoe reports one tool class,
 * hoe, and accepts any stack carrying the gemRuby ore name as repair material. Forge fills the
 * holder field from that registry name, and registerModels then uses it.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemHoe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemRubyHoe extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_hoe")
    public static final Item block = null;
    public ItemRubyHoe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 611);
    }

    @Override
    public void initElements() {
        // The material arguments are harvest level 3, 1600 uses, efficiency 8.0, damage 3.0 and
        // enchantability 10. The call is inside the lambda, so each supplier call creates a new
        // enum constant.
        elements.items.add(() -> new ItemHoe(EnumHelper.addToolMaterial("RUBY_HOE", 3, 1600, 8.0f, 3.0f, 10)) {
            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // The map value is discarded, and only the single key hoe is returned to the
                // caller.
                HashMap ret = new HashMap();
                ret.put("hoe", 3);
                return ret.keySet();
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
            {
                // A stack that fails this first check is refused before any ore-dictionary lookup.
                if(repair.func_190926_b()) return false;

                int[] ids = OreDictionary.getOreIDs(repair);
                for(int id : ids)
                {
                    String name = OreDictionary.getOreName(id);
                    // Starting the comparison from the literal keeps a null ore name from
                    // throwing. Any id whose name is gemRuby makes the stack a valid repair
                    // material.
                    if("gemRuby".equals(name))
                        return true;
                }

                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("ruby_hoe").setRegistryName("ruby_hoe").func_77637_a(CreativeTabs.field_78040_i));
    }

    @SideOnly(Side.CLIENT) @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_hoe", "inventory"));
    }
}
