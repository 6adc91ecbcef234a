// Plain stand-in for Minecraft 1.12.2's net.minecraft.pathfinding.NodeProcessor (not the real class).
package net.minecraft.pathfinding;

/** Only the navigation options are kept: paths in the stand-in are straight lines. */
public abstract class NodeProcessor {
	protected boolean canEnterDoors;
	protected boolean canOpenDoors;
	protected boolean canSwim;

	public void func_186316_c(boolean canEnterDoors) {
		this.canEnterDoors = canEnterDoors;
	}

	public void func_186321_b(boolean canOpenDoors) {
		this.canOpenDoors = canOpenDoors;
	}

	public void func_186317_a(boolean canSwim) {
		this.canSwim = canSwim;
	}

	public boolean func_186323_c() {
		return this.canEnterDoors;
	}

	public boolean func_186322_e() {
		return this.canOpenDoors;
	}

	public boolean func_186318_b() {
		return this.canSwim;
	}
}
