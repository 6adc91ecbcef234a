// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.BossInfo (not the real class).
package net.minecraft.world;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public abstract class BossInfo {
	private final UUID uniqueId;
	protected ITextComponent name;
	protected float percent = 1.0F;
	protected BossInfo.Color color;
	protected BossInfo.Overlay overlay;
	protected boolean darkenSky, playEndBossMusic, createFog;

	public BossInfo(UUID id, ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
		this.uniqueId = id;
		this.name = name;
		this.color = color;
		this.overlay = overlay;
	}

	public UUID getUniqueId() { return uniqueId; }
	public ITextComponent getName() { return name; }
	public void setName(ITextComponent name) { this.name = name; }
	public void func_186735_a(float percent) { this.percent = percent; }

	public enum Color {
		PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
	}

	public enum Overlay {
		PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
	}
}
