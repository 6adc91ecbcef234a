// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockSand (not the real class).
package net.minecraft.block;

public class BlockSand extends BlockFalling {
	public BlockSand() {
		func_149711_c(0.5F);
		func_149672_a(SoundType.SAND);
	}
}
