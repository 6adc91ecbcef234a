// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.math.MathHelper (not the real class).
package net.minecraft.util.math;

import java.util.Random;

public class MathHelper {
	/**
	 * Exact Math.sin and Math.cos, whereas Minecraft reads a 65536-entry lookup table, so its
	 * values differ slightly.
	 */
	public static float func_76126_a(float v) { return (float) Math.sin(v); }
	public static float func_76134_b(float v) { return (float) Math.cos(v); }
	public static float sqrt(float v) { return (float) Math.sqrt(v); }
	public static float func_76133_a(double v) { return (float) Math.sqrt(v); }
	public static int floor(float v) { return (int) Math.floor(v); }
	public static int func_76128_c(double v) { return (int) Math.floor(v); }
	public static int ceil(double v) { return (int) Math.ceil(v); }
	public static int ceil(float v) { return (int) Math.ceil(v); }
	public static float abs(float v) { return Math.abs(v); }
	public static int abs(int v) { return Math.abs(v); }
	public static int clamp(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
	public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
	public static double func_151237_a(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
	/**
	 * Exact Math.atan2, whereas Minecraft's version uses a table-based approximation.
	 */
	public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }

	/** getInt(Random, min, max): min..max inclusive */
	public static int getInt(Random r, int min, int max) { return min >= max ? min : r.nextInt(max - min + 1) + min; }
	public static float nextFloat(Random r, float min, float max) { return min >= max ? min : r.nextFloat() * (max - min) + min; }
	public static double nextDouble(Random r, double min, double max) { return min >= max ? min : r.nextDouble() * (max - min) + min; }

	/** wrapDegrees into [-180, 180) */
	public static float wrapDegrees(float v) {
		v %= 360.0F;
		if (v >= 180.0F) v -= 360.0F;
		if (v < -180.0F) v += 360.0F;
		return v;
	}

	public static double wrapDegrees(double v) {
		v %= 360.0D;
		if (v >= 180.0D) v -= 360.0D;
		if (v < -180.0D) v += 360.0D;
		return v;
	}

}
