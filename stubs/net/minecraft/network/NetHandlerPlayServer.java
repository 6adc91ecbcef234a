// Plain stand-in for Minecraft 1.12.2's net.minecraft.network.NetHandlerPlayServer (not the real class).
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;

/** No network: packets "sent" to the player are kept in {@link #sentPackets}. */
public class NetHandlerPlayServer implements INetHandler {
	/** player */
	public final EntityPlayerMP field_147369_b;
	public final List<Packet<?>> sentPackets = new ArrayList<>();

	public NetHandlerPlayServer(EntityPlayerMP player) {
		this.field_147369_b = player;
	}

	public void func_147359_a(Packet<?> packet) {
		sentPackets.add(packet);
	}
}
