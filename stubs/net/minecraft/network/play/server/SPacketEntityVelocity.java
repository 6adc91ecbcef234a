// Plain stand-in for Minecraft 1.12.2's net.minecraft.network.play.server.SPacketEntityVelocity (not the real class).
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class SPacketEntityVelocity implements Packet<INetHandler> {
	private final int entityID;
	private final double motionX, motionY, motionZ;

	public SPacketEntityVelocity(Entity entity) {
		this(entity.func_145782_y(), entity.field_70159_w, entity.field_70181_x, entity.field_70179_y);
	}

	public SPacketEntityVelocity(int entityID, double x, double y, double z) {
		this.entityID = entityID;
		// The clamped value is kept as a double here; Minecraft stores (int)(value * 8000), so
		// 0.0001 becomes 0 there.
		this.motionX = Math.max(-3.9, Math.min(3.9, x));
		this.motionY = Math.max(-3.9, Math.min(3.9, y));
		this.motionZ = Math.max(-3.9, Math.min(3.9, z));
	}

}
