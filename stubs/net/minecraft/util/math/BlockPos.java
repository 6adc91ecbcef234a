// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.math.BlockPos (not the real class).
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;

public class BlockPos extends Vec3i {
	public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z) {
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z) {
		super(x, y, z);
	}

	public BlockPos(Entity e) {
		this(e.field_70165_t, e.field_70163_u, e.field_70161_v);
	}

	public BlockPos(Vec3d v) {
		this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public BlockPos(Vec3i v) {
		this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	public BlockPos add(double x, double y, double z) {
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	public BlockPos func_177982_a(int x, int y, int z) {
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	public BlockPos func_177971_a(Vec3i v) {
		return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	public BlockPos func_177973_b(Vec3i v) {
		return func_177982_a(-v.func_177958_n(), -v.func_177956_o(), -v.func_177952_p());
	}

	public BlockPos func_177984_a() { return func_177981_b(1); }
	public BlockPos func_177981_b(int n) { return offset(EnumFacing.UP, n); }
	public BlockPos func_177977_b() { return down(1); }
	public BlockPos down(int n) { return offset(EnumFacing.DOWN, n); }
	public BlockPos func_177972_a(EnumFacing f) { return offset(f, 1); }

	public BlockPos offset(EnumFacing f, int n) {
		return n == 0 ? this : new BlockPos(func_177958_n() + f.getFrontOffsetX() * n, func_177956_o() + f.getFrontOffsetY() * n,
				func_177952_p() + f.getFrontOffsetZ() * n);
	}

	/** rotate */
	public BlockPos rotate(Rotation r) {
		int x = func_177958_n(), y = func_177956_o(), z = func_177952_p();
		return switch (r) {
			case CLOCKWISE_90 -> new BlockPos(-z, y, x);
			case CLOCKWISE_180 -> new BlockPos(-x, y, -z);
			case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x);
			default -> this;
		};
	}

	/** toImmutable */
	public BlockPos toImmutable() {
		return this;
	}

	/** getAllInBox: every position in the box spanned by the two corners. */
	public static Iterable<BlockPos> getAllInBox(BlockPos a, BlockPos b) {
		List<BlockPos> list = new ArrayList<>();
		// The list is built in full up front and walks x fastest, then z, then y. Minecraft's
		// version yields positions lazily, x fastest, then y, then z.
		for (int y = Math.min(a.func_177956_o(), b.func_177956_o()); y <= Math.max(a.func_177956_o(), b.func_177956_o()); y++)
			for (int z = Math.min(a.func_177952_p(), b.func_177952_p()); z <= Math.max(a.func_177952_p(), b.func_177952_p()); z++)
				for (int x = Math.min(a.func_177958_n(), b.func_177958_n()); x <= Math.max(a.func_177958_n(), b.func_177958_n()); x++)
					list.add(new BlockPos(x, y, z));
		return list;
	}

	/**
	 * Minecraft's MutableBlockPos overrides add, offset and rotate to return immutable copies.
	 * Nothing here does, so a zero offset or Rotation.NONE returns this mutable object.
	 */
	public static class MutableBlockPos extends BlockPos {
		protected int x, y, z;

		public MutableBlockPos() {
			this(0, 0, 0);
		}

		public MutableBlockPos(int x, int y, int z) {
			super(0, 0, 0);
			this.x = x;
			this.y = y;
			this.z = z;
		}

		public MutableBlockPos(Vec3i v) {
			this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
		}

		@Override public int func_177958_n() { return x; }
		@Override public int func_177956_o() { return y; }
		@Override public int func_177952_p() { return z; }

		public MutableBlockPos setPos(int x, int y, int z) {
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		public MutableBlockPos setPos(Vec3i v) {
			return setPos(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
		}

		public void func_185336_p(int y) {
			this.y = y;
		}

		@Override
		public BlockPos toImmutable() {
			return new BlockPos(x, y, z);
		}
	}
}
