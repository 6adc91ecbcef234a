/*
 * Defines a small crystal block that needs a solid top face or budding nether amethyst beneath it,
 * has no collision, and gives three shards when broken. Selection uses BIG_AABB while entities
 * pass through, and pistons destroy it. canPlaceBlockAt holds the support rule. neighborChanged
 * runs it again and breaks the block with drops once the support is gone. The item supplier reads
 * the static block field, so it works only after the object holder is filled.
 */
package net.k2k.newfantasyadditions.block;

import javax.annotation.Nullable;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemNetherAmethystShard;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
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
 * Last cluster stage: the medium cluster without growth, a larger box and three shards.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockNetherAmethystClusterBig extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:nether_amethyst_cluster_big")
	public static final Block block = null;

	public BlockNetherAmethystClusterBig(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 215);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("nether_amethyst_cluster_big"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(
				Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:nether_amethyst_cluster_big", "inventory")
		);
	}

	public static class BlockCustom extends Block {
		// 0.1875 to 0.8125 on x and z, 0.0 to 0.5 on y.
		protected static final AxisAlignedBB BIG_AABB = new AxisAlignedBB(0.1875D, 0.0D, 0.1875D, 0.8125D, 0.5D, 0.8125D);

		public BlockCustom() {
			super(Material.field_151598_x);
			func_149663_c("nether_amethyst_cluster_big");
			setHarvestLevel("pickaxe", 1);
			func_149711_c(1F);
			func_149752_b(2F);
			func_149713_g(0);
			// No creative tab, so the block is not listed in any tab.
			func_149647_a(null);
			// A sound set built from the mod's amethyst sounds, at volume and pitch 1.0.
			func_149672_a(new SoundType(1.0f, 1.0f,
					NewFantasyAdditionsMod.sound("amethyst_break"),
					NewFantasyAdditionsMod.sound("amethyst_step"),
					NewFantasyAdditionsMod.sound("amethyst_place"),
					NewFantasyAdditionsMod.sound("amethyst_hit"),
					NewFantasyAdditionsMod.sound("amethyst_fall")
			));
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			// Cutout layer, so transparent pixels in the texture are not drawn.
			return BlockRenderLayer.CUTOUT;
		}

		@Override
		public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
			// Used for selection and ray tracing; collision is overridden below.
			return BIG_AABB;
		}

		@Override
		@Nullable
		public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
			// No collision box: entities move through the cluster.
			return Block.field_185506_k;
		}

		@Override
		public boolean func_149686_d(IBlockState state) {
			// Not a full cube and not opaque, so the faces of neighbouring blocks against it are
			// still drawn.
			return false;
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		@Override
		public EnumPushReaction func_149656_h(IBlockState state) {
			// Pistons break it rather than push it.
			return EnumPushReaction.DESTROY;
		}

		@Override
		public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
			// Middle-click gives a shard, not this block.
			return new ItemStack(ItemNetherAmethystShard.block, 1);
		}

		@Override
		public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
			// Always three shards; fortune is ignored.
			drops.add(new ItemStack(ItemNetherAmethystShard.block, 3));
		}

		@Override
		public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
			if (!func_176196_c(world, pos)) {
				// true drops the block's items, so losing support gives the three shards.
				world.func_175655_b(pos, true);
			}
		}

		@Override
		public boolean func_176196_c(World world, BlockPos pos) {
			IBlockState state = world.func_180495_p(pos.func_177977_b());
			// The block below qualifies if its top is solid, or if it is the budding block,
			// whatever that block's top face reports.
			return state.func_185896_q() || state.func_177230_c() == BlockNetherBuddingAmethyst.block;
		}
	}
}
