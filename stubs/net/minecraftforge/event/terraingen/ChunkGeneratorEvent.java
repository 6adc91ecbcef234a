// Plain stand-in for Forge's net.minecraftforge.event.terraingen.ChunkGeneratorEvent (not the real class).
package net.minecraftforge.event.terraingen;

import net.minecraft.world.gen.IChunkGenerator;
import net.minecraftforge.fml.common.eventhandler.Event;

public class ChunkGeneratorEvent extends Event {
	private final IChunkGenerator gen;

	public ChunkGeneratorEvent(IChunkGenerator gen) {
		this.gen = gen;
	}

}
