// Plain stand-in for Forge's net.minecraftforge.fml.common.eventhandler.EventPriority (not the real class).
package net.minecraftforge.fml.common.eventhandler;

// Handlers run from HIGHEST to LOWEST.
public enum EventPriority {
	HIGHEST, HIGH, NORMAL, LOW, LOWEST
}
