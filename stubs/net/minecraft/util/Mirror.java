// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.Mirror (not the real class).
package net.minecraft.util;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	/** toRotation: the rotation that mirrors a facing the same way */
	public Rotation func_185800_a(EnumFacing f) {
		EnumFacing.Axis axis = f.func_176740_k();
		return (this != LEFT_RIGHT || axis != EnumFacing.Axis.Z) && (this != FRONT_BACK || axis != EnumFacing.Axis.X)
				? Rotation.NONE : Rotation.CLOCKWISE_180;
	}

	/** mirror a facing */
	public EnumFacing mirror(EnumFacing f) {
		return switch (this) {
			case FRONT_BACK -> f == EnumFacing.WEST ? EnumFacing.EAST : f == EnumFacing.EAST ? EnumFacing.WEST : f;
			case LEFT_RIGHT -> f == EnumFacing.NORTH ? EnumFacing.SOUTH : f == EnumFacing.SOUTH ? EnumFacing.NORTH : f;
			default -> f;
		};
	}
}
