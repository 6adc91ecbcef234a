// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBiped (not the real class).
package net.minecraft.client.model;

/** The vanilla biped parts with their boxes and rotation points; draws nothing. */
public class ModelBiped extends ModelBase {
	/**
	 * Parts get the same boxes, texture offsets and rotation points as vanilla, but no render or
	 * setRotationAngles is overridden, so the angles stay zero, unlike vanilla's biped, which
	 * poses head, arms and legs each frame.
	 */
	public ModelRenderer field_78116_c;
	public ModelRenderer field_178720_f;
	public ModelRenderer field_78115_e;
	public ModelRenderer field_178723_h;
	public ModelRenderer field_178724_i;
	public ModelRenderer field_178721_j;
	public ModelRenderer field_178722_k;
	public ModelBiped.ArmPose field_187075_l = ArmPose.EMPTY;
	public ModelBiped.ArmPose field_187076_m = ArmPose.EMPTY;
	public boolean field_78117_n;

	public ModelBiped() {
		this(0.0F);
	}

	public ModelBiped(float modelSize) {
		this(modelSize, 0.0F, 64, 32);
	}

	public ModelBiped(float modelSize, float p, int textureWidthIn, int textureHeightIn) {
		this.field_78090_t = textureWidthIn;
		this.field_78089_u = textureHeightIn;
		field_78116_c = part(0, 0, -4, -8, -4, 8, 8, 8, modelSize, 0, p, 0);
		field_178720_f = part(32, 0, -4, -8, -4, 8, 8, 8, modelSize + 0.5F, 0, p, 0);
		field_78115_e = part(16, 16, -4, 0, -2, 8, 12, 4, modelSize, 0, p, 0);
		field_178723_h = part(40, 16, -3, -2, -2, 4, 12, 4, modelSize, -5, 2 + p, 0);
		field_178724_i = part(40, 16, -1, -2, -2, 4, 12, 4, modelSize, 5, 2 + p, 0);
		field_178721_j = part(0, 16, -2, 0, -2, 4, 12, 4, modelSize, -1.9F, 12 + p, 0);
		field_178722_k = part(0, 16, -2, 0, -2, 4, 12, 4, modelSize, 1.9F, 12 + p, 0);
	}

	private ModelRenderer part(int u, int v, float x, float y, float z, int dx, int dy, int dz, float size, float px, float py, float pz) {
		ModelRenderer r = new ModelRenderer(this, u, v);
		r.mirror = px > 0; // the left arm and leg are mirrored
		r.addBox(x, y, z, dx, dy, dz, size);
		r.func_78793_a(px, py, pz);
		return r;
	}

	/** Also copies the arm poses and sneaking from another biped. */
	@Override
	public void func_178686_a(ModelBase model) {
		super.func_178686_a(model);
		if (model instanceof ModelBiped) {
			ModelBiped biped = (ModelBiped) model;
			this.field_187075_l = biped.field_187075_l;
			this.field_187076_m = biped.field_187076_m;
			this.field_78117_n = biped.field_78117_n;
		}
	}

	public enum ArmPose {
		EMPTY, ITEM, BLOCK, BOW_AND_ARROW
	}
}
