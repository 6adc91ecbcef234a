// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIMoveIndoors (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;

/** Vanilla heads for the nearest village door at night or in rain; the stand-in has no villages, so it never starts. */
public class EntityAIMoveIndoors extends EntityAIBase {
	public EntityAIMoveIndoors(EntityCreature entity) {
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a() {
		return false;
	}
}
