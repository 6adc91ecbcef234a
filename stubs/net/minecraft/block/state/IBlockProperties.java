// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.state.IBlockProperties (not the real class).
package net.minecraft.block.state;

import java.util.List;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * Declares only part of vanilla's interface: methods such as getRenderType, canProvidePower and
 * getWeakPower are absent, so code calling them does not compile against this stub.
 */
public interface IBlockProperties {
	Material func_185904_a();
	boolean func_185913_b();
	int getLightOpacity();
	int getLightValue();
	MapColor getMapColor(IBlockAccess world, BlockPos pos);
	IBlockState func_185907_a(Rotation rot);
	IBlockState withMirror(Mirror mirror);
	boolean func_185917_h();
	boolean func_185914_p();
	boolean isNormalCube();
	boolean causesSuffocation();
	float getBlockHardness(World world, BlockPos pos);
	IBlockState getActualState(IBlockAccess world, BlockPos pos);
	AxisAlignedBB getBoundingBox(IBlockAccess world, BlockPos pos);
	AxisAlignedBB getCollisionBoundingBox(IBlockAccess world, BlockPos pos);
	void addCollisionBoxToList(World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity, boolean actual);
	boolean func_185896_q();
	EnumPushReaction getMobilityFlag();
	BlockFaceShape getBlockFaceShape(IBlockAccess world, BlockPos pos, EnumFacing face);

	// Forge additions
	int getLightValue(IBlockAccess world, BlockPos pos);
	int getLightOpacity(IBlockAccess world, BlockPos pos);
	boolean isSideSolid(IBlockAccess world, BlockPos pos, EnumFacing side);
	boolean doesSideBlockRendering(IBlockAccess world, BlockPos pos, EnumFacing side);
}
