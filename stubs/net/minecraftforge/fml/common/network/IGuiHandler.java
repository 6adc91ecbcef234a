// Plain stand-in for Forge's net.minecraftforge.fml.common.network.IGuiHandler (not the real class).
package net.minecraftforge.fml.common.network;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public interface IGuiHandler {
	// The server element: a Container.
	@Nullable
	Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);

	// The client element: a GUI screen.
	@Nullable
	Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z);
}
