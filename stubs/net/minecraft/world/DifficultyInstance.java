// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.DifficultyInstance (not the real class).
package net.minecraft.world;

import net.minecraft.util.math.MathHelper;

public class DifficultyInstance {
	private final EnumDifficulty worldDifficulty;
	/**
	 * The real class returns this value and a clamped form of it; this stub never reads it back.
	 */
	private final float additionalDifficulty;

	public DifficultyInstance(EnumDifficulty difficulty, long worldTime, long chunkInhabitedTime, float moonPhaseFactor) {
		worldDifficulty = difficulty;
		additionalDifficulty = calculate(difficulty, worldTime, chunkInhabitedTime, moonPhaseFactor);
	}

	public EnumDifficulty getDifficulty() { return worldDifficulty; }

	private static float calculate(EnumDifficulty d, long worldTime, long inhabited, float moon) {
		if (d == EnumDifficulty.PEACEFUL) return 0.0F;
		boolean hard = d == EnumDifficulty.HARD;
		float time = MathHelper.clamp(((float) worldTime - 72000.0F) / 1440000.0F, 0.0F, 1.0F) * 0.25F;
		float local = MathHelper.clamp((float) inhabited / 3600000.0F, 0.0F, 1.0F) * (hard ? 1.0F : 0.75F);
		local += MathHelper.clamp(moon * 0.25F, 0.0F, time);
		if (d == EnumDifficulty.EASY) local *= 0.5F;
		return d.getDifficultyId() * (0.75F + time + local);
	}
}
