// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.gen.IChunkGenerator (not the real class).
package net.minecraft.world.gen;

public interface IChunkGenerator {
}
