/*
 * Registers an obsidian katana built on ItemBaseKatana with a new material of harvest level 3,
 * 1900 uses, efficiency 6, damage 9 and enchantability 16. ItemCustom hands the registry name and
 * two floats to the base constructor, sets the creative tab, supplies the fireproof note through
 * addExtraNotes, and also accepts ingotObsidian for repair. initElements queues the constructor
 * reference, Forge injects the registered item into block, and registerModels then binds the
 * model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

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
public class ItemObsidianKatana extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Injected by Forge after registration; it stays null before then.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_katana")
    public static final Item block = null;

    public ItemObsidianKatana(ElementsNewFantasyAdditionsMod instance) {
        // Passes 561 to the base element, where this file's pattern would lead to 560.
        super(instance, 561);
    }

    @Override
    public void initElements() {
        // The constructor reference is stored as a supplier; nothing is built until it is invoked.
        elements.items.add(ItemCustom::new);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                                                   new ModelResourceLocation("new_fantasy_additions:obsidian_katana",
                                                                             "inventory"));
    }

    public static class ItemCustom extends ItemBaseKatana {
        public ItemCustom() {
            // The name string and the values 9.0f and -2.2f go to the base constructor, which
            // decides how they are used.
            super(EnumHelper.addToolMaterial("OBSIDIAN_KATANA", 3, 1900, 6f, 9, 16), "obsidian_katana",
                  9.0f, -2.2f);
            // Sets the creative tab after the base constructor has finished.
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
            // One fireproof line is added per call: full while isShift is true, short otherwise.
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
                // Returns true on the first ore name equal to ingotObsidian; otherwise the
                // ItemBaseKatana repair rule applies.
                if ("ingotObsidian".equals(OreDictionary.getOreName(id))) return true;
            }
            return super.func_82789_a(toRepair, repair);
        }
    }
}
