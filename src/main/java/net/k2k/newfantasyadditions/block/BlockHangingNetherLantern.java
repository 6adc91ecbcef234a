/*
 * Registers a hanging nether lantern block with its inventory model and gives it hanging rules.
 * The element adds suppliers for the block and for an ItemBlock that wraps it, and on the client
 * maps that item to its inventory model. The inner block is a small, lit, see-through shape. It
 * can only be placed under a supporting block or a cincinnasite chain, drops a separate lantern
 * item, and falls off as an item once its support above goes away.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemNetherLanternItem;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockHangingNetherLantern extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Injected by the registry after registration and null until then, so it cannot be used while
	 * the block is being built.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:hanging_nether_lantern")
	public static final Block block = null;

	public BlockHangingNetherLantern(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 176);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("hanging_nether_lantern"));
		// The lambda reads block, so it depends on being called only after the block has been
		// registered and the holder filled.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:hanging_nether_lantern", "inventory"));
	}
	public static class BlockCustom extends Block {
		/**
		 * Box in block units: x and z from 5/16 = 0.3125 to 11/16 = 0.6875, 6 pixels across, and y
		 * from 0 up to 10/16 = 0.625.
		 */
		private static final AxisAlignedBB LANTERN_AABB = new AxisAlignedBB(
				5/16D, 0.0D, 5/16D,
				11/16D, 10/16D, 11/16D
		);

		public BlockCustom() {
			super(Material.field_151573_f);
			this.func_149663_c("hanging_nether_lantern");
			this.setHarvestLevel("pickaxe", 0);
			this.func_149711_c(3.5F);
			// Resistance is set apart from hardness: mining uses 3.5, while resistance is 7.0.
			this.func_149752_b(7.0F);
			// Light level 1.0 is full brightness, and opacity 0 lets light through the block.
			this.func_149715_a(1.0f);
			this.func_149713_g(0);
			// With no creative tab the block stays out of creative listings; the nether lantern
			// item is the way to obtain it.
			this.func_149647_a(null);
			this.func_149672_a(new SoundType(1.0f, 1.0f,
					NewFantasyAdditionsMod.sound("lantern_break"),
					NewFantasyAdditionsMod.sound("lantern_step"),
					NewFantasyAdditionsMod.sound("lantern_place"),
					NewFantasyAdditionsMod.sound("lantern_hit"),
					NewFantasyAdditionsMod.sound("lantern_fall")));

		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			// Cutout rendering keeps fully transparent texture pixels invisible, so the frame
			// shows through.
			return BlockRenderLayer.CUTOUT;
		}

		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			return LANTERN_AABB;
		}

		@Override
		public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
			// No face reports a defined shape, so neighbours never treat the lantern as something
			// to connect or attach to.
			return BlockFaceShape.UNDEFINED;
		}

		/**
		 * Returning false here and in the opacity check keeps neighbour faces drawn and lets the
		 * small box above govern the shape.
		 */
		@Override
		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		@Override
		public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
			// Picking the block yields the nether lantern item rather than this block's own
			// ItemBlock.
			return new ItemStack(ItemNetherLanternItem.block);
		}

		@Override
		public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
			// One nether lantern item is added per broken block, whatever the fortune level.
			drops.add(new ItemStack(ItemNetherLanternItem.block));
		}
		// The lantern hangs from a block that is solid underneath or from a cincinnasite chain.
		@Override
		public boolean func_176196_c(World worldIn, BlockPos pos) {
			IBlockState stateAbove = worldIn.func_180495_p(pos.func_177984_a());
			return stateAbove.isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN) ||
					stateAbove.func_177230_c() == BlockCincinnasiteChain.block;
		}

		@Override
		public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
			// Placement needs the clicked face to be the underside of the block above, plus a
			// passing support check.
			return (side == EnumFacing.DOWN) && func_176196_c(worldIn, pos);
		}

		@Override
		public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
			// Only updates coming from the block directly above are checked.
			if (fromPos.equals(pos.func_177984_a())) {
				IBlockState stateAbove = worldIn.func_180495_p(pos.func_177984_a());
				// The same support test as placement, inverted. Any change to one must also be
				// made to the other.
				if (!stateAbove.isSideSolid(worldIn, pos.func_177984_a(), EnumFacing.DOWN) &&
						stateAbove.func_177230_c() != BlockCincinnasiteChain.block) {
					// The item is spawned before clearing the block, because setting it to air
					// does not run getDrops.
					this.func_180635_a(worldIn, pos, new ItemStack(ItemNetherLanternItem.block));
					worldIn.func_175698_g(pos);
				}
			}
		}
	}
}
