// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.IWorldNameable (not the real class).
package net.minecraft.world;

public interface IWorldNameable {
	String func_70005_c_();

	boolean hasCustomName();
}
