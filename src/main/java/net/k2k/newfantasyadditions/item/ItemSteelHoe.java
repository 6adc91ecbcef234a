/*
 * Registers a steel hoe as an anonymous ItemHoe and binds its inventory model. The supplier queued
 * by initElements builds the hoe with its own tool material, overrides its tool classes and repair
 * check, then sets its name, registry name and creative tab. The client model binding uses the
 * item that Forge injects into block under the same registry name. Repair accepts a non-empty
 * stack with the ore name ingotSteel and otherwise uses the base check.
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
public class ItemSteelHoe extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge fills this field with the registered steel_hoe item. It stays null until injection,
     * and registerModels relies on it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:steel_hoe")
    public static final Item block = null;

    public ItemSteelHoe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 659);
    }

    @Override
    public void initElements() {
        // The hoe is built only when the elements holder calls this supplier. Its material has
        // damage 2.0, and its harvest level, uses, efficiency and enchantability match the steel
        // axe's.
        elements.items.add(() ->
                new ItemHoe(
                        EnumHelper.addToolMaterial("STEEL_HOE", 3, 1000, 7f, 2.0f, 14)
                ) {
                    @Override
                    public Set<String> getToolClasses(ItemStack stack) {
                        // The raw map is used only for its keys, so the returned set is just hoe
                        // and the 3 stored with it is never returned.
                        HashMap ret = new HashMap();
                        ret.put("hoe", 3);
                        return ret.keySet();
                    }

                    @Override
                    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                        // An empty repair stack is rejected at once, with no ore lookup.
                        if (repair.func_190926_b()) return false;

                        // Each ore id of the stack is turned into its name and compared with
                        // ingotSteel. A stack with no ore ids skips the loop and uses the base
                        // check.
                        int[] oreIDs = OreDictionary.getOreIDs(repair);
                        for (int id : oreIDs) {
                            String oreName = OreDictionary.getOreName(id);
                            if ("ingotSteel".equals(oreName)) {
                                return true;
                            }
                        }

                        // если ничего не совпало — fallback на стандартную логику
                        return super.func_82789_a(toRepair, repair);
                    }
                }.func_77655_b("steel_hoe")
                        .setRegistryName("steel_hoe")
                        .func_77637_a(CreativeTabs.field_78040_i));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:steel_hoe", "inventory"));
    }
}
