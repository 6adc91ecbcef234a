// Plain stand-in for Forge's net.minecraftforge.client.event.ModelRegistryEvent (not the real class).
package net.minecraftforge.client.event;

import net.minecraftforge.fml.common.eventhandler.Event;

// Posted by the loader on the client side, after the registries and before init.
public class ModelRegistryEvent extends Event {
}
