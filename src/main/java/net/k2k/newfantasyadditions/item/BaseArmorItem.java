/*
 * Armor item that swaps in a custom biped model looked up by item from ArmorModelRegistry, and
 * falls back to the default model when none is registered. Armor stands get a new
 * ModelArmorStandFixed carrying the custom parts. Other wearers get the registry model itself,
 * updated from the wearer's state and the default model's arm poses, with only the parts for the
 * worn slot made visible.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.model.ModelArmorStandFixed;
import net.k2k.newfantasyadditions.util.ArmorModelRegistry;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityArmorStand;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class BaseArmorItem extends ItemArmor {

    public BaseArmorItem(ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot) {
        super(material, renderIndex, slot);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public ModelBiped getArmorModel(EntityLivingBase entityLiving,
                                    ItemStack stack,
                                    EntityEquipmentSlot slot,
                                    ModelBiped defaultModel) {

        ModelBiped model = ArmorModelRegistry.getArmorModel(this);
        // No registered model means plain default armor rendering.
        if (model == null) return defaultModel;

        // --- ArmorStand-specific rendering ---
        if (entityLiving instanceof EntityArmorStand) {
            // A new model is built on every armor-stand render; its parts point at the same part
            // objects as the registry model instead of copies.
            ModelArmorStandFixed fixedModel = new ModelArmorStandFixed();
            // Copies settings from the custom model before its parts are attached.
            fixedModel.func_178686_a(model);
            fixedModel.field_78116_c = model.field_78116_c;
            fixedModel.field_78115_e = model.field_78115_e;
            fixedModel.field_178723_h = model.field_178723_h;
            fixedModel.field_178724_i = model.field_178724_i;
            fixedModel.field_178721_j = model.field_178721_j;
            fixedModel.field_178722_k = model.field_178722_k;
            fixedModel.field_178720_f = model.field_178720_f; // headwear
            return fixedModel;
        }

        // --- Player / Mob rendering ---
        model.field_78117_n = entityLiving.func_70093_af(); // sneaking
        model.field_78093_q = entityLiving.func_184218_aH(); // riding
        model.field_78091_s = entityLiving.func_70631_g_(); // baby
        model.field_187076_m = defaultModel.field_187076_m;
        model.field_187075_l = defaultModel.field_187075_l;

        boolean isHelmet = slot == EntityEquipmentSlot.HEAD;
        boolean isChestplate = slot == EntityEquipmentSlot.CHEST;
        boolean isLeggings = slot == EntityEquipmentSlot.LEGS;

        // Visibility is set per slot on every call. For example, boots show only the two leg
        // parts, and a helmet shows only the head and hat.
        model.field_78116_c.field_78806_j = isHelmet;       // HEAD
        model.field_178720_f.field_78806_j = isHelmet;      // HAT
        model.field_78115_e.field_78806_j = isChestplate;   // BODY
        model.field_178723_h.field_78806_j = isChestplate;  // RIGHT ARM
        model.field_178724_i.field_78806_j = isChestplate;  // LEFT ARM
        model.field_178721_j.field_78806_j = isLeggings || slot == EntityEquipmentSlot.FEET; // RIGHT LEG + feet
        model.field_178722_k.field_78806_j = isLeggings || slot == EntityEquipmentSlot.FEET; // LEFT LEG + feet

        return model;
    }
}
