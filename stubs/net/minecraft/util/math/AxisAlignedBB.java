// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.math.AxisAlignedBB (not the real class).
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB {
	public final double field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		field_72340_a = Math.min(x1, x2);
		field_72338_b = Math.min(y1, y2);
		field_72339_c = Math.min(z1, z2);
		field_72336_d = Math.max(x1, x2);
		field_72337_e = Math.max(y1, y2);
		field_72334_f = Math.max(z1, z2);
	}

	public AxisAlignedBB(BlockPos pos) {
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1,
				pos.func_177952_p() + 1);
	}

	public AxisAlignedBB(BlockPos a, BlockPos b) {
		this(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
	}

	public AxisAlignedBB(Vec3d a, Vec3d b) {
		this(a.field_72450_a, a.field_72448_b, a.field_72449_c, b.field_72450_a, b.field_72448_b, b.field_72449_c);
	}

	/** offset */
	public AxisAlignedBB func_72317_d(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y,
				field_72334_f + z);
	}

	public AxisAlignedBB offset(BlockPos pos) {
		return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	/** grow on both sides */
	public AxisAlignedBB func_72314_b(double x, double y, double z) {
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y,
				field_72334_f + z);
	}

	public AxisAlignedBB func_186662_g(double d) {
		return func_72314_b(d, d, d);
	}

	public AxisAlignedBB func_111270_a(AxisAlignedBB o) {
		return new AxisAlignedBB(Math.min(field_72340_a, o.field_72340_a), Math.min(field_72338_b, o.field_72338_b),
				Math.min(field_72339_c, o.field_72339_c), Math.max(field_72336_d, o.field_72336_d),
				Math.max(field_72337_e, o.field_72337_e), Math.max(field_72334_f, o.field_72334_f));
	}

	/** intersects (open bounds, like vanilla) */
	public boolean intersects(AxisAlignedBB o) {
		return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a && field_72338_b < o.field_72337_e
				&& field_72337_e > o.field_72338_b && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
	}

	/** contains */
	public boolean contains(Vec3d v) {
		return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b
				&& v.field_72448_b < field_72337_e && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
	}

	/** calculateIntercept: the point nearest a where the segment a-b crosses a face of the box, or null. */
	public RayTraceResult func_72327_a(Vec3d a, Vec3d b) {
		double[] box = { field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f };
		double[] from = { a.field_72450_a, a.field_72448_b, a.field_72449_c }, to = { b.field_72450_a, b.field_72448_b, b.field_72449_c };
		// Faces are tried west, down, north, east, up, south, and only a strictly nearer hit
		// replaces an earlier one, so on an edge or corner tie the first face tried wins.
		// Minecraft tries west, east, down, up, north, south, so such ties can report a different
		// side.
		EnumFacing[] faces = { EnumFacing.WEST, EnumFacing.DOWN, EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.UP, EnumFacing.SOUTH };
		Vec3d best = null;
		EnumFacing side = null;
		for (int i = 0; i < 6; i++) {
			int axis = i % 3;
			double d = to[axis] - from[axis], f = (box[i] - from[axis]) / d;
			if (d * d < 1.0E-7D || f < 0.0D || f > 1.0D)
				continue;
			double[] p = { from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f, from[2] + (to[2] - from[2]) * f };
			boolean onFace = true;
			for (int j = 0; j < 3; j++)
				onFace &= j == axis || p[j] >= box[j] && p[j] <= box[j + 3];
			Vec3d v = new Vec3d(p[0], p[1], p[2]);
			if (onFace && (best == null || a.squareDistanceTo(v) < a.squareDistanceTo(best))) {
				best = v;
				side = faces[i];
			}
		}
		return best == null ? null : new RayTraceResult(best, side, BlockPos.ORIGIN);
	}

	@Override
	public boolean equals(Object o) {
		// Compares with ==, so 0.0 matches -0.0 and NaN matches nothing, whereas Minecraft's
		// equals uses Double.compare.
		return o instanceof AxisAlignedBB b && b.field_72340_a == field_72340_a && b.field_72338_b == field_72338_b
				&& b.field_72339_c == field_72339_c && b.field_72336_d == field_72336_d && b.field_72337_e == field_72337_e
				&& b.field_72334_f == field_72334_f;
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hash(field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f);
	}

	@Override
	public String toString() {
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e
				+ ", " + field_72334_f + "]";
	}
}
