/*
 * Defines a disarmed spike trap: an iron, unbreakable block that entities can walk into, which a
 * player arms by moving into it, replacing it with the active spikes block. Both placement and
 * survival depend on canStand, which needs a non-replaceable block underneath. Placement also
 * needs the top face of a block to be clicked. If the support check fails when a neighbour changes
 * or when the block is added, the block drops itself as an item and is removed. Pistons cannot
 * move it.
 */
package net.k2k.newfantasyadditions.block;

import javax.annotation.Nullable;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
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
public class BlockDeactivatedSpikes extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:deactivated_spikes")
	public static final Block block = null;
	public BlockDeactivatedSpikes(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 127);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("deactivated_spikes"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:deactivated_spikes", "inventory"));
	}
	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151573_f);
			func_149663_c("deactivated_spikes");
			func_149672_a(SoundType.field_185852_e);
			setHarvestLevel("pickaxe", 0);
			func_149711_c(5.0F);
			func_149752_b(6F);
			func_149713_g(0);
			func_149647_a(CreativeTabs.field_78031_c);
			// Unbreakable by mining, so losing support underneath is how the block normally leaves
			// the world.
			func_149722_s();
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			// Cutout rendering draws the spike texture with its transparent gaps left open.
			return BlockRenderLayer.CUTOUT;
		}

		@Nullable
		@Override
		public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
			// No collision box, so entities move into the block space, which is what lets the
			// collision handler below detect a player.
			return field_185506_k;
		}

		@Override
		public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
			// Reported as passable, so mob path finding treats the space as walkable.
			return true;
		}

		@Override
		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		@Override
		public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
			// An UNDEFINED face shape keeps connecting neighbours such as fences and panes from
			// joining to any side of it.
			return BlockFaceShape.UNDEFINED;
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		@Override
		public EnumPushReaction func_149656_h(IBlockState state) {
			// The BLOCK reaction stops pistons from pushing or pulling it.
			return EnumPushReaction.BLOCK;
		}

		// A player stepping on the block arms it, turning it into active spikes
		@Override
		public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
			// Returns on the client, leaving the block swap to the server, which then sends it to
			// clients.
			if (world.field_72995_K) {
				return;
			}
			// Mobs, items and other entities pass through without arming it.
			if (!(entity instanceof EntityPlayer)) {
				return;
			}

			world.func_184133_a(null, pos, SoundEvents.field_187715_dR, SoundCategory.BLOCKS, 1.0F, 1.0F);
			// Flag 3 both notifies neighbours and sends the change to clients. The replacement is
			// the active spikes block's default state.
			world.func_180501_a(pos, BlockSpikes.block.func_176223_P(), 3);
		}

		@Override
		public boolean func_176196_c(World worldIn, BlockPos pos) {
			// Both the support check and the default placement check must pass.
			return canStand(worldIn, pos) && super.func_176196_c(worldIn, pos);
		}

		@Override
		public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
			// Only placement onto the top face of a block is accepted. Clicking the side of a wall
			// is refused even when the block below could support it.
			return side == EnumFacing.UP && canStand(worldIn, pos);
		}

		private boolean canStand(World world, BlockPos pos) {
			// Only the block directly below pos is examined.
			IBlockState stateBelow = world.func_180495_p(pos.func_177977_b());
			// Replaceable materials such as air, water and tall grass give no support, while any
			// non-replaceable material does.
			return !stateBelow.func_185904_a().func_76222_j();
		}

		@Override
		public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
			if (!canStand(worldIn, pos)) {
				// Drops a single deactivated spikes item, then destroys the block without its own
				// drops, so exactly one item appears.
				func_180635_a(worldIn, pos, new ItemStack(BlockDeactivatedSpikes.block));
				worldIn.func_175655_b(pos, false);
			}
		}

		@Override
		public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
			// Repeats the support check as soon as the block is added, which covers block sets
			// that skip the placement checks above.
			if (!canStand(worldIn, pos)) {
				func_180635_a(worldIn, pos, new ItemStack(BlockDeactivatedSpikes.block));
				worldIn.func_175655_b(pos, false);
			}
		}
	}
}
