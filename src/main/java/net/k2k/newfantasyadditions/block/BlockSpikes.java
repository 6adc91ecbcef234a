/*
 * Defines a spike block and adds it to the mod's element registry. initElements queues suppliers
 * for the block and its ItemBlock, and registerModels binds the inventory model on the client. The
 * nested BlockCustom hurts entities whose field_70173_aa counter is a multiple of 20, and doubles
 * the fall distance of living entities that land on it. Placement and staying in place both depend
 * on canStand; when that check fails, the block spawns a deactivated-spikes stack and removes
 * itself.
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
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.DamageSource;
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
public class BlockSpikes extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Null in source; Forge's object holder injection fills it with the block registered under
	 * this name. The item supplier and registerModels both read it.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:spikes")
	public static final Block block = null;
	public BlockSpikes(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 258);
	}

	/**
	 * Queues suppliers rather than instances. The item supplier dereferences the static block
	 * field, so it must run only after the block has been registered and injected; otherwise
	 * block.getRegistryName() throws a NullPointerException.
	 */
	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("spikes"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	/**
	 * Maps metadata 0 of the block's item to the "inventory" variant of the spikes model.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:spikes", "inventory"));
	}

	public static class BlockCustom extends Block {
		/**
		 * func_149647_a gets null here, while the wooden blocks in this package pass a
		 * CreativeTabs value.
		 */
		public BlockCustom() {
			super(Material.field_151573_f);
			func_149663_c("spikes");
			func_149672_a(SoundType.field_185852_e);
			setHarvestLevel("pickaxe", 0);
			func_149711_c(5f);
			func_149752_b(6f);
			func_149713_g(0);
			func_149647_a(null);
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT;
		}

		/**
		 * Returns the inherited field_185506_k for every state and position, so neighbours never
		 * change the result.
		 */
		@Nullable
		public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
			return field_185506_k;
		}

		public boolean func_176205_b(IBlockAccess worldIn, BlockPos pos) {
			return true;
		}

		public boolean func_149686_d(IBlockState state) {
			return false;
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
			return BlockFaceShape.UNDEFINED;
		}

		public EnumPushReaction func_149656_h(IBlockState state) {
			return EnumPushReaction.DESTROY;
		}

		/**
		 * Gives one deactivated-spikes item rather than this block, which matches getDrops.
		 */
		@Override
		public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
			return new ItemStack(BlockDeactivatedSpikes.block, 1);
		}
		/**
		 * Adds exactly one deactivated-spikes stack and does not read fortune.
		 */
		public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
			drops.add(new ItemStack(BlockDeactivatedSpikes.block, 1));
		}

		/**
		 * Returns early when the world's field_72995_K flag is set. Otherwise it applies 2.0
		 * damage only when field_70173_aa is a multiple of 20. For example, 0, 20 and 40 hit,
		 * while 19 and 21 do not, so an entity that stays in contact takes one hit per 20 counts.
		 */
		public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
			if (worldIn.field_72995_K) return;

			if (entityIn.field_70173_aa % 20 == 0) {
				entityIn.func_70097_a(DamageSource.field_76377_j, 2.0F);
			}
		}

		/**
		 * Only EntityLivingBase instances reach func_180430_e, and their distance is doubled
		 * first. For example, a fall of 3.5 is passed as 7.0 with a multiplier of 1.0. super is
		 * never called.
		 */
		public void func_180658_a(World worldIn, BlockPos pos, Entity entityIn, float fallDistance) {
			if (entityIn instanceof EntityLivingBase) {
				entityIn.func_180430_e(fallDistance * 2.0F, 1.0F);
			}
		}

		/**
		 * Both canStand and the inherited check must pass.
		 */
		@Override
		public boolean func_176196_c(World worldIn, BlockPos pos) {
			return canStand(worldIn, pos) && super.func_176196_c(worldIn, pos);
		}

		/**
		 * Accepts only the UP side, and then only if canStand passes; super is not consulted.
		 */
		@Override
		public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
			return side == EnumFacing.UP && canStand(worldIn, pos);
		}

		/**
		 * Reads the state at pos.func_177977_b() and returns true only when its material's
		 * func_76222_j answers false. Both placement checks and both self-removal hooks rely on
		 * this.
		 */
		private boolean canStand(World world, BlockPos pos) {
			IBlockState stateBelow = world.func_180495_p(pos.func_177977_b());
			return !stateBelow.func_185904_a().func_76222_j();
		}

		/**
		 * The stack is spawned while pos still holds this block, and only then is the block
		 * removed with func_175655_b(pos, false).
		 */
		@Override
		public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
			if (!canStand(worldIn, pos)) {
				func_180635_a(worldIn, pos, new ItemStack(BlockDeactivatedSpikes.block));
				worldIn.func_175655_b(pos, false);
			}
		}

		/**
		 * Runs the same check-and-remove step as func_189540_a, from a hook that gets no neighbour
		 * information.
		 */
		@Override
		public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
			if (!canStand(worldIn, pos)) {
				func_180635_a(worldIn, pos, new ItemStack(BlockDeactivatedSpikes.block));
				worldIn.func_175655_b(pos, false);
			}
		}
	}
}
