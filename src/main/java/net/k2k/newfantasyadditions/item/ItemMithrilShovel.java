/*
 * Registers the mithril shovel as an ItemSpade subclass built in a supplier from initElements. The
 * item has its own MITHRIL_SHOVEL material, a single shovel tool class, ore-dictionary repair and
 * a preset field_185065_c, and it is named mithril_shovel and put in the Aether additions tab.
 * registerModels binds the inventory model to block, which Forge fills by the name
 * new_fantasy_additions:mithril_shovel. The registry name in the chain must match that path, or
 * block is not filled.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class ItemMithrilShovel extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:mithril_shovel")
    public static final Item block = null;

    public ItemMithrilShovel(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 540);
    }

    @Override
    public void initElements() {
        // The figures are the same as the pickaxe's: harvest level 5, 2080 uses, efficiency 12,
        // damage 11 and enchantability 20. Because the call sits inside the supplier, the material
        // is added on every supplier call.
        elements.items.add(() -> new ItemSpade(EnumHelper.addToolMaterial(
                "MITHRIL_SHOVEL", 5, 2080, 12F, 11F, 20)) {
                    @Override
                    public Set<String> getToolClasses(ItemStack stack) {
                        // Only the key set is returned, so the result is just "shovel". The 5
                        // stored with it is not passed on.
                        HashMap<String, Integer> ret = new HashMap<>();
                        ret.put("shovel", 5);
                        return ret.keySet();
                    }

                    @Override
                    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                        // Empty stacks are refused before the ore lookup. The first ore name equal
                        // to ingotMithril ends the loop with true, and if none matches, the
                        // ItemSpade rule decides.
                        if (repair.func_190926_b()) {
                            return false;
                        } else {
                            int[] ids = OreDictionary.getOreIDs(repair);
                            for (int id : ids) {
                                String name = OreDictionary.getOreName(id);
                                if ("ingotMithril".equals(name))
                                    return true;
                            }
                            return super.func_82789_a(toRepair, repair);
                        }
                    }

                    {
                        // The instance initializer runs after the ItemSpade constructor, so -3f
                        // overrides the value that constructor set; the pickaxe uses -2.8f at this
                        // point.
                        this.field_185065_c = -3f;
                    }
                }.func_77655_b("mithril_shovel").setRegistryName("mithril_shovel")
                .func_77637_a(TabNewFantasyAetherAdditions.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:mithril_shovel", "inventory"));
    }
}
