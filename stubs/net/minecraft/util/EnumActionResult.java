// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.EnumActionResult (not the real class).
package net.minecraft.util;

public enum EnumActionResult {
	SUCCESS,
	PASS,
	FAIL
}
