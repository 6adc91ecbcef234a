// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.GlStateManager (not the real class).
package net.minecraft.client.renderer;

/** Nothing is drawn: every call does nothing. */
public class GlStateManager {
	public static void func_179094_E() {
	}

	public static void func_179121_F() {
	}

	public static void func_179152_a(float x, float y, float z) {
	}

	public static void func_179109_b(float x, float y, float z) {
	}
}
