// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelRenderer (not the real class).
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

/** A model part: rotation point and angles, boxes and child parts; rendering draws nothing. */
public class ModelRenderer {
	public float textureWidth;
	public float textureHeight;
	private int textureOffsetX;
	private int textureOffsetY;
	public float rotationPointX;
	public float field_78797_d;
	public float rotationPointZ;
	public float field_78795_f;
	public float field_78796_g;
	public float field_78808_h;
	public boolean mirror;
	public boolean field_78806_j = true;
	public List<ModelBox> field_78804_l = new ArrayList<>();
	public List<ModelRenderer> childModels;
	public final String boxName;

	public ModelRenderer(ModelBase model, String boxNameIn) {
		this.textureWidth = model.field_78090_t;
		this.textureHeight = model.field_78089_u;
		this.boxName = boxNameIn;
		model.boxList.add(this);
	}

	public ModelRenderer(ModelBase model) {
		this(model, null);
	}

	public ModelRenderer(ModelBase model, int texOffX, int texOffY) {
		this(model);
		setTextureOffset(texOffX, texOffY);
	}

	public void func_78792_a(ModelRenderer renderer) {
		if (childModels == null) childModels = new ArrayList<>();
		childModels.add(renderer);
	}

	public ModelRenderer setTextureOffset(int x, int y) {
		this.textureOffsetX = x;
		this.textureOffsetY = y;
		return this;
	}

	public void addBox(float offX, float offY, float offZ, int width, int height, int depth, float scaleFactor) {
		field_78804_l.add(new ModelBox(this, textureOffsetX, textureOffsetY, offX, offY, offZ, width, height, depth, scaleFactor, mirror));
	}

	public void func_78793_a(float x, float y, float z) {
		this.rotationPointX = x;
		this.field_78797_d = y;
		this.rotationPointZ = z;
	}

	/**
	 * Draws nothing, whereas vanilla renders the part's boxes and children with its rotation;
	 * postRender below likewise applies no transform.
	 */
	public void func_78785_a(float scale) {
	}

	public void func_78794_c(float scale) {
	}
}
