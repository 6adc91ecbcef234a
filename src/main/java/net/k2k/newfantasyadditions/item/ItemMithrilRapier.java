/*
 * Registers the mithril rapier. initElements queues a supplier that builds an ItemBaseRapier
 * subclass with a fresh MITHRIL_RAPIER material, a sword tool class and ore-dictionary repair, and
 * places it in the Spartan Weaponry tab. registerModels binds the inventory model to block, which
 * Forge fills from the name new_fantasy_additions:mithril_rapier. The model call therefore depends
 * on the item being registered under that name.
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
public class ItemMithrilRapier extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:mithril_rapier")
    public static final Item block = null;

    public ItemMithrilRapier(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 536);
    }

    @Override
    public void initElements() {

        // The 12f passed to ItemBaseRapier repeats the material's damage figure of 12. The
        // material itself is added anew on every supplier call.
        elements.items.add(() -> new ItemBaseRapier(EnumHelper.addToolMaterial("MITHRIL_RAPIER", 5, 2080, 12f, 12f, 20),
                "mithril_rapier", 12f, -1.6f) {
            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key set is returned, so the result is the single class sword and the 5
                // is not passed on.
                HashMap<String, Integer> ret = new HashMap<>();
                ret.put("sword", 5);
                return ret.keySet();
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Empty stacks fail at once. A stack with ingotMithril among its ore names passes,
                // and any other stack falls through to ItemBaseRapier's check.
                if (repair.func_190926_b()) return false;
                int[] ids = OreDictionary.getOreIDs(repair);
                for (int id : ids) {
                    if ("ingotMithril".equals(OreDictionary.getOreName(id))) return true;
                }
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_rapier", "inventory"));
    }
}
