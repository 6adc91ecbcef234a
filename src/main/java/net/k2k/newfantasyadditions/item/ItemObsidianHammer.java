/*
 * Registers an obsidian hammer as an anonymous ItemBaseHammer subclass on a new material with
 * harvest level 3, 1900 uses, efficiency 6, damage 12 and enchantability 16. The subclass reports
 * pickaxe as its only tool class, adds a fireproof note through addExtraNotes and also repairs
 * with ingotObsidian. initElements queues the builder, Forge injects the registered item into
 * block, and registerModels binds the model to it afterwards.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemObsidianHammer extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Null until Forge injects the registered item; registerModels relies on it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_hammer")
    public static final Item block = null;

    public ItemObsidianHammer(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 559);
    }


    @Override
    public void initElements() {
        // The base constructor receives the material, the name string, and 12.0f and -3.4f; the
        // instance is created only when the supplier runs.
        this.elements.items.add(() -> (Item) new ItemBaseHammer(EnumHelper.addToolMaterial("OBSIDIAN_HAMMER", 3, 1900,
                                                                                           6f, 12, 16), "obsidian_hammer",
                                                                12.0f, -3.4f) {
            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key set is returned, so callers see pickaxe alone and the level 3 is
                // dropped.
                HashMap<String, Integer> ret = new HashMap<String, Integer>();
                ret.put("pickaxe", 3);
                return ret.keySet();
            }

            @Override
            protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
                // Appends a single line: the full fireproof text when isShift is true, the short
                // text otherwise.
                if (isShift) {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                } else {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
                }
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Returns false at once when func_190926_b is true for the repair stack.
                if (repair.func_190926_b()) return false;
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    // Returns true on the first match; with no ore IDs or no match, the base class
                    // decides.
                    if ("ingotObsidian".equals(OreDictionary.getOreName(id))) return true;
                }
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Maps metadata 0 to the inventory model once block is set.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:obsidian_hammer", "inventory"));
    }
}
