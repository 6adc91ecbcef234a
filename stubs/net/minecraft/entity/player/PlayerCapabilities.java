// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.player.PlayerCapabilities (not the real class).
package net.minecraft.entity.player;

public class PlayerCapabilities {
	public boolean disableDamage;
	public boolean isFlying;
	public boolean allowFlying;
	public boolean field_75098_d;
	public boolean allowEdit = true;

	/** Creative mode as the game mode sets it: no damage, flying allowed. */
	public void setCreative(boolean creative) {
		this.field_75098_d = creative;
		this.disableDamage = creative;
		this.allowFlying = creative;
		if (!creative)
			this.isFlying = false;
	}
}
