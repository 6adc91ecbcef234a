// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.storage.ISaveHandler (not the real class).
package net.minecraft.world.storage;

import java.io.File;

import net.minecraft.world.gen.structure.template.TemplateManager;

public interface ISaveHandler {
	/** getWorldDirectory: null for a client world */
	File getWorldDirectory();

	TemplateManager func_186340_h();
}
