// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.MoverType (not the real class).
package net.minecraft.entity;

public enum MoverType {
	SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER;
}
