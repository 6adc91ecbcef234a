// Plain stand-in for Forge's net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper (not the real class).
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.relauncher.Side;

/**
 * One JVM, no network: a message sent to the server is written to a buffer, read back into a new
 * message and handed to the handler registered for the server side, with the server connection of
 * the client's player (Minecraft.player). Replies are not sent back.
 */
public class SimpleNetworkWrapper {
	private final Map<Class<?>, IMessageHandler<IMessage, ?>> serverHandlers = new HashMap<>();

	public SimpleNetworkWrapper(String channelName) {
	}

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> messageHandler,
			Class<REQ> requestMessageType, int discriminator, Side side) {
		if (side == Side.SERVER)
			serverHandlers.put(requestMessageType, (IMessageHandler<IMessage, ?>) newInstance(messageHandler));
	}

	public void sendToServer(IMessage message) {
		IMessageHandler<IMessage, ?> handler = serverHandlers.get(message.getClass());
		if (handler == null)
			return;
		ByteBuf buf = Unpooled.buffer();
		message.toBytes(buf);
		IMessage received = newInstance(message.getClass());
		received.fromBytes(buf);
		handler.onMessage(received, new MessageContext(((EntityPlayerMP) Minecraft.func_71410_x().player).field_71135_a, Side.SERVER));
	}

	private static <T> T newInstance(Class<? extends T> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot build " + type, e);
		}
	}
}
