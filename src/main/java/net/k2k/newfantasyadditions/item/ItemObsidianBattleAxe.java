/*
 * Registers an obsidian battle axe in the Spartan weaponry tab, built on a new tool material with
 * harvest level 3, 1900 uses, efficiency 6, damage 14 and enchantability 18. A supplier queued in
 * initElements builds the item, Forge injects the registered instance into block, and
 * registerModels binds its model after that. The item adds a two-line tooltip whose second line
 * depends on the shift check, and it accepts ingotObsidian items for repair besides what ItemAxe
 * allows.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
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
public class ItemObsidianBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Injected by Forge from the registry; it stays null until the item is registered, and
     * registerModels reads it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_battle_axe")
    public static final Item block = null;

    public ItemObsidianBattleAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 555);
    }

    @Override
    public void initElements() {
        // Stored as a supplier, so nothing is constructed until the list is consumed.
        this.elements.items.add(() -> (Item) new ItemAxeCustom().func_77655_b("obsidian_battle_axe")
                                                                .setRegistryName("obsidian_battle_axe")
                                                                .func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                                                   new ModelResourceLocation("new_fantasy_additions:obsidian_battle_axe",
                                                                             "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe {
        protected ItemAxeCustom() {
            // ItemAxe receives 15.0f as damage and -3.2f as speed; the material's own damage value
            // is 14.
            super(EnumHelper.addToolMaterial("OBSIDIAN_BATTLE_AXE", 3, 1900, 6f, 14, 18), 15.0f, -3.2f);
            this.setHarvestLevel("axe", 3);
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
            // The superclass lines come first, so the weapon lines are always appended after them.
            super.func_77624_a(stack, worldIn, list, flagIn);

            // Read once per tooltip build, so the chosen line follows the key state at that
            // moment.
            boolean isShift = GuiScreen.func_146272_n();

            // Added in both branches, so each tooltip gets exactly two extra lines.
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));

            // The full fireproof text is shown only while the check is true; otherwise the short
            // text takes its place.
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
                String oreName = OreDictionary.getOreName(id);
                // The first ore ID named ingotObsidian ends the scan with true; with no match the
                // ItemAxe rule decides.
                if ("ingotObsidian".equals(oreName)) return true;
            }
            return super.func_82789_a(toRepair, repair);
        }
    }
}
