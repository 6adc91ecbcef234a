// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.state.IBlockBehaviors (not the real class).
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockBehaviors {
	/** neighborChanged */
	void neighborChanged(World world, BlockPos pos, Block fromBlock, BlockPos fromPos);
}
