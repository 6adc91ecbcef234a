/*
 * Registers an axe whose tool material is created in place with harvest level 3, 1900 uses,
 * efficiency 6, damage 11 and enchantability 18, and which also repairs with any ore-dictionary
 * ingotObsidian item. initElements stores a supplier that builds the item, Forge then injects the
 * registered item into the block field, and registerModels binds the inventory model to that
 * field, so it must run after injection.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemObsidianAxe extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge fills this by registry name once the item is registered; the null initializer keeps
     * the compiler from treating the field as a constant.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_axe")
    public static final Item block = null;

    public ItemObsidianAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 554);
    }

    @Override
    public void initElements() {
        // The lambda is only stored here, so the tool material and the item are created when the
        // supplier is invoked.
        this.elements.items.add(() -> (Item) new ItemAxeCustom().func_77655_b("obsidian_axe")
                                                                .setRegistryName("obsidian_axe")
                                                                .func_77637_a(CreativeTabs.field_78040_i));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Maps metadata 0, the only variant, to the inventory model of the same name.
        ModelLoader.setCustomModelResourceLocation(block, 0,
                                                   new ModelResourceLocation("new_fantasy_additions:obsidian_axe",
                                                                             "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe {
        protected ItemAxeCustom() {
            // The ItemAxe constructor takes 11.0f and -3.2f as its own damage and speed values,
            // apart from the material's numbers.
            super(EnumHelper.addToolMaterial("OBSIDIAN_AXE", 3, 1900, 6f, 11f, 18), 11.0f, -3.2f);
            this.setHarvestLevel("axe", 3);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Returns false at once when func_190926_b reports true for the repair stack, before
            // any ore lookup.
            if (repair.func_190926_b()) return false;
            int[] oreIDs = OreDictionary.getOreIDs(repair);
            for (int id : oreIDs) {
                String oreName = OreDictionary.getOreName(id);
                // A stack whose ore names are plankWood then ingotObsidian returns true on the
                // second ID; a stack with no ore IDs skips the loop and falls through to the
                // superclass check.
                if ("ingotObsidian".equals(oreName)) return true;
            }
            return super.func_82789_a(toRepair, repair);
        }
    }
}
