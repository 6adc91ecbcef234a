/*
 * Defines a bronze shovel with the same layout as the bronze pickaxe, built on ItemSpade instead.
 * initElements queues a supplier that creates a fresh tool material and an anonymous ItemSpade
 * subclass, then names it and assigns a vanilla creative tab. The subclass sets field_185065_c to
 * -3f, reports only the "shovel" tool class, and treats anything registered as "ingotBronze" as
 * repair material. Forge injects the registered item into the block field, which registerModels
 * uses on the client to attach the inventory model.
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
public class ItemBronzeShovel extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Stays null until Forge injects the item registered under this name, so it is only usable
     * after registration.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:bronze_shovel")
    public static final Item block = null;

    public ItemBronzeShovel(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 337);
    }

    @Override
    public void initElements() {
        // Same material numbers as the pickaxe under the name "BRONZE_SHOVEL": level 3, 720 uses,
        // efficiency 7, damage 2.5, enchantability 14. The item is built only when the supplier is
        // called.
        elements.items.add(() -> ((Item) new ItemSpade(EnumHelper.addToolMaterial("BRONZE_SHOVEL", 3, 720, 7f, 2.5f, 14)) {
            {
                // This initializer runs after the ItemSpade constructor, so -3f overrides the
                // value that constructor left in the field.
                this.field_185065_c = -3f;
            }
            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // The returned set holds only "shovel".
                HashMap<String, Integer> ret = new HashMap<String, Integer>();
                // The map value 3 is discarded because only keySet() leaves the method.
                ret.put("shovel", 3);
                return ret.keySet();
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Returning false early keeps empty stacks out of the ore lookup.
                if (repair.func_190926_b()) {
                    return false;
                }

                // The stack's ore IDs are scanned in order, and the first ID whose name equals
                // "ingotBronze" ends the loop with true.
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    String oreName = OreDictionary.getOreName(id);
                    if ("ingotBronze".equals(oreName)) {
                        return true;
                    }
                }

                // Reached only when no ore name matched, deferring to the ItemSpade repair rule.
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("bronze_shovel").setRegistryName("bronze_shovel")).func_77637_a(CreativeTabs.field_78040_i));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:bronze_shovel", "inventory"));
    }

}
