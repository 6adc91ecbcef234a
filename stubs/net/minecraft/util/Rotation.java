// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.Rotation (not the real class).
package net.minecraft.util;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	/** add */
	public Rotation add(Rotation r) {
		return values()[(ordinal() + r.ordinal()) % 4];
	}

	/** rotate a facing; vertical facings are unchanged */
	public EnumFacing func_185831_a(EnumFacing f) {
		if (f.func_176740_k() == EnumFacing.Axis.Y) return f;
		return switch (this) {
			case CLOCKWISE_90 -> f.rotateY();
			case CLOCKWISE_180 -> f.func_176734_d();
			case COUNTERCLOCKWISE_90 -> f.rotateYCCW();
			default -> f;
		};
	}

	/** rotate(rotation, positionCount), e.g. the 16 sign/skull rotations */
	public int rotate(int rotation, int count) {
		return switch (this) {
			case CLOCKWISE_90 -> (rotation + count / 4) % count;
			case CLOCKWISE_180 -> (rotation + count / 2) % count;
			case COUNTERCLOCKWISE_90 -> (rotation + count * 3 / 4) % count;
			default -> rotation;
		};
	}
}
