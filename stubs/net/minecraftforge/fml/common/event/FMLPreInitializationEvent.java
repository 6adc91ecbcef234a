// Plain stand-in for Forge's net.minecraftforge.fml.common.event.FMLPreInitializationEvent (not the real class).
package net.minecraftforge.fml.common.event;

import java.io.File;

import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.relauncher.Side;

public class FMLPreInitializationEvent extends FMLStateEvent {
	private final ASMDataTable asmData;
	private final File configDir;
	/**
	 * Stored only; Forge's getSuggestedConfigurationFile and getModLog are absent here.
	 */
	private final String modId;

	public FMLPreInitializationEvent(Side side, ASMDataTable asmData, File configDir, String modId) {
		super(side);
		this.asmData = asmData;
		this.configDir = configDir;
		this.modId = modId;
	}

	public ASMDataTable getAsmData() {
		return asmData;
	}

	public File getModConfigurationDirectory() {
		return configDir;
	}

}
