// Plain stand-in for Forge's net.minecraftforge.fml.common.network.NetworkRegistry (not the real class).
package net.minecraftforge.fml.common.network;

import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public enum NetworkRegistry {
	INSTANCE;

	private final Map<Object, IGuiHandler> guiHandlers = new IdentityHashMap<>();

	public SimpleNetworkWrapper newSimpleChannel(String name) {
		return new SimpleNetworkWrapper(name);
	}

	public void registerGuiHandler(Object mod, IGuiHandler handler) {
		guiHandlers.put(mod, handler);
	}

	// Stand-in only (Forge finds it through the mod's container): the handler registered for that mod object.
	@Nullable
	public IGuiHandler getGuiHandler(Object mod) {
		return guiHandlers.get(mod);
	}
}
