/*
 * Registers a skeleton prop block with its item and inventory model; the block holds a horizontal
 * FACING and drops a random-sized stack of Items.field_151103_aS when broken. Its collision is
 * built from ten fixed boxes for a north-facing model: a head, a five-panel torso shell, two arms
 * and two legs. Each box is turned by rotateAABB to the stored facing, while the selection box is
 * only the rotated BODY_CENTER panel. As with the other element, the item supplier reads the
 * ObjectHolder-filled block field and so must run after the block is registered.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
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
public class BlockSkeletonProp extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Injected by Forge's ObjectHolder once skeleton_prop is registered; null before that.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:skeleton_prop")
	public static final Block block = null;

	public BlockSkeletonProp(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 250);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("skeleton_prop"));
		// Throws if run before the block exists, because it dereferences block.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Client-only binding of item metadata 0 to the skeleton_prop inventory model.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:skeleton_prop", "inventory"));
	}

	public static class BlockCustom extends Block {
		public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

		// Collision parts of the north-facing model
		private static final AxisAlignedBB HEAD           = new AxisAlignedBB(0.25, 0.8125, 0.6125, 0.75, 1.3125, 1.1125);
		/**
		 * BODY_CENTER has equal minZ and maxZ (0.7375), so it is a flat panel. BODY_LOW is flat in
		 * Y at 0.0625, BODY_BACK is flat at z 0.9875, and BODY_LEFT and BODY_RIGHT are flat at x
		 * 0.25 and 0.75. Together they outline a torso spanning x 0.25–0.75 and z 0.7375–0.9875.
		 * HEAD, by contrast, reaches y 1.3125 and z 1.1125, outside the unit cube.
		 */
		private static final AxisAlignedBB BODY_CENTER    = new AxisAlignedBB(0.25, 0.0625, 0.7375, 0.75, 0.8125, 0.7375);
		private static final AxisAlignedBB BODY_LOW       = new AxisAlignedBB(0.25, 0.0625, 0.7375, 0.75, 0.0625, 0.9875);
		private static final AxisAlignedBB BODY_BACK      = new AxisAlignedBB(0.25, 0.0625, 0.9875, 0.75, 0.8125, 0.9875);
		private static final AxisAlignedBB BODY_LEFT      = new AxisAlignedBB(0.25, 0.0625, 0.7375, 0.25, 0.8125, 0.9875);
		private static final AxisAlignedBB BODY_RIGHT     = new AxisAlignedBB(0.75, 0.0625, 0.7375, 0.75, 0.8125, 0.9875);
		/**
		 * The arms sit just outside the side panels: ARM_LEFT ends at x 0.24375 and ARM_RIGHT
		 * starts at 0.75625, a 0.00625 gap on each side.
		 */
		private static final AxisAlignedBB ARM_LEFT       = new AxisAlignedBB(0.11875, 0.0625, 0.8, 0.24375, 0.8125, 0.925);
		private static final AxisAlignedBB ARM_RIGHT      = new AxisAlignedBB(0.75625, 0.0625, 0.8, 0.88125, 0.8125, 0.925);
		/**
		 * The legs lie along Z from 0.1125 to 0.8625, are 0.125 tall and meet at x 0.5.
		 */
		private static final AxisAlignedBB LEG_LEFT       = new AxisAlignedBB(0.375, 0.0, 0.1125, 0.5, 0.125, 0.8625);
		private static final AxisAlignedBB LEG_RIGHT      = new AxisAlignedBB(0.5, 0.0, 0.1125, 0.625, 0.125, 0.8625);

		public BlockCustom() {
			super(Material.field_151576_e);

			this.func_149663_c("skeleton_prop");
			this.func_149672_a(SoundType.field_185851_d);
			// Forge's harvest level 0 for pickaxe means any pickaxe tier meets the requirement.
			this.setHarvestLevel("pickaxe", 0);
			this.func_149711_c(2.0f);
			this.func_149752_b(2.0f);
			this.func_149713_g(0);
			this.func_149647_a(CreativeTabs.field_78031_c);

			// Defaults to NORTH, which matches the unrotated box coordinates.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT;
		}

		@SideOnly(Side.CLIENT)
		public float func_185485_f(IBlockState state) {
			return 1.0f;
		}

		protected BlockStateContainer func_180661_e() {
			return new BlockStateContainer(this, new IProperty[]{FACING});
		}

		public IBlockState func_185499_a(IBlockState state, net.minecraft.util.Rotation rot) {
			// Only FACING changes; collision follows because it is recomputed from FACING.
			return state.func_177226_a(FACING, rot.func_185831_a((EnumFacing) state.func_177229_b(FACING)));
		}

		public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
			return state.func_185907_a(mirrorIn.func_185800_a((EnumFacing) state.func_177229_b(FACING)));
		}

		public IBlockState func_176203_a(int meta) {
			EnumFacing facing = EnumFacing.func_82600_a(meta);
			// Y-axis facings from func_82600_a are replaced with NORTH, keeping FACING horizontal.
			if (facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
			return this.func_176223_P().func_177226_a(FACING, facing);
		}

		public int func_176201_c(IBlockState state) {
			return ((EnumFacing) state.func_177229_b(FACING)).func_176745_a();
		}

		public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY,
										 float hitZ, int meta, EntityLivingBase placer) {
			// Needs a non-null placer, since it is dereferenced; hit position and meta are unused.
			return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
		}

		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		/**
		 * Uses the same half- and quarter-turn formulas as the doll block. Boxes that reach past
		 * the cube still do after rotation. HEAD's z 0.6125–1.1125 becomes z -0.1125–0.3875 for
		 * SOUTH, x 0.6125–1.1125 for WEST and x -0.1125–0.3875 for EAST. Its x 0.25–0.75 moves
		 * onto z for WEST and EAST.
		 */
		private static AxisAlignedBB rotateAABB(AxisAlignedBB box, EnumFacing facing) {
			switch (facing) {
				case SOUTH: return new AxisAlignedBB(1.0 - box.field_72336_d, box.field_72338_b,
						1.0 - box.field_72334_f, 1.0 - box.field_72340_a, box.field_72337_e, 1.0 - box.field_72339_c);
				case WEST: return new AxisAlignedBB(box.field_72339_c, box.field_72338_b,
						1.0 - box.field_72336_d, box.field_72334_f, box.field_72337_e, 1.0 - box.field_72340_a);
				case EAST: return new AxisAlignedBB(1.0 - box.field_72334_f, box.field_72338_b,
						box.field_72340_a, 1.0 - box.field_72339_c, box.field_72337_e, box.field_72336_d);
				default: return box;
			}
		}

		public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
			return BlockFaceShape.UNDEFINED;
		}

		/**
		 * Returns the flat BODY_CENTER panel rotated. For NORTH it spans x 0.25–0.75 and y
		 * 0.0625–0.8125 at z 0.7375; for EAST both x bounds become 1 - 0.7375 = 0.2625, with z
		 * 0.25–0.75.
		 */
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			// The torso part, rotated to the facing
			return rotateAABB(BODY_CENTER, (EnumFacing) state.func_177229_b(FACING));
		}

		@Override
		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox,
								  List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState) {
			// Every part is rotated by this one facing and passed to func_185492_a with pos and
			// entityBox, which decide whether it joins collidingBoxes. HEAD goes in with y up to
			// 1.3125, since no cap is applied here.
			EnumFacing facing = (EnumFacing) state.func_177229_b(FACING);

			// Add every part to the collision list
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(HEAD, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BODY_CENTER, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BODY_LOW, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BODY_BACK, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BODY_LEFT, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BODY_RIGHT, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(ARM_LEFT, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(ARM_RIGHT, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG_LEFT, facing));
			func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG_RIGHT, facing));
		}

		@Override
		public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
			// Uses the world's random when world is a World, and a fresh Random for any other
			// IBlockAccess.
			Random rand = world instanceof World ? ((World) world).field_73012_v : new Random();
			// The base count is 3 or 4, since nextInt(2) yields 0 or 1.
			int count = 3 + rand.nextInt(2);
			// A fortune of 0 or below skips the bonus entirely.
			if (fortune > 0) {
				// nextInt(fortune + 2) - 1 spans -1 to fortune, and negatives are clamped to 0, so
				// the multiplier runs from 1 to fortune + 1. Example: fortune 2 draws 0–3, giving
				// bonus 0, 0, 1 or 2, so a base of 4 becomes 4, 4, 8 or 12.
				int bonus = rand.nextInt(fortune + 2) - 1;
				if (bonus < 0) bonus = 0;
				count *= (bonus + 1);
			}
			// All drops go into one stack, at most 4 × (fortune + 1) items.
			drops.add(new ItemStack(Items.field_151103_aS, count));
		}
	}
}
