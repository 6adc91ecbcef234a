// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.PlayerControllerMP (not the real class).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;

/** One JVM, no network: a container button goes straight to the open container of the Minecraft player. */
public class PlayerControllerMP {
	private final Minecraft mc;

	public PlayerControllerMP(Minecraft mcIn) {
		this.mc = mcIn;
	}

	/** As the server handles the button packet: only the container with that window id reacts. */
	public void func_78756_a(int windowId, int button) {
		EntityPlayer player = mc.player;
		Container open = player == null ? null : player.field_71070_bA;
		if (open != null && open.field_75152_c == windowId) {
			open.func_75140_a(player, button);
			open.func_75142_b();
		}
	}
}
