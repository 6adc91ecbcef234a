// Plain stand-in for Forge's net.minecraftforge.fml.common.network.internal.FMLNetworkHandler (not the real class).
package net.minecraftforge.fml.common.network.internal;

import java.util.Map;
import java.util.WeakHashMap;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class FMLNetworkHandler {
	private static final Map<EntityPlayer, Object> CLIENT_GUIS = new WeakHashMap<>();

	// Server world: the handler's server element becomes the player's open container.
	// Client world: the handler's client element (the screen) is kept as the player's open GUI.
	public static void openGui(EntityPlayer player, Object mod, int modGuiId, World world, int x, int y, int z) {
		IGuiHandler handler = NetworkRegistry.INSTANCE.getGuiHandler(mod);
		if (handler == null)
			return;
		if (!world.field_72995_K) {
			Object container = handler.getServerGuiElement(modGuiId, player, world, x, y, z);
			if (container instanceof Container)
				player.field_71070_bA = (Container) container;
		} else {
			Object gui = handler.getClientGuiElement(modGuiId, player, world, x, y, z);
			if (gui != null)
				CLIENT_GUIS.put(player, gui);
		}
	}

	// Stand-in only: the client GUI element last opened for that player, or null.
	@Nullable
	public static Object getOpenClientGui(EntityPlayer player) {
		return CLIENT_GUIS.get(player);
	}
}
