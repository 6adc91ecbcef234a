// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.EnumAction (not the real class).
package net.minecraft.item;

public enum EnumAction {
	NONE, EAT, DRINK, BLOCK, BOW
}
