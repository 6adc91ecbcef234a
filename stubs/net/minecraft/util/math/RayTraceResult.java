// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.math.RayTraceResult (not the real class).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

/**
 * No toString override here, whereas Minecraft's lists type, block position, side, hit vector and
 * entity.
 */
public class RayTraceResult {
	private BlockPos blockPos;
	public RayTraceResult.Type field_72313_a;
	public EnumFacing sideHit;
	public Vec3d hitVec;
	public Entity field_72308_g;

	public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
		this(RayTraceResult.Type.BLOCK, hitVec, side, pos);
	}

	public RayTraceResult(RayTraceResult.Type type, Vec3d hitVec, EnumFacing side, BlockPos pos) {
		field_72313_a = type;
		blockPos = pos;
		sideHit = side;
		this.hitVec = hitVec;
	}

	public RayTraceResult(Entity entity) {
		this(entity, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
	}

	public RayTraceResult(Entity entity, Vec3d hitVec) {
		field_72313_a = RayTraceResult.Type.ENTITY;
		field_72308_g = entity;
		this.hitVec = hitVec;
	}

	public BlockPos getBlockPos() {
		return blockPos;
	}

	public enum Type {
		MISS, BLOCK, ENTITY
	}
}
