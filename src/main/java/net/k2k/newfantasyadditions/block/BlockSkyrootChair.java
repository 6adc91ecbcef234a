/*
 * Registers a wooden chair block and its item, and lets a player sit on it. Placing the chair
 * stores a horizontal facing in the block state, which is also packed into metadata and turned
 * when the world is rotated or mirrored. Every outline and collision box is defined once for a
 * north-facing chair and turned to the stored facing by rotateAABB. Right-clicking on the server
 * spawns a seat entity over the chair and mounts the player on it.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.k2k.newfantasyadditions.entity.EntitySeat;
import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class BlockSkyrootChair extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this with the registered chair, and it stays null until then, so the item
	 * supplier and registerModels must only run after the block has been registered.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:skyroot_chair")
	public static final Block block = null;

	public BlockSkyrootChair(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 252);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("skyroot_chair"));
		// The supplier reads the holder field, so it has to run after block registration; run
		// earlier, block is null and this throws.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Maps the item form, metadata 0, to the inventory variant of the chair model.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:skyroot_chair", "inventory"));
	}

	public static class BlockCustom extends Block {

		// --- Helper AABB rotation ---

		private static AxisAlignedBB rotateAABB(AxisAlignedBB bb, EnumFacing facing) {
			// Turns a box given for a north-facing chair about the block's vertical centre and
			// never changes y: SOUTH maps x→1−x and z→1−z, WEST maps x→z and z→1−x, and EAST maps
			// x→1−z and z→x. Where a coordinate is flipped, min and max swap so the box stays
			// well-formed. For example, BACK (x 0.09375–0.875, z 0.09375–0.1875) facing SOUTH
			// becomes x 0.125–0.90625, z 0.8125–0.90625. NORTH and any other value return the box
			// unchanged.
			switch (facing) {
				case SOUTH: // rotate 180
					return new AxisAlignedBB(
							1.0 - bb.field_72336_d, bb.field_72338_b, 1.0 - bb.field_72334_f,
							1.0 - bb.field_72340_a, bb.field_72337_e, 1.0 - bb.field_72339_c
					);
				case WEST:
					return new AxisAlignedBB(
							bb.field_72339_c, bb.field_72338_b, 1.0 - bb.field_72336_d,
							bb.field_72334_f, bb.field_72337_e, 1.0 - bb.field_72340_a
					);
				case EAST:
					return new AxisAlignedBB(
							1.0 - bb.field_72334_f, bb.field_72338_b, bb.field_72340_a,
							1.0 - bb.field_72339_c, bb.field_72337_e, bb.field_72336_d
					);
				default: // NORTH
					return bb;
			}
		}

		// --- Base AABBs (facing NORTH) ---

		private static final AxisAlignedBB LEG1  = new AxisAlignedBB(0.09375, 0.0, 0.09375, 0.21875, 0.4375, 0.21875);
		/**
		 * The four legs run from y 0 to 0.4375, and SEAT lies directly on top of them up to y 0.5.
		 */
		private static final AxisAlignedBB LEG2  = new AxisAlignedBB(0.75, 0.0, 0.09375, 0.875, 0.4375, 0.21875);
		private static final AxisAlignedBB LEG3  = new AxisAlignedBB(0.09375, 0.0, 0.75, 0.21875, 0.4375, 0.875);
		private static final AxisAlignedBB LEG4  = new AxisAlignedBB(0.75, 0.0, 0.75, 0.875, 0.4375, 0.875);
		private static final AxisAlignedBB SEAT  = new AxisAlignedBB(0.09375, 0.4375, 0.09375, 0.875, 0.5, 0.875);
		/**
		 * The backrest stands on the seat at the low-z (north) edge and reaches y 1.5, so
		 * collision extends half a block into the space above the chair.
		 */
		private static final AxisAlignedBB BACK  = new AxisAlignedBB(0.09375, 0.5, 0.09375, 0.875, 1.5, 0.1875);

		/**
		 * Shares the standard horizontal facing property, so only the four compass directions can
		 * be stored.
		 */
		public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

		public BlockCustom() {
			super(Material.field_151575_d);
			this.func_149663_c("skyroot_chair");
			this.func_149672_a(SoundType.field_185848_a);
			this.setHarvestLevel("axe", 0);
			this.func_149711_c(2.5F);
			this.func_149752_b(2.5F);
			// Light opacity of 1 dims light passing through by a single level.
			this.func_149713_g(1);
			this.func_149647_a(TabNewFantasyAetherAdditions.tab);
			// The default of NORTH matches the orientation the base boxes are written in.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			// Cutout rendering with mipmaps, so transparent texels in the model textures are not
			// drawn.
			return BlockRenderLayer.CUTOUT_MIPPED;
		}

		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
			EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
			// The outline is one box over the whole footprint from the floor to the top of the
			// backrest at y 1.5, turned to match the facing.
			AxisAlignedBB base = new AxisAlignedBB(0.09375, 0.0, 0.09375, 0.875, 1.5, 0.875);
			return rotateAABB(base, facing);
		}

		@Override
		public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState) {
			EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
			// Each part is added separately, and func_185492_a keeps only the parts that intersect
			// entityBox once they are offset to pos. This leaves the space above the seat beside
			// the backrest open.
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG1, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG2, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG3, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG4, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(SEAT, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BACK, facing));
		}

		@Override
		protected BlockStateContainer func_180661_e() {
			// FACING is the only property, so the block has exactly four states.
			return new BlockStateContainer(this, new IProperty[]{FACING});
		}

		@Override
		public IBlockState func_185499_a(IBlockState state, Rotation rot) {
			// Rotation only turns the stored facing; the boxes follow because they are derived
			// from it.
			return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
		}

		@Override
		public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
			// A mirror is converted into the rotation it causes for this facing and then applied
			// to the state.
			return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
		}

		@Override
		public IBlockState func_176203_a(int meta) {
			// Metadata holds the facing index written by func_176201_c. A value that decodes to
			// down or up falls back to NORTH, so the state never holds a vertical facing.
			EnumFacing facing = EnumFacing.func_82600_a(meta);
			if (facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
			return this.func_176223_P().func_177226_a(FACING, facing);
		}

		@Override
		public int func_176201_c(IBlockState state) {
			// Stores the facing's index: NORTH 2, SOUTH 3, WEST 4 and EAST 5.
			return state.func_177229_b(FACING).func_176745_a();
		}

		@Override
		public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
			// The chair takes the opposite of the direction the placer faces, so a player looking
			// south places a chair facing NORTH, turned toward them; placer must be non-null.
			return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			// Not opaque, so faces of neighbouring blocks are not hidden behind the chair.
			return false;
		}

		@Override
		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		@Override
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			// Fire spreads onto this block at the same value from any side.
			return 10;
		}

		@Override
        public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
            // The client reports the click as handled without acting; only the server creates the
            // seat.
            if (world.field_72995_K) return true;
            // A player who is already riding something gets no new seat, but the click still
            // counts as handled.
            if (player.func_184218_aH()) return true;

            // Make a seat entity sitting on the chair
            EntitySeat.EntitySeatCustom seat = new EntitySeat.EntitySeatCustom(world);
            // The seat is centred on the block and 0.4 above its base, just under the seat top at
            // 0.5.
            seat.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.4, pos.func_177952_p() + 0.5);

            // The seat is added to the world before the player mounts it, and each accepted click
            // spawns one new seat entity.
            world.func_72838_d(seat);
            player.func_184220_m(seat); // player mounts the seat

            return true;
        }
	}
}
