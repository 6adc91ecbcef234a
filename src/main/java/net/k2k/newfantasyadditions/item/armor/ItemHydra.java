/*
 * Builds a third four-piece armor set that adds no attribute modifiers or tick logic; each piece
 * only sets rarity, texture, tooltip and repair item. initElements registers a shared material and
 * one supplier per piece. Forge fills the static holders, and registerModels binds them to
 * inventory models. The tooltip changes with GuiScreen.func_146272_n(), and repair accepts
 * ItemHydraScale.block.
 */
package net.k2k.newfantasyadditions.item.armor;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.k2k.newfantasyadditions.item.ItemHydraScale;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemHydra extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Stays null until Forge injects the item whose registry name matches, so registerModels must
     * run after registration.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:hydrahelmet")
    public static final Item helmet = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:hydrabody")
    public static final Item body = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:hydralegs")
    public static final Item legs = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:hydraboots")
    public static final Item boots = null;

    public ItemHydra(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 511);
    }

    @Override
    public void initElements() {
        // Reduction values are indexed feet, legs, chest, head: boots 3, leggings 5, chestplate 7,
        // helmet 4. 30 scales durability, 17 is enchantability and 1.5 the toughness.
        ItemArmor.ArmorMaterial armorMaterial = EnumHelper.addArmorMaterial("HYDRA", "new_fantasy_additions:placeholder", 30, new int[]{3, 5, 7, 4}, 17, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_chain")), 1.5F);
        // The pieces differ only in slot and name. Each name must match a holder id so that
        // injection and model binding find the item.
        elements.items.add(() -> new HydraArmor(armorMaterial, 0, EntityEquipmentSlot.HEAD,
                "hydrahelmet"));
        elements.items.add(() -> new HydraArmor(armorMaterial, 0, EntityEquipmentSlot.CHEST,
                "hydrabody"));
        elements.items.add(() -> new HydraArmor(armorMaterial, 0, EntityEquipmentSlot.LEGS,
                "hydralegs"));
        elements.items.add(() -> new HydraArmor(armorMaterial, 0, EntityEquipmentSlot.FEET,
                "hydraboots"));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:hydrahelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:hydrabody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:hydralegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:hydraboots", "inventory"));
    }

    public static class HydraArmor extends BaseArmorItem
    {
        public HydraArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot equipmentSlot, String name)
        {
            super(material, renderIndex, equipmentSlot);
            func_77655_b(name);
            setRegistryName(name);
            func_77637_a(TabNewFantasyItems.tab);
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.UNCOMMON;
        }


        /**
         * Every piece uses one texture file regardless of stack, entity, slot or type.
         */
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            return "new_fantasy_additions:textures/models/armor/hydra_armor.png";
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
            // After the inherited lines and the short description, exactly one of two lines
            // follows: the full text when GuiScreen.func_146272_n() is true, otherwise the
            // item_sheak_info hint.
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.hydra_armor_info"));
            if (GuiScreen.func_146272_n()){
                tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.hydra_armor_info_full"));
            }else{
                tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.item_sheak_info"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // A stack of ItemHydraScale.block repairs without asking super, and any other stack is
            // judged by super.
            return repair.func_77973_b() == ItemHydraScale.block || super.func_82789_a(toRepair, repair);
        }
    }

}
