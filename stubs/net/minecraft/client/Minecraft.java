// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.Minecraft (not the real class).
package net.minecraft.client;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** The client singleton: the (drawing-free) renderers, the player controller, the player the host sets, its left click. */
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

	/**
	 * clickMouse: a left click of the player. It attacks the nearest entity looked at within 3 blocks;
	 * with none, it posts LeftClickEmpty (blocks are not traced). The client's cooldown reset on a miss
	 * is left out: here the client's player is the server's.
	 */
	public void func_147116_af() {
		Vec3d eyes = player.func_174824_e(1.0F);
		Vec3d end = eyes.func_178787_e(player.func_70040_Z().func_186678_a(3.0D));
		Entity pointed = null;
		double nearest = Double.MAX_VALUE;
		for (Entity entity : player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_186662_g(3.0D))) {
			RayTraceResult hit = entity.func_70067_L() ? entity.func_174813_aQ().func_72327_a(eyes, end) : null;
			if (hit != null && eyes.squareDistanceTo(hit.hitVec) < nearest) {
				pointed = entity;
				nearest = eyes.squareDistanceTo(hit.hitVec);
			}
		}
		if (pointed != null)
			player.func_71059_n(pointed);
		else
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
		player.func_184609_a(EnumHand.MAIN_HAND);
	}
}
