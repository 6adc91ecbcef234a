// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.layers.LayerArmorBase (not the real class).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Keeps the leggings and armour models (built by initArmor in the constructor); draws nothing. */
public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase> {
	protected T field_177189_c;
	protected T field_177186_d;
	private final RenderLivingBase<?> renderer;

	public LayerArmorBase(RenderLivingBase<?> rendererIn) {
		this.renderer = rendererIn;
		func_177177_a();
	}

	protected abstract void func_177177_a();

	/** The armour texture, as Forge picks it: the item's getArmorTexture, else <domain>:textures/models/armor/<material>_layer_1|2[_type].png. */
	public ResourceLocation getArmorResource(Entity entity, ItemStack stack, EntityEquipmentSlot slot, String type) {
		String texture = ((ItemArmor) stack.func_77973_b()).getArmorMaterial().getName();
		String domain = "minecraft";
		int idx = texture.indexOf(':');
		if (idx != -1) {
			domain = texture.substring(0, idx);
			texture = texture.substring(idx + 1);
		}
		String path = String.format("%s:textures/models/armor/%s_layer_%d%s.png", domain, texture, slot == EntityEquipmentSlot.LEGS ? 2 : 1, type == null ? "" : "_" + type);
		String custom = stack.func_77973_b().getArmorTexture(stack, entity, slot, type);
		// Forge caches each armour texture location by its path; this stub builds a new
		// ResourceLocation on every call.
		return new ResourceLocation(custom != null ? custom : path);
	}

	/**
	 * Vanilla draws the chest, legs, feet and head armour models here; this stub draws nothing.
	 */
	@Override
	public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	}

	@Override
	public boolean func_177142_b() {
		return false;
	}
}
