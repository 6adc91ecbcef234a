// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderArrow (not the real class).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.projectile.EntityArrow;

public abstract class RenderArrow<T extends EntityArrow> extends Render<T> {
	public RenderArrow(RenderManager renderManagerIn) {
		super(renderManagerIn);
	}
}
