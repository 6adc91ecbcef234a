// Plain stand-in for Minecraft 1.12.2's net.minecraft.pathfinding.Path (not the real class).
package net.minecraft.pathfinding;

import java.util.List;

import net.minecraft.util.math.Vec3d;

/** Waypoints to walk through in order. */
public class Path {
	private final List<Vec3d> points;
	private int currentPathIndex;

	public Path(List<Vec3d> points) {
		this.points = points;
	}

	public void incrementPathIndex() {
		++this.currentPathIndex;
	}

	public boolean isFinished() {
		return this.currentPathIndex >= this.points.size();
	}

	public Vec3d getCurrentPos() {
		return this.points.get(this.currentPathIndex);
	}

	public int getCurrentPathLength() {
		return this.points.size();
	}

}
