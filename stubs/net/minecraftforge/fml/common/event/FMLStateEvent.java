// Plain stand-in for Forge's net.minecraftforge.fml.common.event.FMLStateEvent (not the real class).
package net.minecraftforge.fml.common.event;

import net.minecraftforge.fml.relauncher.Side;

public abstract class FMLStateEvent {
	private final Side side;

	protected FMLStateEvent(Side side) {
		this.side = side;
	}

}
