// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityJumpHelper (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityJumpHelper {
	private final EntityLiving entity;
	protected boolean isJumping;

	public EntityJumpHelper(EntityLiving entity) {
		this.entity = entity;
	}

	public void func_75660_a() {
		this.isJumping = true;
	}

	public void func_75661_b() {
		this.entity.setJumping(this.isJumping);
		this.isJumping = false;
	}
}
