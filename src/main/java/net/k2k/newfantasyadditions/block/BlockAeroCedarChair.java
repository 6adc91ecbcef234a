/*
 * Registers a chair block that faces one of four directions, with an ItemBlock and an inventory
 * model in TabNewFantasyAetherAdditions. Its single FACING property is set from the placer, kept
 * in metadata, and changed by rotation and mirroring. Every shape is written for a north-facing
 * chair, and rotateAABB turns it for the other facings, both for the single enclosing box and for
 * the six collision parts. Right-clicking on the server side creates an
 * EntitySeat.EntitySeatCustom at the block centre and gives it to the player's func_184220_m.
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
public class BlockAeroCedarChair extends ElementsNewFantasyAdditionsMod.ModElement {

	@GameRegistry.ObjectHolder("new_fantasy_additions:aero_cedar_chair")
	public static final Block block = null;

	public BlockAeroCedarChair(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 80);
	}

	@Override
	public void initElements() {
		this.elements.blocks.add(() -> new BlockCustom().setRegistryName("aero_cedar_chair"));
		this.elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:aero_cedar_chair", "inventory"));
	}
	public static class BlockCustom extends Block {
		/**
		 * Turns a north-layout box around the block centre and leaves the vertical range
		 * unchanged. For example, BACK spans x 0.09375 to 0.875 and z 0.09375 to 0.1875. SOUTH
		 * turns it into x 0.125 to 0.90625 and z 0.8125 to 0.90625. WEST gives x 0.09375 to 0.1875
		 * and z 0.125 to 0.90625. EAST gives x 0.8125 to 0.90625 and z 0.09375 to 0.875. UP and
		 * DOWN fall to the default and are returned as they are.
		 */
		private static AxisAlignedBB rotateAABB(AxisAlignedBB bb, EnumFacing facing) {
			switch (facing) {
				case SOUTH: // sur → rotar 180°
					return new AxisAlignedBB(1.0 - bb.field_72336_d, bb.field_72338_b, 1.0 - bb.field_72334_f, 1.0 - bb.field_72340_a, bb.field_72337_e, 1.0 - bb.field_72339_c);
				case WEST: // oeste → rotar 90° a la izquierda
					return new AxisAlignedBB(bb.field_72339_c, bb.field_72338_b, 1.0 - bb.field_72336_d, bb.field_72334_f, bb.field_72337_e, 1.0 - bb.field_72340_a);
				case EAST: // este → rotar 90° a la derecha
					return new AxisAlignedBB(1.0 - bb.field_72334_f, bb.field_72338_b, bb.field_72340_a, 1.0 - bb.field_72339_c, bb.field_72337_e, bb.field_72336_d);
				default: // norte = original
					return bb;
			}
		}
		/**
		 * All part boxes describe the north-facing chair. There are four corner legs, each 0.125
		 * square and 0.4375 tall, a seat slab from 0.4375 to 0.5, and a backrest along the low-z
		 * edge that rises to 1.5, half a block above this block's space.
		 */
		private static final AxisAlignedBB LEG1 = new AxisAlignedBB(
				0.09375, 0.0, 0.09375,
				0.21875, 0.4375, 0.21875
		);
		private static final AxisAlignedBB LEG2 = new AxisAlignedBB(
				0.75, 0.0, 0.09375,
				0.875, 0.4375, 0.21875
		);
		private static final AxisAlignedBB LEG3 = new AxisAlignedBB(
				0.09375, 0.0, 0.75,
				0.21875, 0.4375, 0.875
		);
		private static final AxisAlignedBB LEG4 = new AxisAlignedBB(
				0.75, 0.0, 0.75,
				0.875, 0.4375, 0.875
		);
		private static final AxisAlignedBB SEAT = new AxisAlignedBB(
				0.09375, 0.4375, 0.09375,
				0.875, 0.5, 0.875
		);
		private static final AxisAlignedBB BACK = new AxisAlignedBB(
				0.09375, 0.5, 0.09375,
				0.875, 1.5, 0.1875
		);
		/**
		 * Taken from BlockHorizontal, so this block shares the property instance with vanilla
		 * horizontal blocks.
		 */
		public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

		public BlockCustom() {
			super(Material.field_151575_d);
			this.func_149663_c("aero_cedar_chair");
			this.func_149672_a(SoundType.field_185848_a);
			this.setHarvestLevel("axe", 0);
			this.func_149711_c(2.5F);
			this.func_149752_b(2.5F);
			this.func_149713_g(1);
			this.func_149647_a(TabNewFantasyAetherAdditions.tab);
			// The default facing is NORTH, which matches the unrotated part boxes.
			this.func_180632_j(
					this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH)
			);
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT_MIPPED;
		}

		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
			EnumFacing facing = (EnumFacing)state.func_177229_b(FACING);
			// One box enclosing every part, 0.09375 to 0.875 across and 0 to 1.5 high. It is
			// rotated with the same facing as the parts.
			AxisAlignedBB base = new AxisAlignedBB(0.09375, 0.0, 0.09375, 0.875, 1.5, 0.875);
			return rotateAABB(base, facing);
		}

		@Override
		public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState) {
			EnumFacing facing = (EnumFacing)state.func_177229_b(FACING);
			// Six boxes, each turned by the same facing. This keeps the spaces between the legs
			// and under the seat open, which the enclosing box above would fill.
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG1, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG2, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG3, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG4, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(SEAT, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BACK, facing));
		}

		protected BlockStateContainer func_180661_e() {
			// FACING is the only property, so each state is fully set by its facing.
			return new BlockStateContainer(this, new IProperty[]{FACING});
		}

		public IBlockState func_185499_a(IBlockState state, Rotation rot) {
			return state.func_177226_a(FACING, rot.func_185831_a((EnumFacing)state.func_177229_b(FACING)));
		}

		@Override
		public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
			return state.func_185907_a(mirrorIn.func_185800_a((EnumFacing)state.func_177229_b(FACING)));
		}

		@Override
		public IBlockState func_176203_a(int meta) {
			// Meta is turned into a facing with func_82600_a. A result on the Y axis falls back to
			// NORTH, which keeps vertical values out of FACING.
			EnumFacing facing = EnumFacing.func_82600_a(meta);
			if (facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
			return this.func_176223_P().func_177226_a(FACING, facing);
		}

		@Override
		public int func_176201_c(IBlockState state) {
			// Stores the facing's index from func_176745_a. func_176203_a reverses this, so the
			// two methods must use the same mapping.
			return ((EnumFacing)state.func_177229_b(FACING)).func_176745_a();
		}

		@Override
		public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
			// The facing comes only from the placer, via func_174811_aO and then func_176734_d.
			// The clicked side, hit position and meta are ignored.
			return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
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
			// The same for every face and position, half the bookshelf's 20.
			return 10;
		}

		@Override
		public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
			// When world.field_72995_K is set, the method returns true without creating a seat, so
			// the seat is created only in the other case.
			if (world.field_72995_K) return true;

			// Evitar sentarse si ya está montado en algo
			if (player.func_184218_aH()) return true;

			// Crear la entidad asiento
			EntitySeat.EntitySeatCustom seat = new EntitySeat.EntitySeatCustom(world);
			// Centred on the block and 0.4 above its base, just under the seat top at 0.5. For
			// example, a chair at (10, 64, -3) places the seat at (10.5, 64.4, -2.5).
			seat.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.4, pos.func_177952_p() + 0.5);
			// The seat is passed to func_72838_d before the player call, so it is already in the
			// world when the player is linked to it.
			world.func_72838_d(seat);

			player.func_184220_m(seat);

			// Every branch returns true, so the click is reported as handled even when no seat was
			// made.
			return true;
		}
	}
}
