/*
 * Defines a spruce chair that faces one of the horizontal directions and seats the player who uses
 * it. BlockCustom stores the direction in FACING, sets it from the placer, and converts it to and
 * from metadata. The rotation and mirror overrides update the same property. The box from
 * func_185496_a and the part boxes from func_185477_a are written for the NORTH layout and turned
 * by rotateAABB to match the stored facing. func_180639_a spawns an EntitySeat.EntitySeatCustom at
 * the block centre and attaches the player to it.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.entity.EntitySeat;
import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockSpruceChair extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Null in source until Forge's object holder injection fills it; initElements and
	 * registerModels read it.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:spruce_chair")
	public static final Block block = null;
	public BlockSpruceChair(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 261);
	}

	/**
	 * The item supplier dereferences block, so it must run after the block is registered and
	 * injected.
	 */
	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("spruce_chair"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:spruce_chair", "inventory"));
	}

	public static class BlockCustom extends Block {
		/**
		 * Sets the default state's FACING to NORTH. The static FACING field is initialised when
		 * the class loads, before any constructor runs, even though it is declared further down.
		 */
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("spruce_chair");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2.5f);
			func_149752_b(2.5f);
			func_149713_g(1);
			func_149647_a(CreativeTabs.field_78031_c);
			func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT_MIPPED;
		}

		/**
		 * Turns a box about the vertical line x = z = 0.5 and leaves Y untouched. SOUTH is a half
		 * turn: LEG1's 0.09375..0.21875 span in X and Z becomes 0.78125..0.90625. WEST and EAST
		 * are opposite quarter turns: BACK's Z span of 0.09375..0.1875 becomes an X span of
		 * 0.09375..0.1875 for WEST and 0.8125..0.90625 for EAST. NORTH, and any other facing,
		 * returns the box unchanged.
		 */
		private static AxisAlignedBB rotateAABB(AxisAlignedBB bb, EnumFacing facing) {
			switch (facing) {
				case SOUTH:
					return new AxisAlignedBB(
							1 - bb.field_72336_d, bb.field_72338_b, 1 - bb.field_72334_f,
							1 - bb.field_72340_a, bb.field_72337_e, 1 - bb.field_72339_c
					);
				case WEST:
					return new AxisAlignedBB(
							bb.field_72339_c, bb.field_72338_b, 1 - bb.field_72336_d,
							bb.field_72334_f, bb.field_72337_e, 1 - bb.field_72340_a
					);
				case EAST:
					return new AxisAlignedBB(
							1 - bb.field_72334_f, bb.field_72338_b, bb.field_72340_a,
							1 - bb.field_72339_c, bb.field_72337_e, bb.field_72336_d
					);
				default: return bb;
			}
		}

		/**
		 * Parts in block units for the NORTH layout: four legs 0.4375 high, a seat slab from
		 * 0.4375 to 0.5, and a back from 0.5 to 1.5 along the low-Z edge. The chair therefore
		 * reaches half a block above its own space.
		 */
		private static final AxisAlignedBB LEG1 = new AxisAlignedBB(0.09375, 0, 0.09375, 0.21875, 0.4375, 0.21875);
		private static final AxisAlignedBB LEG2 = new AxisAlignedBB(0.75, 0, 0.09375, 0.875, 0.4375, 0.21875);
		private static final AxisAlignedBB LEG3 = new AxisAlignedBB(0.09375, 0, 0.75, 0.21875, 0.4375, 0.875);
		private static final AxisAlignedBB LEG4 = new AxisAlignedBB(0.75, 0, 0.75, 0.875, 0.4375, 0.875);
		private static final AxisAlignedBB SEAT = new AxisAlignedBB(0.09375, 0.4375, 0.09375, 0.875, 0.5, 0.875);
		private static final AxisAlignedBB BACK = new AxisAlignedBB(0.09375, 0.5, 0.09375, 0.875, 1.5, 0.1875);

		/**
		 * Builds a fresh box on each call, covering the full footprint and the 1.5 height, then
		 * rotates it to the stored facing.
		 */
		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
			EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
			AxisAlignedBB base = new AxisAlignedBB(0.09375, 0, 0.09375, 0.875, 1.5, 0.875);
			return rotateAABB(base, facing);
		}

		/**
		 * Adds the six parts one by one, each rotated to the stored facing and passed with pos and
		 * entityBox to func_185492_a. collidingBoxes therefore receives the legs, seat and back
		 * separately rather than the single box above.
		 */
		@Override
		public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState) {
			EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG1, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG2, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG3, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG4, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(SEAT, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BACK, facing));
		}

		/* BlockState */
		public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

		/**
		 * FACING is the only property, and every read or write of FACING in this class depends on
		 * it being listed here.
		 */
		@Override
		protected BlockStateContainer func_180661_e() {
			return new BlockStateContainer(this, FACING);
		}

		@Override
		public IBlockState func_185499_a(IBlockState state, Rotation rot) {
			return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		/**
		 * Reverses func_176201_c: func_82600_a maps the meta to an EnumFacing, and any result on
		 * the Y axis is replaced by NORTH. Only horizontal facings ever reach FACING.
		 */
		@Override
		public IBlockState func_176203_a(int meta) {
			EnumFacing facing = EnumFacing.func_82600_a(meta);
			if (facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
			return this.func_176223_P().func_177226_a(FACING, facing);
		}

		/**
		 * Stores the facing's func_176745_a index as metadata; func_176203_a turns it back for the
		 * horizontal values.
		 */
		@Override
		public int func_176201_c(IBlockState state) {
			return state.func_177229_b(FACING).func_176745_a();
		}

		/**
		 * Ignores the clicked face, hit point and meta and takes the direction from placer, so
		 * placer must not be null here.
		 */
		@Override
		public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
			return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		/**
		 * Returns the same value for every face and position.
		 */
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			return 10;
		}

		/**
		 * Returns true on every path, including the early exits taken when the world's
		 * field_72995_K is set or player.func_184218_aH() is true. Otherwise the seat is placed at
		 * the block centre, 0.4 above its base. For example, pos (10, 64, -3) gives (10.5, 64.4,
		 * -2.5). The seat is added with func_72838_d before it is passed to player.func_184220_m.
		 */
		@Override
		public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
			if (world.field_72995_K) return true;
			if (player.func_184218_aH()) return true;

			EntitySeat.EntitySeatCustom seat = new EntitySeat.EntitySeatCustom(world);
			seat.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.4, pos.func_177952_p() + 0.5);
			world.func_72838_d(seat);
			player.func_184220_m(seat);
			return true;
		}
	}
}
