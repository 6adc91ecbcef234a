// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.storage.loot.ILootContainer (not the real class).
package net.minecraft.world.storage.loot;

import net.minecraft.util.ResourceLocation;

public interface ILootContainer {
	ResourceLocation getLootTable();
}
