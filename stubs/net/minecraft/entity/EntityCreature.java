// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityCreature (not the real class).
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A pathfinding mob. The stand-in has no home restriction: every position is within home range. */
public abstract class EntityCreature extends EntityLiving {
	public EntityCreature(World world) {
		super(world);
	}

	public float func_180484_a(BlockPos pos) {
		return 0.0F;
	}

}
