/*
 * Network message holding one int, an entity id. The client-side event handler builds it and the
 * channel carries it to the server. There Handler turns the id back into an entity and passes it,
 * with the sender, to ExtraReachAttack.executeProcedure through a map keyed "entity" and
 * "sourceentity". toBytes and fromBytes define the wire format as that single int.
 */
package net.k2k.newfantasyadditions.util;

import java.util.HashMap;
import java.util.Map;

import io.netty.buffer.ByteBuf;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

/**
 * Joins ExtraReachAttack: the client drops entities beyond 3 blocks, so a swing that hits nothing
 * sends the entity looked at within 4 blocks to the server, which runs the procedure for the sender.
 */
@Mod.EventBusSubscriber(modid = "new_fantasy_additions")
public class ExtraReachMessage implements IMessage {
	/**
	 * Both sides must create the channel under this same name for the message to arrive.
	 */
	public static final SimpleNetworkWrapper CHANNEL = NetworkRegistry.INSTANCE.newSimpleChannel("nfa_extra_reach");
	private int entityId;

	/**
	 * The network layer builds an empty message with this constructor and then fills it through
	 * fromBytes, so it must stay.
	 */
	public ExtraReachMessage() {
	}

	public ExtraReachMessage(int entityId) {
		this.entityId = entityId;
	}

	@Override
	public void fromBytes(ByteBuf buf) {
		// Reads back exactly the one int that toBytes writes; adding a field means changing both
		// methods in the same order.
		entityId = buf.readInt();
	}

	@Override
	public void toBytes(ByteBuf buf) {
		buf.writeInt(entityId);
	}

	@SubscribeEvent
	public static void onLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
		EntityPlayer player = event.getEntityPlayer();
		Vec3d eyes = player.func_174824_e(1.0F);
		// End point of the test segment: four blocks from the eyes along the look direction.
		Vec3d reach = eyes.func_178787_e(player.func_70040_Z().func_186678_a(4.0D));
		// Candidates come from the player's box grown four blocks each way. Only those that pass
		// func_70067_L and whose box the segment meets count.
		for (Entity entity : player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_186662_g(4.0D)))
			if (entity.func_70067_L() && entity.func_174813_aQ().func_72327_a(eyes, reach) != null) {
				CHANNEL.sendToServer(new ExtraReachMessage(entity.func_145782_y()));
				// Stops at the first match, so one swing sends at most one message; when several
				// entities qualify, list order decides which one.
				return;
			}
	}

	public static class Handler implements IMessageHandler<ExtraReachMessage, IMessage> {
		@Override
		public IMessage onMessage(ExtraReachMessage message, MessageContext context) {
			EntityPlayerMP player = context.getServerHandler().field_147369_b;
			// Messages arrive on the network thread; the attack runs on the server thread.
			player.func_71121_q().func_152344_a(() -> {
				Map<String, Object> dependencies = new HashMap<>();
				// The id is resolved in the sender's current world on the server thread, and
				// whatever the lookup returns is passed on as is.
				dependencies.put("entity", player.field_70170_p.func_73045_a(message.entityId));
				dependencies.put("sourceentity", player);
				ExtraReachAttack.executeProcedure(dependencies);
			});
			// No reply message is sent.
			return null;
		}
	}
}
