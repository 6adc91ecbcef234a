/*
 * Defines a spike block that entities move through, that hurts them while they are inside it, and
 * that needs a non-replaceable block beneath. onEntityCollidedWithBlock applies the damage on a
 * 20-tick cadence and skips ids found in the config list. canPlaceBlockAt and canPlaceBlockOnSide
 * check support through canStand before placement. onBlockAdded and neighborChanged run the same
 * check afterwards and remove the block without drops when the support is gone.
 */
package net.k2k.newfantasyadditions.block;

import java.util.Arrays;
import java.util.Random;

import javax.annotation.Nullable;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.config.ModConfig;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Ice spikes, placed by the ice demon: they hurt like armed spikes but spare every entity whose
 * registry id is in ModConfig.iceSpikesImmuneMobs, and drop nothing.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockIceSpikes extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:ice_spikes")
	public static final Block block = null;

	public BlockIceSpikes(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 185);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("ice_spikes"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:ice_spikes", "inventory"));
	}

	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151598_x);
			func_149663_c("ice_spikes");
			func_149672_a(SoundType.field_185853_f);
			setHarvestLevel("pickaxe", 0);
			func_149711_c(5f);
			func_149752_b(6f);
			func_149713_g(0);
			// No creative tab, so the block is not listed in any tab.
			func_149647_a(null);
		}

		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			return BlockRenderLayer.CUTOUT;
		}

		@Nullable
		public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
			// No collision box, so entities move into the block's space instead of standing on it.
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
			// Pistons break it instead of pushing it.
			return EnumPushReaction.DESTROY;
		}

		@Override
		public int func_149745_a(Random random) {
			// A count of zero, so breaking it gives nothing, even with a pickaxe.
			return 0;
		}

		// 2.0 generic damage every 20 ticks to any entity whose id is not listed as immune.
		public void func_180634_a(World worldIn, BlockPos pos, IBlockState state, Entity entityIn) {
			// Runs on the server only, and only when the entity's own tick counter is a multiple
			// of 20. An entity at tick 40 is hit and one at tick 41 is not, so each entity is hurt
			// about once a second while inside, each on its own schedule.
			if (worldIn.field_72995_K || entityIn.field_70173_aa % 20 != 0) return;
			ResourceLocation id = EntityList.func_191301_a(entityIn);
			// An entity with no registry id, or a null immune list, is never exempt. Entries are
			// compared as strings against the full namespace:path text of the id, for example
			// minecraft:zombie.
			if (id != null && ModConfig.iceSpikesImmuneMobs != null
					&& Arrays.asList(ModConfig.iceSpikesImmuneMobs).contains(id.toString())) return;
			entityIn.func_70097_a(DamageSource.field_76377_j, 2.0F);
		}

		@Override
		public boolean func_176196_c(World worldIn, BlockPos pos) {
			// Both conditions must hold: support below, and the base check that the target
			// position itself can be replaced.
			return canStand(worldIn, pos) && super.func_176196_c(worldIn, pos);
		}

		@Override
		public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side) {
			// Placement counts only on the top face of a block; clicking a side or bottom face is
			// refused.
			return side == EnumFacing.UP && canStand(worldIn, pos);
		}

		// The block below must not be replaceable.
		private boolean canStand(World world, BlockPos pos) {
			// Air or water below is replaceable, so it gives no support.
			return !world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76222_j();
		}

		@Override
		public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos) {
			// false removes the block with no drops once the support below is gone.
			if (!canStand(worldIn, pos)) worldIn.func_175655_b(pos, false);
		}

		@Override
		public void func_176213_c(World worldIn, BlockPos pos, IBlockState state) {
			// The same check runs right after the block is set, so a block put in place without
			// the placement checks is removed at once if nothing supports it.
			if (!canStand(worldIn, pos)) worldIn.func_175655_b(pos, false);
		}
	}
}
