// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.EnumDifficulty (not the real class).
package net.minecraft.world;

public enum EnumDifficulty {
	PEACEFUL, EASY, NORMAL, HARD;

	public int getDifficultyId() {
		return ordinal();
	}

}
