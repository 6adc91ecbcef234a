// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.Render (not the real class).
package net.minecraft.client.renderer.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

/** Keeps its manager and shadow size; draws nothing. */
public abstract class Render<T extends Entity> {
	protected final RenderManager renderManager;
	protected float shadowSize;

	protected Render(RenderManager renderManager) {
		this.renderManager = renderManager;
	}

	@Nullable
	protected abstract ResourceLocation func_110775_a(T entity);

	/** The texture the renderer would bind for the entity. */
	@Nullable
	public ResourceLocation getTexture(T entity) {
		return func_110775_a(entity);
	}

	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
	}
}
