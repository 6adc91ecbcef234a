// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.player.EntityPlayerMP (not the real class).
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/** The concrete player; usable in a server or a client world. Packets sent to it are kept by its connection. */
public class EntityPlayerMP extends EntityPlayer {
	public NetHandlerPlayServer field_71135_a;

	public EntityPlayerMP(World world, String name) {
		super(world, name);
		this.field_71135_a = new NetHandlerPlayServer(this);
	}

	/** getServerWorld */
	public WorldServer func_71121_q() {
		return (WorldServer) this.field_70170_p;
	}
}
