// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderSnowball (not the real class).
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.RenderItem;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

/** Shows a projectile as an item; keeps the item; draws nothing. */
public class RenderSnowball<T extends Entity> extends Render<T> {
	protected final Item item;
	private final RenderItem itemRenderer;

	public RenderSnowball(RenderManager renderManagerIn, Item itemIn, RenderItem itemRendererIn) {
		super(renderManagerIn);
		this.item = itemIn;
		this.itemRenderer = itemRendererIn;
	}

	public ItemStack func_177082_d(T entity) {
		return new ItemStack(item);
	}

	@Override
	protected ResourceLocation func_110775_a(T entity) {
		return new ResourceLocation("textures/atlas/blocks.png");
	}
}
