// Plain stand-in for Forge's net.minecraftforge.fml.relauncher.Side (not the real class).
package net.minecraftforge.fml.relauncher;

public enum Side {
	CLIENT, SERVER;

}
