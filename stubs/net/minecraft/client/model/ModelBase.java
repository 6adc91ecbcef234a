// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBase (not the real class).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;

/** Keeps its parts (every ModelRenderer made for it) and texture size; draws nothing. */
public abstract class ModelBase {
	public float swingProgress;
	public boolean field_78093_q;
	public boolean field_78091_s = true;
	public List<ModelRenderer> boxList = new ArrayList<>();
	public int field_78090_t = 64;
	public int field_78089_u = 32;

	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
	}

	public void func_78087_a(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor, Entity entity) {
	}

	public void func_178686_a(ModelBase model) {
		this.swingProgress = model.swingProgress;
		this.field_78093_q = model.field_78093_q;
		this.field_78091_s = model.field_78091_s;
	}
}
