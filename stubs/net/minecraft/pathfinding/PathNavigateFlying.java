// Plain stand-in for Minecraft 1.12.2's net.minecraft.pathfinding.PathNavigateFlying (not the real class).
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Flies straight to the target point (use with EntityFlyHelper). */
public class PathNavigateFlying extends PathNavigate {
	public PathNavigateFlying(EntityLiving entity, World world) {
		super(entity, world);
	}

	@Override
	protected NodeProcessor createNodeProcessor() {
		FlyingNodeProcessor processor = new FlyingNodeProcessor();
		processor.func_186316_c(true);
		return processor;
	}

	@Override
	protected boolean func_75485_k() {
		return this.func_192880_g() && this.isInLiquid() || !this.field_75515_a.func_184218_aH();
	}

	@Override
	protected Vec3d getEntityPosition() {
		return new Vec3d(this.field_75515_a.field_70165_t, this.field_75515_a.field_70163_u, this.field_75515_a.field_70161_v);
	}

	@Override
	protected double verticalReach() {
		return 0.75D;
	}

	public void func_192879_a(boolean canOpenDoors) {
		this.nodeProcessor.func_186321_b(canOpenDoors);
	}

	public void func_192878_b(boolean canEnterDoors) {
		this.nodeProcessor.func_186316_c(canEnterDoors);
	}

	public void func_192877_c(boolean canFloat) {
		this.nodeProcessor.func_186317_a(canFloat);
	}

	public boolean func_192880_g() {
		return this.nodeProcessor.func_186318_b();
	}
}
