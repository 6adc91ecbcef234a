// Plain stand-in for Minecraft 1.12.2's net.minecraft.init.Blocks (not the real class).
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockFire;
import net.minecraft.block.BlockFlowerPot;
import net.minecraft.block.BlockSand;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.util.ResourceLocation;

/** Read from the block registry once Bootstrap has registered the vanilla blocks, like vanilla. */
public class Blocks {
	/**
	 * Holds only some of vanilla's block constants.
	 */
	public static final Block field_150350_a = get("air");
	public static final Block field_150348_b = get("stone");
	public static final Block field_150357_h = get("bedrock");
	public static final BlockSand field_150354_m = (BlockSand) get("sand");
	public static final Block field_150352_o = get("gold_ore");
	public static final Block field_150366_p = get("iron_ore");
	public static final BlockTallGrass field_150329_H = (BlockTallGrass) get("tallgrass");
	public static final Block field_150478_aa = get("torch");
	public static final BlockFire field_150480_ab = (BlockFire) get("fire");
	public static final Block field_150425_aM = get("soul_sand");
	public static final Block field_150419_aX = get("red_mushroom_block");
	public static final Block field_150377_bs = get("end_stone");
	public static final BlockFlowerPot field_150457_bL = (BlockFlowerPot) get("flower_pot");
	public static final Block field_150407_cf = get("hay_block");

	private static Block get(String name) {
		ResourceLocation id = new ResourceLocation(name);
		if (!Block.field_149771_c.func_148741_d(id)) throw new IllegalStateException("Accessed Blocks before Bootstrap registered " + id);
		return Block.field_149771_c.func_82594_a(id);
	}
}
