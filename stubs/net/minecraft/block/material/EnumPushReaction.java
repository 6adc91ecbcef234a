// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.material.EnumPushReaction (not the real class).
package net.minecraft.block.material;

public enum EnumPushReaction {
	NORMAL, DESTROY, BLOCK, IGNORE, PUSH_ONLY
}
