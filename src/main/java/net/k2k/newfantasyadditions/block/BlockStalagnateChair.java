/*
 * Defines a wooden chair that faces one direction, keeps that facing as the only property of its
 * state and lets a player sit on it. Its six part boxes are written for a north-facing chair, and
 * rotateAABB turns them to the stored facing, both for the single enclosing box and for the
 * collision boxes, so the two shapes stay aligned. Placing takes the facing from the placer,
 * rotation and mirroring change it, and the metadata methods carry it in and out. A click creates
 * an EntitySeat.EntitySeatCustom at the block and passes it to the player. Registration follows
 * the same deferred-supplier order as the other blocks.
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
public class BlockStalagnateChair extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:stalagnate_chair")
	public static final Block block = null;
	
	public BlockStalagnateChair(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 266);
	}
	
	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("stalagnate_chair"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:stalagnate_chair", "inventory"));
	}
	
	public static class BlockCustom extends Block {
		// Turns a north-facing box about the block centre to the given facing
		private static AxisAlignedBB rotateAABB(AxisAlignedBB bb, EnumFacing facing) {
			// Only three facings change the box; NORTH, and any vertical facing, reach default and
			// get the box back unchanged. For SOUTH four of the six values become 1 − value and
			// the two ends of each pair trade places, so 0.09375 and 0.21875 become 0.90625 and
			// 0.78125, while the two copied values stay as they were. WEST and EAST also move
			// values from one pair to the other, mirroring only one of them. Inputs between 0 and
			// 1 stay between 0 and 1.
			switch (facing) {
				case SOUTH:
					return new AxisAlignedBB(1 - bb.field_72336_d, bb.field_72338_b, 1 - bb.field_72334_f,
							1 - bb.field_72340_a, bb.field_72337_e, 1 - bb.field_72339_c);
				case WEST:
					return new AxisAlignedBB(bb.field_72339_c, bb.field_72338_b, 1 - bb.field_72336_d, bb.field_72334_f,
							bb.field_72337_e, 1 - bb.field_72340_a);
				case EAST:
					return new AxisAlignedBB(1 - bb.field_72334_f, bb.field_72338_b, bb.field_72340_a,
							1 - bb.field_72339_c, bb.field_72337_e, bb.field_72336_d);
				default:
					return bb;
			}
		}
		
		/**
		 * Part boxes in block units for a north-facing chair, easiest read in sixteenths: each leg
		 * is 2/16 square (0.09375 to 0.21875) and 7/16 tall (0.4375), the seat is a 1/16 slab from
		 * 0.4375 to 0.5, and BACK rises to 1.5, half a block above the chair's own space.
		 */
		private static final AxisAlignedBB LEG1 = new AxisAlignedBB(0.09375D, 0D, 0.09375D, 0.21875D, 0.4375D, 0.21875D);
		private static final AxisAlignedBB LEG2 = new AxisAlignedBB(0.75D, 0D, 0.09375D, 0.875D, 0.4375D, 0.21875D);
		private static final AxisAlignedBB LEG3 = new AxisAlignedBB(0.09375D, 0D, 0.75D, 0.21875D, 0.4375D, 0.875D);
		private static final AxisAlignedBB LEG4 = new AxisAlignedBB(0.75D, 0D, 0.75D, 0.875D, 0.4375D, 0.875D);
		private static final AxisAlignedBB SEAT = new AxisAlignedBB(0.09375D, 0.4375D, 0.09375D, 0.875D, 0.5D, 0.875D);
		private static final AxisAlignedBB BACK = new AxisAlignedBB(0.09375D, 0.5D, 0.09375D, 0.875D, 1.5D, 0.1875D);
		
		/**
		 * This is the same property object the handlers read through
		 * BlockHorizontal.field_185512_D, so both names give the same value.
		 */
		public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
		
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("stalagnate_chair");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2.5f);
			func_149752_b(2.5f);
			func_149713_g(1);
			func_149647_a(CreativeTabs.field_78031_c);
			// Starts at NORTH, the facing for which rotateAABB returns the part boxes exactly as
			// written.
			func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
		}
		
		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT_MIPPED;
		}
		
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
			EnumFacing facing = (EnumFacing) state.func_177229_b(BlockHorizontal.field_185512_D);
			// This box exactly encloses the six parts: all of them lie between 0.09375 and 0.875
			// on both ground axes and between 0 and 1.5 in height. It is rotated by the same
			// facing as the parts, so it stays around them.
			AxisAlignedBB base = new AxisAlignedBB(0.09375D, 0D, 0.09375D, 0.875D, 1.5D, 0.875D);
			return rotateAABB(base, facing);
		}
		
		public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState) {
			EnumFacing facing = (EnumFacing) state.func_177229_b(BlockHorizontal.field_185512_D);
			// Adds the six parts as separate boxes instead of the one enclosing box, each turned
			// by the facing read just above.
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG1, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG2, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG3, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG4, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(SEAT, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BACK, facing));
		}
		
		protected BlockStateContainer func_180661_e() {
			// FACING is the only property, so facing is all that a state of this chair carries.
			return new BlockStateContainer(this, FACING);
		}
		
		public IBlockState func_185499_a(IBlockState state, Rotation rot) {
			return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}
		
		public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}
		
		public IBlockState func_176203_a(int meta) {
			EnumFacing facing = EnumFacing.func_82600_a(meta);
			// A stored value that gives a facing on the Y axis is replaced by NORTH, so this
			// method only ever puts a horizontal facing into FACING.
			if (facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
			return this.func_176223_P().func_177226_a(FACING, facing);
		}
		
		public int func_176201_c(IBlockState state) {
			return state.func_177229_b(FACING).func_176745_a();
		}
		
		public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
			// The facing depends only on the placer; the clicked face, hit point and meta are
			// ignored, and a null placer would throw NullPointerException.
			return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
		}
		
		public boolean func_149662_c(IBlockState state) {
			return false;
		}
		
		public boolean func_149686_d(IBlockState state) {
			return false;
		}
		
		/**
		 * Zero on every face, so the chair reports no flammability anywhere.
		 */
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			return 0;
		}
		
		public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
			// When field_72995_K is set, no seat is made but true is still returned; every path
			// through this method returns true.
			if (world.field_72995_K)
				return true;
			// A player for whom func_184218_aH() is true gets no new seat.
			if (player.func_184218_aH())
				return true;
			EntitySeat.EntitySeatCustom seat = new EntitySeat.EntitySeatCustom(world);
			// Adds 0.5, 0.4 and 0.5 to the three values read from pos, in that order; for values
			// 10, 64 and -3 the seat gets 10.5, 64.4 and -2.5.
			seat.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.4D, pos.func_177952_p() + 0.5D);
			// The seat is added to the world before it is handed to the player.
			world.func_72838_d(seat);
			player.func_184220_m(seat);
			return true;
		}
	}
}
