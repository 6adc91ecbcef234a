/*
 * Registers a battle axe built on the vanilla ItemAxe and places it on the Spartan-weaponry tab.
 * Its tool material is created in the constructor, it gets harvest level 3 for the axe class, and
 * it has a tooltip and an extra repair item. initElements sets the translation key, registry name
 * and tab on each new instance inside the supplier. registerModels binds the inventory model to
 * block, which the registry holder fills under the same name. Unlike the Spartan-based items, the
 * tooltip is built here directly: base lines first, then a weapon-properties line and a fireproof
 * line.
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCincinnasiteRubyBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_ruby_battle_axe")
    public static final Item block = null;

    public ItemCincinnasiteRubyBattleAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 351);
    }

    @Override
    public void initElements() {
        // Each setter returns the item, so the whole chain yields the object the supplier hands to
        // registration.
        elements.items.add(() -> new ItemAxeCustom()
                .func_77655_b("cincinnasite_ruby_battle_axe")
                .setRegistryName("cincinnasite_ruby_battle_axe")
                .func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_ruby_battle_axe", "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe {
        protected ItemAxeCustom() {
            // The attack value 17 goes both to the material and to the ItemAxe constructor; a new
            // material entry is created with each instance.
            super(EnumHelper.addToolMaterial("CINCINNASITE_RUBY_BATTLE_AXE", 3, 2048, 14F, 17F, 10), 17F, -3.0F);

            setHarvestLevel("axe", 3);
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
            // Base lines are added first so the custom lines follow them, the reverse of the
            // longbow's order.
            super.func_77624_a(stack, worldIn, list, flagIn);

            // Read once per tooltip build and used only to choose the full or the short fireproof
            // text.
            boolean isShift = GuiScreen.func_146272_n();
            // Always added, whatever isShift is.
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
            if(isShift)
            {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
            }
            else
            {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
            }
        }

        public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
        {
            Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");

            // A matching forged cincinnasite item returns true; otherwise ItemAxe decides.
            if(cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged)
                return true;

            return super.func_82789_a(toRepair, repair);
        }
    }
}
