// Plain stand-in for Forge's net.minecraftforge.common.IPlantable (not the real class).
package net.minecraftforge.common;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public interface IPlantable {
	EnumPlantType getPlantType(IBlockAccess world, BlockPos pos);
}
