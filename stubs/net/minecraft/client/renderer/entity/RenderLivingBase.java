// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderLivingBase (not the real class).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

/** Keeps its main model and layers; draws nothing. */
public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
	protected ModelBase field_77045_g;
	protected List<LayerRenderer<T>> layerRenderers = new ArrayList<>();

	public RenderLivingBase(RenderManager renderManagerIn, ModelBase modelBaseIn, float shadowSizeIn) {
		super(renderManagerIn);
		this.field_77045_g = modelBaseIn;
		this.shadowSize = shadowSizeIn;
	}

	@SuppressWarnings("unchecked")
	public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer) {
		return layerRenderers.add((LayerRenderer<T>) layer);
	}

	public List<LayerRenderer<T>> getLayerRenderers() {
		return layerRenderers;
	}

	public ModelBase func_177087_b() {
		return field_77045_g;
	}

	protected void func_77041_b(T entity, float partialTickTime) {
	}

	/**
	 * Vanilla turns the model by the entity's yaw and tips it over while it is dying; this stub
	 * applies no rotation.
	 */
	protected void func_77043_a(T entity, float ageInTicks, float rotationYaw, float partialTicks) {
	}
}
