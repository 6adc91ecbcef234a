// Plain stand-in for Minecraft 1.12.2's net.minecraft.network.Packet (not the real class).
package net.minecraft.network;

public interface Packet<T extends INetHandler> {
}
