// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.WorldClient (not the real class).
package net.minecraft.client.multiplayer;

import java.io.File;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraft.world.storage.ISaveHandler;

/** A client world (isRemote): no server, no save folder, no loot tables, no scheduled ticks. */
public class WorldClient extends World {
	public WorldClient(int dimension) {
		super(new ISaveHandler() {
			@Override public File getWorldDirectory() { return null; }
			@Override public TemplateManager func_186340_h() { return null; }
		}, new WorldProvider(dimension), true);
	}
}
