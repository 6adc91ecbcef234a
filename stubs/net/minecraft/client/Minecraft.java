// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft (not the real class).
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.entity.player.EntityPlayer;

/** The client singleton: the (drawing-free) renderers, the player controller, and the player the host sets. */
public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	private final RenderItem renderItem = new RenderItem();
	public final FontRenderer fontRenderer = new FontRenderer();
	public PlayerControllerMP field_71442_b = new PlayerControllerMP(this);
	public EntityPlayer player;

	public static Minecraft func_71410_x() {
		return INSTANCE;
	}

	public RenderItem func_175599_af() {
		return renderItem;
	}
}
