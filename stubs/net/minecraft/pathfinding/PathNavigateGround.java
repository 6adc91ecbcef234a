// Plain stand-in for Minecraft 1.12.2's net.minecraft.pathfinding.PathNavigateGround (not the real class).
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Walks on the ground: a target in the air is moved down to the ground; a mob blocked sideways jumps. */
public class PathNavigateGround extends PathNavigate {
	public PathNavigateGround(EntityLiving entity, World world) {
		super(entity, world);
	}

	@Override
	protected NodeProcessor createNodeProcessor() {
		WalkNodeProcessor processor = new WalkNodeProcessor();
		processor.func_186316_c(true);
		return processor;
	}

	@Override
	protected boolean func_75485_k() {
		// Liquid counts here even with swimming off; vanilla also needs the mob able to swim.
		return this.field_75515_a.field_70122_E || this.isInLiquid() || this.field_75515_a.func_184218_aH();
	}

	@Override
	protected Vec3d getEntityPosition() {
		// Unrounded box bottom here; vanilla uses a whole block height, raised to the water top
		// for swimmers.
		return new Vec3d(this.field_75515_a.field_70165_t, this.field_75515_a.func_174813_aQ().field_72338_b, this.field_75515_a.field_70161_v);
	}

	@Override
	public Path func_179680_a(BlockPos pos) {
		int n = 0;
		if (this.field_75513_b.func_175623_d(pos)) {
			while (pos.func_177956_o() > 0 && this.field_75513_b.func_175623_d(pos.func_177977_b()) && n++ < 256)
				pos = pos.func_177977_b();
		} else {
			while (pos.func_177956_o() < 255 && !this.field_75513_b.func_175623_d(pos) && n++ < 256)
				pos = pos.func_177984_a();
		}
		return super.func_179680_a(pos);
	}

	@Override
	public void func_75501_e() {
		super.func_75501_e();
		if (!this.func_75500_f() && this.field_75515_a.collidedHorizontally && this.field_75515_a.field_70122_E)
			this.field_75515_a.getJumpHelper().func_75660_a();
	}

	public void func_179688_b(boolean canBreakDoors) {
		this.nodeProcessor.func_186321_b(canBreakDoors);
	}

	public void func_179691_c(boolean enterDoors) {
		this.nodeProcessor.func_186316_c(enterDoors);
	}

	public void func_179693_d(boolean canSwim) {
		this.nodeProcessor.func_186317_a(canSwim);
	}

	public boolean func_179686_g() {
		return this.nodeProcessor.func_186318_b();
	}
}
