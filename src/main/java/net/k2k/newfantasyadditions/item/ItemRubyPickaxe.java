/*
 * Registers a ruby pickaxe on the vanilla ItemPickaxe and binds its inventory model on the client.
 * The supplier builds an anonymous subclass that sets an inherited tool field in an instance
 * initializer, then chains the name string, the registry name ruby_pickaxe and the vanilla
 * creative tab. The item reports one tool class, pickaxe, and accepts gemRuby ore stacks for
 * repair. registerModels relies on Forge having injected the registered item into the holder
 * field.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemRubyPickaxe extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_pickaxe")
    public static final Item block = null;
    public ItemRubyPickaxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 615);
    }

    @Override
    public void initElements() {
        // Material values are harvest level 3, 1600 uses, efficiency 8.0, damage 5.0 and
        // enchantability 10. A new constant is made on each supplier call.
        elements.items.add(() -> new ItemPickaxe(EnumHelper.addToolMaterial("RUBY_PICKAXE", 3, 1600, 8.0f, 5.0f, 10)) {
            {
                // Instance initializers run after the ItemPickaxe constructor returns, so this
                // -2.8 replaces whatever that constructor stored in the inherited field.
                field_185065_c = -2.8f;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key set is returned, so the result is {pickaxe} and the 3 is not
                // visible to callers.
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
                    String name = OreDictionary.getOreName(id);
                    // Comparing from the literal tolerates a null name. The first gemRuby id
                    // returns true, and later ids are not examined.
                    if("gemRuby".equals(name))
                        return true;
                }

                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("ruby_pickaxe").setRegistryName("ruby_pickaxe").func_77637_a(CreativeTabs.field_78040_i));
    }

    @SideOnly(Side.CLIENT) @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_pickaxe", "inventory"));
    }
}
