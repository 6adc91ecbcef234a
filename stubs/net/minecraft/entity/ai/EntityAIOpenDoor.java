// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIOpenDoor (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

/** Opens the door in front; with closeDoor it shuts it again when done. */
public class EntityAIOpenDoor extends EntityAIDoorInteract {
	private final boolean closeDoor;

	public EntityAIOpenDoor(EntityLiving entity, boolean shouldClose) {
		super(entity);
		this.closeDoor = shouldClose;
	}

	@Override
	public void func_75249_e() {
		super.func_75249_e();
		this.toggleDoor(true);
	}

	@Override
	public void func_75251_c() {
		if (this.closeDoor)
			this.toggleDoor(false);
	}
}
