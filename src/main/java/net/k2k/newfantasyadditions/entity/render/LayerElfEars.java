/*
 * A client-only render layer that adds two small ear boxes to a biped renderer's head. The
 * constructor builds both boxes once on a private ModelRenderer. Each render call posts the head
 * part of the renderer's ModelBiped at the given scale between the two GlStateManager calls, then
 * renders the ears at the same scale.
 */
package net.k2k.newfantasyadditions.entity.render;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderBiped;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Pointed ears on the elf's head, drawn with the elf's own texture after the head is posted.
 */
@SideOnly(Side.CLIENT)
public class LayerElfEars implements LayerRenderer<EntityLivingBase> {
	private final RenderBiped<?> renderer;
	/**
	 * The anonymous ModelBase exists only to own this part; both boxes read the texture at offset
	 * 2, 12.
	 */
	private final ModelRenderer ears = new ModelRenderer(new ModelBase() {
	});

	public LayerElfEars(RenderBiped<?> renderer) {
		this.renderer = renderer;
		// Each ear is 1 by 3 by 1, at x -5 to -4 and 4 to 5, y -6 to -3. That places them just
		// outside a head spanning x -4 to 4, and the second box has its mirror flag set.
		ears.field_78804_l.add(new ModelBox(ears, 2, 12, -5.0F, -6.0F, -1.0F, 1, 3, 1, 0.0F, false));
		ears.field_78804_l.add(new ModelBox(ears, 2, 12, 4.0F, -6.0F, -1.0F, 1, 3, 1, 0.0F, true));
	}

	@Override
	public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks,
			float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		GlStateManager.func_179094_E();
		((ModelBiped) this.renderer.func_177087_b()).field_78116_c.func_78794_c(scale);
		this.ears.func_78785_a(scale);
		GlStateManager.func_179121_F();
	}

	@Override
	public boolean func_177142_b() {
		return true;
	}
}
