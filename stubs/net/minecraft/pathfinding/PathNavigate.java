// Plain stand-in for Minecraft 1.12.2's net.minecraft.pathfinding.PathNavigate (not the real class).
package net.minecraft.pathfinding;

import java.util.Collections;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Navigation by straight lines: a path is the target point itself, and following it hands that
 * point to the mob's move helper each tick until the mob is there. A path that makes no progress
 * for 100 ticks is dropped.
 */
public abstract class PathNavigate {
	protected EntityLiving field_75515_a;
	protected World field_75513_b;
	protected Path field_75514_c;
	protected double field_75511_d;
	protected NodeProcessor nodeProcessor;
	private int totalTicks, ticksAtLastPos;
	private Vec3d lastPosCheck = Vec3d.ZERO;

	public PathNavigate(EntityLiving entity, World world) {
		this.field_75515_a = entity;
		this.field_75513_b = world;
		this.nodeProcessor = this.createNodeProcessor();
	}

	protected abstract NodeProcessor createNodeProcessor();

	protected abstract boolean func_75485_k();

	protected abstract Vec3d getEntityPosition();

	public NodeProcessor func_189566_q() {
		return this.nodeProcessor;
	}

	public void func_75489_a(double speed) {
		this.field_75511_d = speed;
	}

	public Path func_75488_a(double x, double y, double z) {
		// The y coordinate is truncated here rather than floored, so y = -0.5 gives block 0;
		// Minecraft's BlockPos(double, double, double) floors it to -1.
		return this.func_179680_a(new BlockPos(MathHelper.func_76128_c(x), (int) y, MathHelper.func_76128_c(z)));
	}

	public Path func_179680_a(BlockPos pos) {
		if (!this.func_75485_k())
			return null;
		return new Path(Collections.singletonList(new Vec3d(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D)));
	}

	public Path func_75494_a(Entity entity) {
		if (!this.func_75485_k())
			return null;
		return new Path(Collections.singletonList(new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v)));
	}

	public boolean func_75492_a(double x, double y, double z, double speed) {
		return this.func_75484_a(this.func_75488_a(x, y, z), speed);
	}

	public boolean func_75497_a(Entity entity, double speed) {
		return this.func_75484_a(this.func_75494_a(entity), speed);
	}

	public boolean func_75484_a(Path path, double speed) {
		if (path == null || path.getCurrentPathLength() == 0) {
			this.field_75514_c = null;
			return false;
		}
		this.field_75514_c = path;
		this.field_75511_d = speed;
		this.ticksAtLastPos = this.totalTicks;
		this.lastPosCheck = this.getEntityPosition();
		return true;
	}

	public Path func_75505_d() {
		return this.field_75514_c;
	}

	public void func_75501_e() {
		++this.totalTicks;
		if (this.func_75500_f() || !this.func_75485_k())
			return;
		this.pathFollow();
		if (this.func_75500_f())
			return;
		Vec3d p = this.field_75514_c.getCurrentPos();
		this.field_75515_a.func_70605_aq().func_75642_a(p.field_72450_a, p.field_72448_b, p.field_72449_c, this.field_75511_d);
	}

	protected void pathFollow() {
		Vec3d pos = this.getEntityPosition();
		Vec3d p = this.field_75514_c.getCurrentPos();
		float w = this.field_75515_a.field_70130_N;
		double reach = w > 0.75F ? w / 2.0F : 0.75F - w / 2.0F;
		if (Math.abs(pos.field_72450_a - p.field_72450_a) < reach && Math.abs(pos.field_72449_c - p.field_72449_c) < reach
				&& Math.abs(pos.field_72448_b - p.field_72448_b) < this.verticalReach())
			this.field_75514_c.incrementPathIndex();
		if (this.totalTicks - this.ticksAtLastPos > 100) {
			if (pos.squareDistanceTo(this.lastPosCheck) < 2.25D)
				this.func_75499_g();
			this.ticksAtLastPos = this.totalTicks;
			this.lastPosCheck = pos;
		}
	}

	protected double verticalReach() {
		return 1.0D;
	}

	public boolean func_75500_f() {
		return this.field_75514_c == null || this.field_75514_c.isFinished();
	}

	public void func_75499_g() {
		this.field_75514_c = null;
	}

	protected boolean isInLiquid() {
		return this.field_75515_a.func_70090_H() || this.field_75515_a.func_180799_ab();
	}
}
