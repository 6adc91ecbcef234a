// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.math.Vec3i (not the real class).
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
	public static final Vec3i NULL_VECTOR = new Vec3i(0, 0, 0);
	private final int x, y, z;

	public Vec3i(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3i(double x, double y, double z) {
		this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
	}

	public int func_177958_n() { return x; }
	public int func_177956_o() { return y; }
	public int func_177952_p() { return z; }

	/** distanceSq */
	public double distanceSq(Vec3i o) {
		return distanceSq(o.func_177958_n(), o.func_177956_o(), o.func_177952_p());
	}

	/** distanceSq to a point */
	public double distanceSq(double px, double py, double pz) {
		double dx = func_177958_n() - px, dy = func_177956_o() - py, dz = func_177952_p() - pz;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3i v && v.func_177958_n() == func_177958_n() && v.func_177956_o() == func_177956_o()
				&& v.func_177952_p() == func_177952_p();
	}

	@Override
	public int hashCode() {
		return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
	}

	@Override
	public int compareTo(Vec3i o) {
		int c = Integer.compare(func_177956_o(), o.func_177956_o());
		if (c == 0) c = Integer.compare(func_177952_p(), o.func_177952_p());
		return c != 0 ? c : Integer.compare(func_177958_n(), o.func_177958_n());
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}";
	}
}
