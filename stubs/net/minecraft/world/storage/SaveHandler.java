// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.storage.SaveHandler (not the real class).
package net.minecraft.world.storage;

import java.io.File;

import net.minecraft.world.gen.structure.template.TemplateManager;

/** The world folder and the structure templates read from it. */
public class SaveHandler implements ISaveHandler {
	private final File worldDirectory;
	private final TemplateManager structureTemplateManager;

	public SaveHandler(File worldDirectory) {
		this.worldDirectory = worldDirectory;
		this.structureTemplateManager = new TemplateManager(new File(worldDirectory, "structures").getPath());
	}

	@Override public File getWorldDirectory() { return worldDirectory; }
	@Override public TemplateManager func_186340_h() { return structureTemplateManager; }
}
