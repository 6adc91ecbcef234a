// Plain stand-in for Forge's net.minecraftforge.event.entity.player.PlayerInteractEvent (not the real class).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerInteractEvent extends PlayerEvent {
	protected PlayerInteractEvent(EntityPlayer player) {
		super(player);
	}

	// Posted on the client when a left click hits nothing within reach (Minecraft.clickMouse).
	public static class LeftClickEmpty extends PlayerInteractEvent {
		public LeftClickEmpty(EntityPlayer player) {
			super(player);
		}
	}
}
