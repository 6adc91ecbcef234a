// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.EnumFacing (not the real class).
package net.minecraft.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

import com.google.common.base.Predicate;

import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable {
	DOWN(0, 1, -1, "down", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Y, new Vec3i(0, -1, 0)),
	UP(1, 0, -1, "up", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Y, new Vec3i(0, 1, 0)),
	NORTH(2, 3, 2, "north", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.Z, new Vec3i(0, 0, -1)),
	SOUTH(3, 2, 0, "south", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.Z, new Vec3i(0, 0, 1)),
	WEST(4, 5, 1, "west", EnumFacing.AxisDirection.NEGATIVE, EnumFacing.Axis.X, new Vec3i(-1, 0, 0)),
	EAST(5, 4, 3, "east", EnumFacing.AxisDirection.POSITIVE, EnumFacing.Axis.X, new Vec3i(1, 0, 0));

	public static final EnumFacing[] VALUES = values();
	public static final EnumFacing[] HORIZONTALS = { SOUTH, WEST, NORTH, EAST };

	private final int index, opposite, horizontalIndex;
	private final String name;
	private final EnumFacing.AxisDirection axisDirection;
	private final EnumFacing.Axis axis;
	private final Vec3i directionVec;

	EnumFacing(int index, int opposite, int horizontalIndex, String name, EnumFacing.AxisDirection dir, EnumFacing.Axis axis, Vec3i vec) {
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.name = name;
		this.axisDirection = dir;
		this.axis = axis;
		this.directionVec = vec;
	}

	public int func_176745_a() { return index; }
	public int func_176736_b() { return horizontalIndex; }
	public EnumFacing func_176734_d() { return VALUES[opposite]; }
	public EnumFacing.Axis func_176740_k() { return axis; }
	public int getFrontOffsetX() { return directionVec.func_177958_n(); }
	public int getFrontOffsetY() { return directionVec.func_177956_o(); }
	public int getFrontOffsetZ() { return directionVec.func_177952_p(); }
	@Override public String func_176610_l() { return name; }
	@Override public String toString() { return name; }

	/** rotateY: clockwise seen from above (horizontal only) */
	public EnumFacing rotateY() {
		return switch (this) {
			case NORTH -> EAST;
			case EAST -> SOUTH;
			case SOUTH -> WEST;
			case WEST -> NORTH;
			default -> throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		};
	}

	/** rotateYCCW */
	public EnumFacing rotateYCCW() {
		return switch (this) {
			case NORTH -> WEST;
			case EAST -> NORTH;
			case SOUTH -> EAST;
			case WEST -> SOUTH;
			default -> throw new IllegalStateException("Unable to get CCW facing of " + this);
		};
	}

	public static EnumFacing func_82600_a(int index) {
		return VALUES[MathHelper.abs(index % VALUES.length)];
	}

	public static EnumFacing func_176731_b(int index) {
		return HORIZONTALS[MathHelper.abs(index % HORIZONTALS.length)];
	}

	public static EnumFacing random(Random rand) {
		return VALUES[rand.nextInt(VALUES.length)];
	}

	public enum Axis implements Predicate<EnumFacing>, IStringSerializable {
		X("x", EnumFacing.Plane.HORIZONTAL), Y("y", EnumFacing.Plane.VERTICAL), Z("z", EnumFacing.Plane.HORIZONTAL);

		private final String name;
		private final EnumFacing.Plane plane;

		Axis(String name, EnumFacing.Plane plane) {
			this.name = name;
			this.plane = plane;
		}

		public boolean isHorizontal() { return plane == EnumFacing.Plane.HORIZONTAL; }
		public EnumFacing.Plane getPlane() { return plane; }
		@Override public boolean apply(EnumFacing f) { return f != null && f.func_176740_k() == this; }
		@Override public String func_176610_l() { return name; }
		@Override public String toString() { return name; }
	}

	public enum AxisDirection {
		POSITIVE(1), NEGATIVE(-1);

		private final int offset;

		AxisDirection(int offset) {
			this.offset = offset;
		}

	}

	public enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing> {
		HORIZONTAL, VERTICAL;

		public EnumFacing[] facings() {
			return this == HORIZONTAL ? new EnumFacing[] { NORTH, EAST, SOUTH, WEST } : new EnumFacing[] { UP, DOWN };
		}

		public EnumFacing random(Random rand) {
			EnumFacing[] f = facings();
			return f[rand.nextInt(f.length)];
		}

		@Override public boolean apply(EnumFacing f) { return f != null && f.func_176740_k().getPlane() == this; }
		@Override public Iterator<EnumFacing> iterator() { return Arrays.asList(facings()).iterator(); }
	}
}
