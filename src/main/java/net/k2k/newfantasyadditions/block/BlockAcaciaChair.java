/*
 * Defines an acacia chair block with a horizontal FACING property and registers it, its item and
 * its inventory model through the mod's element system. The legs, seat and back part boxes are
 * laid out facing NORTH, and rotateAABB turns them for each state. The same rotation turns the
 * single selection outline. FACING is set at placement, stored in metadata and follows structure
 * rotation. Right-clicking spawns an EntitySeat at the block center and links the player to it.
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
public class BlockAcaciaChair extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Null until Forge's ObjectHolder injection fills it after acacia_chair is registered.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:acacia_chair")
	public static final Block block = null;

	public BlockAcaciaChair(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 73);
	}

	@Override
	public void initElements() {
		// The item supplier dereferences block, so it must run only after the block is registered
		// and injected.
		elements.blocks.add(() -> new BlockCustom().setRegistryName("acacia_chair"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:acacia_chair", "inventory"));
	}

	public static class BlockCustom extends Block {
		/**
		 * Turns a box laid out for NORTH to another facing inside the unit block and keeps its y
		 * range. SOUTH mirrors x and z, while WEST and EAST swap the axes with one mirror. For
		 * BACK (x 0.09375–0.875, z 0.09375–0.1875), SOUTH gives z 0.8125–0.90625, WEST gives x
		 * 0.09375–0.1875 and EAST gives x 0.8125–0.90625. Any other facing returns the box
		 * unchanged.
		 */
		private static AxisAlignedBB rotateAABB(AxisAlignedBB bb, EnumFacing facing) {
			return switch (facing) {
				case SOUTH -> new AxisAlignedBB(1 - bb.field_72336_d, bb.field_72338_b, 1 - bb.field_72334_f,
						1 - bb.field_72340_a, bb.field_72337_e, 1 - bb.field_72339_c);
				case WEST -> new AxisAlignedBB(bb.field_72339_c, bb.field_72338_b, 1 - bb.field_72336_d, bb.field_72334_f,
						bb.field_72337_e, 1 - bb.field_72340_a);
				case EAST -> new AxisAlignedBB(1 - bb.field_72334_f, bb.field_72338_b, bb.field_72340_a,
						1 - bb.field_72339_c, bb.field_72337_e, bb.field_72336_d);
				default -> bb;
			};
		}

		//   -- Parts AABB

		private static final AxisAlignedBB LEG1 = new AxisAlignedBB(0.09375F, 0.0F, 0.09375F, 0.21875F, 0.4375F, 0.21875F);
		private static final AxisAlignedBB LEG2 = new AxisAlignedBB(0.75F, 0.0F, 0.09375F, 0.875F, 0.4375F, 0.21875F);
		private static final AxisAlignedBB LEG3 = new AxisAlignedBB(0.09375F, 0.0F, 0.75F, 0.21875F, 0.4375F, 0.875F);
		private static final AxisAlignedBB LEG4 = new AxisAlignedBB(0.75F, 0.0F, 0.75F, 0.875F, 0.4375F, 0.875F);
		/**
		 * Sits on the legs from 0.4375 to 0.5, so its top is 0.1 above the height where the seat
		 * entity spawns.
		 */
		private static final AxisAlignedBB SEAT = new AxisAlignedBB(0.09375F, 0.4375F, 0.09375F, 0.875F, 0.5F, 0.875F);
		/**
		 * Rises to 1.5, half a block into the space above, along the low-z edge before rotation.
		 */
		private static final AxisAlignedBB BACK = new AxisAlignedBB(0.09375F, 0.5F, 0.09375F, 0.875F, 1.5F, 0.1875F);

		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("acacia_chair");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2.5f);
			func_149752_b(2.5f);
			func_149713_g(1);
			func_149647_a(CreativeTabs.field_78031_c);
			// The default of NORTH matches the orientation the part boxes are laid out in.
			func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
		}

		@Override
		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT_MIPPED;
		}

		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
			EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
			// One outline from 0 to 1.5 high covers all parts and is turned like the collision
			// parts, so the two agree.
			AxisAlignedBB base = new AxisAlignedBB(0.09375F, 0.0F, 0.09375F, 0.875F, 1.5F, 0.875F);
			return rotateAABB(base, facing);
		}

		@Override
		public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox,
								  List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState) {
			EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
			// Each part is turned for the facing and added as its own box, which leaves the space
			// between the legs open.
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG1, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG2, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG3, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG4, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(SEAT, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BACK, facing));
		}

		public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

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

		@Override
		public IBlockState func_176203_a(int meta) {
			EnumFacing facing = EnumFacing.func_82600_a(meta);
			// FACING only takes horizontal values, so a meta that decodes to up or down becomes
			// NORTH instead of an invalid state.
			if (facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
			return func_176223_P().func_177226_a(FACING, facing);
		}

		@Override
		public int func_176201_c(IBlockState state) {
			return state.func_177229_b(FACING).func_176745_a();
		}

		@Override
		public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY,
										 float hitZ, int meta, EntityLivingBase placer) {
			// Facing depends only on the placer, not on the clicked face or the hit position.
			return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		@Override
		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		@Override
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			return 10;
		}

		@Override
		public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand,
									 EnumFacing facing, float hitX, float hitY, float hitZ) {
			// When the world flag is set, the click counts as handled without spawning anything,
			// so only the other side creates the seat.
			if (world.field_72995_K) {
				return true;
			}

			// This player check also ends the click as handled, so no extra seat is spawned.
			if (player.func_184218_aH()) {
				return true;
			}

			EntitySeat.EntitySeatCustom seat = new EntitySeat.EntitySeatCustom(world);
			// Centers the seat and raises it 0.4, so pos (10, 64, -3) gives (10.5, 64.4, -2.5).
			seat.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.4, pos.func_177952_p() + 0.5);
			world.func_72838_d(seat);
			player.func_184220_m(seat);

			// Every path returns true, so the click is always consumed.
			return true;
		}
	}
}
