/*
 * Registers a doll block that extends BlockFalling, along with its item and inventory model, and
 * gives it a horizontal FACING property that shapes its collision and selection boxes.
 * initElements queues one supplier for the block and one for its ItemBlock. The item supplier
 * reads the static block field, which Forge's ObjectHolder fills only once the block is
 * registered, so that supplier must run afterwards. BlockCustom describes the doll as boxes for a
 * north-facing model and turns them to the stored facing, either through rotateAABB or through the
 * same formulas written inline.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockFalling;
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
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockSirenDoll extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Declared final and null, but Forge's ObjectHolder injection sets it to the registered
	 * siren_doll block; until then it reads as null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:siren_doll")
	public static final Block block = null;

	public BlockSirenDoll(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 249);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("siren_doll"));
		// Dereferences block, so this supplier throws if it runs before the block supplier has
		// registered the block and the holder has been filled.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Binds metadata 0 of the doll's item to the inventory variant of the siren_doll model;
		// client side only, as SideOnly marks.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:siren_doll", "inventory"));
	}

	public static class BlockCustom extends BlockFalling {
		public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

		public BlockCustom() {
			super(Material.field_151580_n);

			this.func_149663_c("siren_doll");
			this.func_149672_a(SoundType.field_185854_g);
			this.func_149711_c(1.5f);
			this.func_149752_b(1.5f);
			this.func_149713_g(0);
			this.func_149647_a(CreativeTabs.field_78031_c);

			// The default state faces NORTH, the orientation the raw box coordinates are written
			// for, so rotateAABB hands them back unchanged.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT;
		}

		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
			return BlockFaceShape.UNDEFINED;
		}

		/**
		 * Turns a box drawn for a north-facing model about the block's vertical centre line: SOUTH
		 * mirrors both X and Z, WEST maps x to z and z to 1 - x, and EAST maps x to 1 - z and z to
		 * x. Y is never touched. Where a coordinate is negated, min and max swap places so min
		 * stays the smaller. Any other facing, NORTH included, returns the same box.
		 */
		private static net.minecraft.util.math.AxisAlignedBB rotateAABB(net.minecraft.util.math.AxisAlignedBB box,
				EnumFacing facing) {
			switch (facing) {
			case SOUTH:
				return new net.minecraft.util.math.AxisAlignedBB(1.0 - box.field_72336_d, box.field_72338_b,
						1.0 - box.field_72334_f, 1.0 - box.field_72340_a, box.field_72337_e, 1.0 - box.field_72339_c);
			case WEST:
				return new net.minecraft.util.math.AxisAlignedBB(box.field_72339_c, box.field_72338_b,
						1.0 - box.field_72336_d, box.field_72334_f, box.field_72337_e, 1.0 - box.field_72340_a);
			case EAST:
				return new net.minecraft.util.math.AxisAlignedBB(1.0 - box.field_72334_f, box.field_72338_b,
						box.field_72340_a, 1.0 - box.field_72339_c, box.field_72337_e, box.field_72336_d);
			default:
				return box;
			}
		}

		public void func_185477_a(IBlockState state, World worldIn, BlockPos pos,
				net.minecraft.util.math.AxisAlignedBB entityBox, List<net.minecraft.util.math.AxisAlignedBB> collidingBoxes,
				Entity entityIn, boolean isActualState) {
			// This one facing sets the rotation for every part.
			EnumFacing facing = (EnumFacing) state.func_177229_b(FACING);

			// Collision parts of the north-facing model
			net.minecraft.util.math.AxisAlignedBB[] boxes = {
				new net.minecraft.util.math.AxisAlignedBB(0.3125, 0.5625, 0.46875, 0.6875, 0.9375, 0.84375),
				new net.minecraft.util.math.AxisAlignedBB(0.34375, 0.25, 0.5, 0.65625, 0.5625, 0.84375),
				new net.minecraft.util.math.AxisAlignedBB(0.375, 0.0, 0.4375, 0.625, 0.25, 0.75),
				new net.minecraft.util.math.AxisAlignedBB(0.28125, 0.0625, 0.1875, 0.625, 0.5, 0.5625),
				new net.minecraft.util.math.AxisAlignedBB(0.375, 0.0625, 0.1875, 0.71875, 0.5, 0.5625),
				new net.minecraft.util.math.AxisAlignedBB(0.359375, 0.375, 0.5, 0.484375, 0.5, 0.625),
				new net.minecraft.util.math.AxisAlignedBB(0.515625, 0.375, 0.5, 0.640625, 0.5, 0.625)
			};

			// Each of the seven parts is capped, rotated and then passed to func_185492_a with pos
			// and entityBox, which decide whether it joins collidingBoxes; parts are handled in
			// array order.
			for (net.minecraft.util.math.AxisAlignedBB box : boxes) {
				// Cap maxY to 1.0
				box = new net.minecraft.util.math.AxisAlignedBB(
					box.field_72340_a, box.field_72338_b, box.field_72339_c,
					box.field_72336_d, Math.min(box.field_72337_e, 1.0), box.field_72334_f
				);
				func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(box, facing));
			}
		}

		public net.minecraft.util.math.AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source,
				BlockPos pos) {
			EnumFacing facing = (EnumFacing) state.func_177229_b(FACING);
			// One box enclosing the whole model, rotated to the facing
			double minX = 0.28125, minY = 0.0, minZ = 0.1875;
			double maxX = 0.71875, maxY = 1.0, maxZ = 0.84375;
			net.minecraft.util.math.AxisAlignedBB box = new net.minecraft.util.math.AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
			// Same formulas as rotateAABB, so the two must stay in step for the selection shape to
			// match the collision parts. Example: SOUTH gives x 0.28125–0.71875, z 0.15625–0.8125;
			// WEST gives x 0.1875–0.84375, z 0.28125–0.71875; EAST gives x 0.15625–0.8125, z
			// 0.28125–0.71875.
			switch (facing) {
			case SOUTH:
				return new net.minecraft.util.math.AxisAlignedBB(1.0 - box.field_72336_d, box.field_72338_b,
						1.0 - box.field_72334_f, 1.0 - box.field_72340_a, box.field_72337_e, 1.0 - box.field_72339_c);
			case WEST:
				return new net.minecraft.util.math.AxisAlignedBB(box.field_72339_c, box.field_72338_b,
						1.0 - box.field_72336_d, box.field_72334_f, box.field_72337_e, 1.0 - box.field_72340_a);
			case EAST:
				return new net.minecraft.util.math.AxisAlignedBB(1.0 - box.field_72334_f, box.field_72338_b,
						box.field_72340_a, 1.0 - box.field_72339_c, box.field_72337_e, box.field_72336_d);
			default:
				return box;
			}
		}

		@SideOnly(Side.CLIENT)
		public float func_185485_f(IBlockState state) {
			return 1.0f;
		}

		protected BlockStateContainer func_180661_e() {
			// FACING is the only property, so states differ only by direction.
			return new BlockStateContainer(this, new IProperty[]{FACING});
		}

		public IBlockState func_185499_a(IBlockState state, net.minecraft.util.Rotation rot) {
			// Only FACING changes here; the boxes follow because they are rebuilt from FACING on
			// every query.
			return state.func_177226_a(FACING, rot.func_185831_a((EnumFacing) state.func_177229_b(FACING)));
		}

		public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
			return state.func_185907_a(mirrorIn.func_185800_a((EnumFacing) state.func_177229_b(FACING)));
		}

		public IBlockState func_176203_a(int meta) {
			EnumFacing facing = EnumFacing.func_82600_a(meta);
			// Meta values that func_82600_a turns into a Y-axis facing become NORTH, so FACING
			// only ever gets a horizontal direction.
			if (facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
			return this.func_176223_P().func_177226_a(FACING, facing);
		}

		public int func_176201_c(IBlockState state) {
			// The stored int comes from FACING alone and is the value func_176203_a reads back.
			return ((EnumFacing) state.func_177229_b(FACING)).func_176745_a();
		}

		public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY,
				float hitZ, int meta, EntityLivingBase placer) {
			// placer is dereferenced, so this path needs a non-null placer; the hit position and
			// meta are ignored.
			return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
		}
	}
}
