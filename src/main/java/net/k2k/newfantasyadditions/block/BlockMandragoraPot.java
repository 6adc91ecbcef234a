/*
 * Defines a non-solid potted plant block that faces one of four horizontal directions, and
 * registers it with its ItemBlock and inventory model. The state holds one FACING property. It is
 * stored in meta as the horizontal index, and placement sets it to point back at the placer.
 * Picking the block yields the mandragora item, and breaking it yields two stacks. The item
 * supplier reads the static block field, so it works only after the object holder for
 * mandragora_pot is filled.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemMandragoraItem;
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
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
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

/**
 * A flower pot holding a mandragora, what a flower pot becomes when the mandragora item is used on
 * it (the item sets FACING opposite the player). Breaking it gives back the pot and the mandragora.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockMandragoraPot extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mandragora_pot")
	public static final Block block = null;

	public BlockMandragoraPot(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 202);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("mandragora_pot"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:mandragora_pot", "inventory"));
	}

	public static class BlockCustom extends Block {
		/**
		 * Shares BlockHorizontal's facing property, which allows only the four horizontal
		 * directions.
		 */
		public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;
		// The vanilla flower pot's box.
		private static final AxisAlignedBB POT_AABB = new AxisAlignedBB(0.3125, 0.0, 0.3125, 0.6875, 0.375, 0.6875);

		public BlockCustom() {
			super(Material.field_151585_k);
			this.func_149663_c("mandragora_pot");
			this.func_149672_a(SoundType.field_185851_d);
			this.func_149711_c(0F);
			this.func_149713_g(0);
			this.func_149647_a(null);
			// North is the default until placement or the stored meta sets another facing.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT;
		}

		protected BlockStateContainer func_180661_e() {
			// FACING must be listed here, or withProperty on it would fail.
			return new BlockStateContainer(this, new IProperty[]{FACING});
		}

		// Meta is the horizontal index 0-3.
		public IBlockState func_176203_a(int meta) {
			// byHorizontalIndex maps 0 to south, 1 to west, 2 to north and 3 to east, so meta 2
			// loads as north.
			return this.func_176223_P().func_177226_a(FACING, EnumFacing.func_176731_b(meta));
		}

		public int func_176201_c(IBlockState state) {
			// Inverse of the decoding above: north gives 2, which decodes back to north.
			return ((EnumFacing) state.func_177229_b(FACING)).func_176736_b();
		}

		public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY,
										 float hitZ, int meta, EntityLivingBase placer) {
			// Faces the opposite of where the placer looks: a player looking east gets a pot
			// facing west, toward them.
			return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
		}

		/**
		 * Neither opaque nor a full cube, so the faces of blocks next to it are still drawn.
		 */
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
			return BlockFaceShape.UNDEFINED;
		}

		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			// Selection uses the pot shape, 0.375 high. Collision is not overridden, and Block's
			// default collision box is this same box.
			return POT_AABB;
		}

		@Override
		public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
			// Middle-click gives the mandragora item, not this block.
			return new ItemStack(ItemMandragoraItem.block, 1);
		}

		@Override
		public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
			// Both stacks are added on every break, whatever the fortune level; the pot comes back
			// as the vanilla flower pot item.
			drops.add(new ItemStack(Items.field_151162_bE, 1));
			drops.add(new ItemStack(ItemMandragoraItem.block, 1));
		}
	}
}
