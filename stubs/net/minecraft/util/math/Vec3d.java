// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.math.Vec3d (not the real class).
package net.minecraft.util.math;

public class Vec3d {
	public static final Vec3d ZERO = new Vec3d(0, 0, 0);
	public final double field_72450_a, field_72448_b, field_72449_c;

	public Vec3d(double x, double y, double z) {
		field_72450_a = x == -0.0D ? 0.0D : x;
		field_72448_b = y == -0.0D ? 0.0D : y;
		field_72449_c = z == -0.0D ? 0.0D : z;
	}

	public Vec3d(Vec3i v) {
		this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	public Vec3d subtract(Vec3d v) {
		return subtract(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public Vec3d subtract(double x, double y, double z) {
		return addVector(-x, -y, -z);
	}

	/** add */
	public Vec3d func_178787_e(Vec3d v) {
		return addVector(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public Vec3d addVector(double x, double y, double z) {
		return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	public Vec3d func_186678_a(double f) {
		return new Vec3d(field_72450_a * f, field_72448_b * f, field_72449_c * f);
	}

	public Vec3d func_72432_b() {
		// The root stays a double here and in length(). Minecraft passes it through
		// MathHelper.sqrt, which returns float, so its lengths and unit vectors differ in the low
		// digits.
		double d = Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
		return d < 1.0E-4D ? ZERO : new Vec3d(field_72450_a / d, field_72448_b / d, field_72449_c / d);
	}

	public double length() {
		return Math.sqrt(lengthSquared());
	}

	/** lengthSquared */
	public double lengthSquared() {
		return field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c;
	}

	public double squareDistanceTo(Vec3d v) {
		double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Vec3d v && Double.compare(v.field_72450_a, field_72450_a) == 0
				&& Double.compare(v.field_72448_b, field_72448_b) == 0 && Double.compare(v.field_72449_c, field_72449_c) == 0;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(field_72450_a) * 961 + Double.hashCode(field_72448_b) * 31 + Double.hashCode(field_72449_c);
	}

	@Override
	public String toString() {
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}
}
