/*
 * Defines an emerald shovel as mod element 424 by subclassing ItemSpade anonymously over an
 * EnumHelper material (level 4, 1741 uses, efficiency 14, damage 4, enchantability 18). The
 * instance initializer sets field_185065_c to -3 after the ItemSpade constructor has run, so it
 * overrides whatever that constructor stored. The supplier then names, registers and places the
 * item in a vanilla creative tab, and registerModels binds the injected block field to the
 * emerald_shovel inventory model; both rely on the same emerald_shovel id.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEmeraldShovel extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:emerald_shovel")
    public static final Item block = null;

    public ItemEmeraldShovel(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 424);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemSpade(
                EnumHelper.addToolMaterial("EMERALD_SHOVEL", 4, 1741, 14F, 4F, 18)) {

            {
                // Runs after the superclass constructor, so this value replaces the one ItemSpade
                // set.
                field_185065_c = -3f;
            }

            // Reports "shovel" as the only tool class. The 4 is dropped by keySet.
            public Set<String> getToolClasses(ItemStack stack) {
                HashMap ret = new HashMap();
                ret.put("shovel", 4);
                return ret.keySet();
            }

            // Empty repair stacks are refused; the stack's ore-dictionary IDs are resolved to
            // names and a gemEmerald match accepts; otherwise ItemSpade decides.
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                if (repair.func_190926_b()) return false;

                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    String oreName = OreDictionary.getOreName(id);
                    if ("gemEmerald".equals(oreName)) {
                        return true;
                    }
                }
                return super.func_82789_a(toRepair, repair);
            }

        }.func_77655_b("emerald_shovel").setRegistryName("emerald_shovel")
        .func_77637_a(CreativeTabs.field_78040_i));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
            block, 0,
            new ModelResourceLocation("new_fantasy_additions:emerald_shovel", "inventory")
        );
    }
}
