/*
 * Registers the phoenix battle axe, a private ItemAxe subclass that sets struck targets alight,
 * shows a shift-dependent tooltip and accepts "ingotPhoenix" ore-dictionary items for repair.
 * initElements queues a supplier that builds ItemAxeCustom and chains its translation key,
 * registry name and creative tab. registerModels later binds the inventory model through the
 * ObjectHolder field, which is only populated once registration has run. Unlike the sword-based
 * items in this package, damage and speed come from the ItemAxe constructor, not from an attribute
 * override.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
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
public class ItemPhoenixBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement
{
    /**
     * Null until Forge injects the item registered as phoenix_battle_axe.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:phoenix_battle_axe")
    public static final Item block = null;

    public ItemPhoenixBattleAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 575);
    }

    @Override
    public void initElements()
    {
        // Building happens inside the supplier, so ItemAxeCustom and its tool material only come
        // into being when the item list is consumed.
        elements.items.add(() -> new ItemAxeCustom().func_77655_b("phoenix_battle_axe").setRegistryName("phoenix_battle_axe").func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:phoenix_battle_axe", "inventory"));
    }

    /**
     * Named subclass whose constructor passes explicit damage and speed to ItemAxe; it carries all
     * of the axe's custom behaviour.
     */
    private static class ItemAxeCustom extends ItemAxe
    {
        protected ItemAxeCustom() {
            // Material: harvest level 4, 2480 uses, efficiency 14, damage 24, enchantability 28;
            // the separate 24F and -3F are the axe's own damage and speed, so a player swings at 4
            // - 3 = 1 per second.
            super(EnumHelper.addToolMaterial("PHOENIX_BATTLE_AXE", 4, 2480, 14F, 24F, 28), 24F, -3F);
            // Lets the axe break axe-class blocks up to harvest level 4, the same level as its
            // material.
            this.setHarvestLevel("axe", 4);
        }

        @Override
        public EnumRarity func_77613_e(ItemStack itemstack)
        {
            // Every stack reports UNCOMMON, whatever its enchantments or damage.
            return EnumRarity.UNCOMMON;
        }

        @Override
        public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
            // Sets the target on fire; fire-immune targets take magic damage instead
            if (!target.func_70045_F()) target.func_70015_d(10);
            else {
                // The melee hit that triggered this call has just set the target's post-hit
                // immunity ticks; zeroing them lets the 4-point magic damage that follows land
                // instead of being ignored.
                target.field_70172_ad = 0;
                target.func_70097_a(DamageSource.field_76376_m, 4F);
            }

            // The parent's hit handling, including its durability cost, runs after either branch.
            return super.func_77644_a(stack, target, attacker);
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
            // The parent's lines come first, followed by a properties header and then three
            // property lines.
            super.func_77624_a(stack, worldIn, list, flagIn);
            // Read on every tooltip build, so the lines switch between the _full and _short keys
            // as soon as shift is pressed or released.
            boolean isShift = GuiScreen.func_146272_n();

            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
            if(isShift)
            {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_full"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_full"));
            }
            else
            {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_short"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_short"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Guard against empty stacks before any ore-dictionary lookup.
            if (repair.func_190926_b()) return false;

            // Any one "ingotPhoenix" name among the stack's ore ids repairs the axe; otherwise the
            // parent's rule applies.
            int[] oreIDs = OreDictionary.getOreIDs(repair);
            for (int id : oreIDs) {
                String oreName = OreDictionary.getOreName(id);
                if ("ingotPhoenix".equals(oreName)) return true;
            }

            return super.func_82789_a(toRepair, repair);
        }
    }
}
