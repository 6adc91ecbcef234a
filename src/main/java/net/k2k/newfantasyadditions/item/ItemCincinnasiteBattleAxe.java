/*
 * Defines a cincinnasite battle axe as a private ItemAxe subclass, queued through initElements
 * with a name and the mod's Spartan weaponry creative tab. The subclass builds its own tool
 * material, sets the axe harvest level, appends weapon-property and fireproof tooltip lines chosen
 * by func_146272_n, and accepts the "betternether:cincinnasite_forged" item for repair when that
 * item exists. registerModels binds the inventory model to the Forge-injected block field on the
 * client.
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
public class ItemCincinnasiteBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge fills this with the item registered under this name. Until then it is null, and
     * registerModels depends on it being set.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_battle_axe")
    public static final Item block = null;

    public ItemCincinnasiteBattleAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 341);
    }

    @Override
    public void initElements() {
        // The supplier defers construction, so a new ItemAxeCustom and its material are created
        // each time the supplier is invoked.
        elements.items.add(() ->
                ((new ItemAxeCustom()).func_77655_b("cincinnasite_battle_axe")
                        .setRegistryName("cincinnasite_battle_axe")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_battle_axe", "inventory"));
    }

    /**
     * Private subclass that carries the material, tooltip and repair rules for this axe.
     */
    private static class ItemAxeCustom extends ItemAxe {
        protected ItemAxeCustom() {
            // Material arguments are harvest level 3, 1049 uses, efficiency 14, damage 13.5 and
            // enchantability 10. The 13.5f and -3f values go to the ItemAxe constructor alongside
            // the material.
            super(EnumHelper.addToolMaterial("CINCINNASITE_BATTLE_AXE", 3, 1049, 14f, 13.5f, 10), 13.5f, -3f);
            // Sets the "axe" class to level 3 after the superclass constructor has run.
            setHarvestLevel("axe", 3);
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
            // The inherited tooltip lines are added first, so the two lines below come after them.
            super.func_77624_a(stack, worldIn, list, flagIn);
            // Read once per call. It picks the full fireproof text when true and the short text
            // otherwise.
            boolean isShift = GuiScreen.func_146272_n();
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
            if(isShift)
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
            else
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));

        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // The item is looked up by name on every call. A null result makes the check fall
            // through to the ItemAxe rule.
            Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");
            if(cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged) {
                return true;
            }

            return super.func_82789_a(toRepair, repair);
        }
    }
}
