// Plain stand-in for Forge's net.minecraftforge.common.EnumPlantType (not the real class).
package net.minecraftforge.common;

public enum EnumPlantType {
	Plains, Desert, Beach, Cave, Water, Nether, Crop
}
