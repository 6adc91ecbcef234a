/*
 * Registers a brass battle axe: a private ItemAxe subclass, instantiated as a double-brace
 * anonymous subclass inside the supplier so its names can be set. The axe adds a flat bonus
 * against ILLAGER targets, shows a shift-dependent tooltip, and accepts "ingotBrass" ore items for
 * repair. The block field is filled by ObjectHolder injection and read by registerModels.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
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
public class ItemBrassBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:brass_battle_axe")
    public static final Item block = null;

    public ItemBrassBattleAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 315);
    }

    @Override
    public void initElements() {
        // The supplier builds the item only when invoked. The double-brace block sets both the
        // unlocalized and the registry name before the creative tab is assigned.
        elements.items.add(() -> new ItemAxeCustom() {{
            this.func_77655_b("brass_battle_axe");
            this.setRegistryName("brass_battle_axe");
        }}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:brass_battle_axe", "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe {
        protected ItemAxeCustom() {
            // The material is harvest level 2, 318 uses, efficiency 4, damage 8 and enchantability
            // 15. The ItemAxe constructor also receives 8.0 and -3.0 directly.
            super(EnumHelper.addToolMaterial("BRASS_BATTLE_AXE", 2, 318, 4.0F, 8.0F, 15), 8.0F, -3.0F);
            // Declares the "axe" tool class at harvest level 2, matching the material's level.
            this.setHarvestLevel("axe", 2);
        }

        @Override
        public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
            // ILLAGER targets take a flat 4 extra through a second func_70097_a call, made after
            // field_70172_ad is zeroed. The normal ItemAxe hit handling then still runs and
            // decides the return value.
            if (target.func_70668_bt() == EnumCreatureAttribute.ILLAGER) {
                target.field_70172_ad = 0;
                target.func_70097_a(DamageSource.func_76358_a(attacker), 4F);
            }
            return super.func_77644_a(stack, target, attacker);
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
            // Superclass lines come first, then the weapon_properties header, then the long or
            // short rogue_slayer line depending on func_146272_n().
            super.func_77624_a(stack, worldIn, list, flagIn);
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
            if (GuiScreen.func_146272_n()) {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_full"));
            } else {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_short"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // An empty stack cannot repair. Otherwise any "ingotBrass" ore name returns true, and
            // everything else falls through to the superclass.
            if (repair.func_190926_b())
                return false;
            int[] oreIDs = OreDictionary.getOreIDs(repair);
            for (int id : oreIDs) {
                if ("ingotBrass".equals(OreDictionary.getOreName(id)))
                    return true;
            }
            return super.func_82789_a(toRepair, repair);
        }
    }
}
