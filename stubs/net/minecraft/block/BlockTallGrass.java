// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockTallGrass (not the real class).
package net.minecraft.block;

import java.util.List;
import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Tall grass, fern and dead bush; shears give the plant, breaking gives nothing (no seeds in the stand-in). */
public class BlockTallGrass extends BlockBush implements IGrowable {
	public static final PropertyEnum<BlockTallGrass.EnumType> field_176497_a = PropertyEnum.func_177709_a("type", BlockTallGrass.EnumType.class);
	protected static final AxisAlignedBB TALL_GRASS_AABB = new AxisAlignedBB(0.1D, 0.0D, 0.1D, 0.9D, 0.8D, 0.9D);

	protected BlockTallGrass() {
		super(Material.VINE);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176497_a, BlockTallGrass.EnumType.DEAD_BUSH));
	}

	@Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return TALL_GRASS_AABB; }
	@Override public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return true; }
	/**
	 * Always air here, whereas vanilla drops wheat seeds with a one in eight chance.
	 */
	@Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Items.AIR; }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176497_a, BlockTallGrass.EnumType.byMetadata(meta)); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(field_176497_a).ordinal(); }
	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176497_a); }
	@Override public boolean func_176473_a(World world, BlockPos pos, IBlockState state, boolean isClient) { return state.func_177229_b(field_176497_a) != BlockTallGrass.EnumType.DEAD_BUSH; }
	@Override public boolean func_180670_a(World world, Random rand, BlockPos pos, IBlockState state) { return true; }

	/** grow: vanilla turns it into a double plant, which the stand-in does not have, so it stays. */
	@Override public void func_176474_b(World world, Random rand, BlockPos pos, IBlockState state) {}

	public boolean isShearable(ItemStack item, IBlockAccess world, BlockPos pos) {
		return true;
	}

	public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
		return NonNullList.func_191197_a(1, new ItemStack(this, 1, world.func_180495_p(pos).func_177229_b(field_176497_a).ordinal()));
	}

	public enum EnumType implements IStringSerializable {
		DEAD_BUSH("dead_bush"), GRASS("tall_grass"), FERN("fern");

		private final String name;

		EnumType(String name) {
			this.name = name;
		}

		/**
		 * This enum has no toString override, so toString gives the constant name, such as
		 * DEAD_BUSH. Vanilla's EnumType returns the lower-case name there.
		 */
		@Override public String func_176610_l() { return name; }

		public static BlockTallGrass.EnumType byMetadata(int meta) {
			return meta >= 0 && meta < values().length ? values()[meta] : DEAD_BUSH;
		}
	}
}
