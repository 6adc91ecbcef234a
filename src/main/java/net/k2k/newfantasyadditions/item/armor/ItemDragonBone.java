/*
 * Defines the four-piece DRAGON_BONE armor set. initElements builds one shared material and queues
 * a DragonBoneArmor supplier per slot; Forge then fills the holder fields by registry name, and
 * registerModels binds each to its inventory model. Unlike the sets with attribute modifiers,
 * these pieces only add a fixed texture and a repair match against an item that is looked up by
 * string id at call time.
 */
package net.k2k.newfantasyadditions.item.armor;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemDragonBone extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge fills these holders after item registration; they read null before that, and
     * registerModels depends on them.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:dragon_bonehelmet")
    public static final BaseArmorItem helmet = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:dragon_bonebody")
    public static final BaseArmorItem body = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:dragon_bonelegs")
    public static final BaseArmorItem legs = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:dragon_boneboots")
    public static final BaseArmorItem boots = null;

    public ItemDragonBone(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 402);
    }

    @Override
    public void initElements() {
        // The durability factor passed below is tier * 29 = 29.
        int tier = 1;
        // ArmorMaterial reads this array by slot index, so boots get 4, leggings 5, chestplate 7
        // and helmet 4.
        int[] protection = {4, 5, 7, 4};
        int enchantWeight = 13;
        float toughness = 1.5F;

        // One DRAGON_BONE material, using the equip_chain sound, is shared by all four pieces.
        // Rendering takes the fixed path from getArmorTexture instead of this texture name.
        ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial(
                "DRAGON_BONE",
                "new_fantasy_additions:placeholder",
                tier * 29,
                protection,
                enchantWeight,
                SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_chain")),
                toughness
        );

        // The pieces differ only by slot and registry name. They carry no UUID and add no
        // attribute modifier, so they need no per-piece identifiers.
        elements.items.add(() -> new DragonBoneArmor(material, 0, EntityEquipmentSlot.HEAD, "dragon_bonehelmet"));
        elements.items.add(() -> new DragonBoneArmor(material, 0, EntityEquipmentSlot.CHEST, "dragon_bonebody"));
        elements.items.add(() -> new DragonBoneArmor(material, 0, EntityEquipmentSlot.LEGS, "dragon_bonelegs"));
        elements.items.add(() -> new DragonBoneArmor(material, 0, EntityEquipmentSlot.FEET, "dragon_boneboots"));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Each holder item's metadata 0 is bound to the inventory variant of the model with the
        // same path as its registry name.
        ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:dragon_bonehelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:dragon_bonebody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:dragon_bonelegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:dragon_boneboots", "inventory"));
    }

    /**
     * Adds only a fixed texture and a repair-item match to BaseArmorItem, with no attribute, tick,
     * rarity or tooltip overrides.
     */
    public static class DragonBoneArmor extends BaseArmorItem {

        public DragonBoneArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType, String name) {
            super(material, renderIndex, armorType);
            func_77655_b(name);
            setRegistryName(name);
            func_77637_a(TabNewFantasyItems.tab);
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            // The arguments are ignored, so every slot and layer type gets the same image.
            return "new_fantasy_additions:textures/models/armor/dragon_bone_armor.png";
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repairItem) {
            // The lookup by string id runs on every call. When it yields null, this branch never
            // matches, and only the parent's answer counts. A match compares item identity, so
            // metadata and NBT of the candidate are not examined here.
            Item dragonsBone = Item.func_111206_d("iceandfire:dragonbone");
            if (dragonsBone != null && repairItem.func_77973_b() == dragonsBone) return true;
            return super.func_82789_a(toRepair, repairItem);
        }

    }
}
