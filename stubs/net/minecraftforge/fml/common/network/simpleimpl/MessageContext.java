// Plain stand-in for Forge's net.minecraftforge.fml.common.network.simpleimpl.MessageContext (not the real class).
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.relauncher.Side;

public class MessageContext {
	private final INetHandler netHandler;

	/**
	 * Forge keeps the side argument in a public side field; this stub ignores it.
	 */
	public MessageContext(INetHandler netHandler, Side side) {
		this.netHandler = netHandler;
	}

	public NetHandlerPlayServer getServerHandler() {
		return (NetHandlerPlayServer) netHandler;
	}
}
