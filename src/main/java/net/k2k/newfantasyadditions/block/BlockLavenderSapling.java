/*
 * Registers a lavender sapling block and item, and grows the sapling into a tree from one of two
 * saved structure templates. A random tick (light of at least 9 above it and a 1-in-14 roll) or
 * bone meal (a 45% roll) leads into the grow method. On the server that method picks a template,
 * rotation and mirror, checks a box of space above the sapling, then removes the sapling and
 * places the template.
 */
package net.k2k.newfantasyadditions.block;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.gen.structure.template.PlacementSettings;
import net.minecraft.world.gen.structure.template.Template;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockLavenderSapling extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:lavender_sapling")
	public static final Block block = null;

	public BlockLavenderSapling(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 196);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustomFlower().setRegistryName("lavender_sapling"));
		// Reads the injected block field, so this supplier only works after the block has been
		// registered and the holder filled.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:lavender_sapling", "inventory"));
	}

	public static class BlockCustomFlower extends net.minecraft.block.BlockBush implements IGrowable {
		public BlockCustomFlower() {
			super(Material.field_151585_k);
			func_149663_c("lavender_sapling");
			func_149672_a(SoundType.field_185850_c);
			func_149647_a(TabNewFantasyAetherAdditions.tab);
			func_149675_a(true);
			func_149711_c(0F);
		}

		@Override
		public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand) {
			super.func_180650_b(worldIn, pos, state, rand);
			// Each tick that passes the light check has a 1-in-14 chance (nextInt(14) == 0) to try
			// growing.
			if (!worldIn.field_72995_K && worldIn.func_175671_l(pos.func_177984_a()) >= 9 && rand.nextInt(14) == 0) {
				this.func_176474_b(worldIn, rand, pos, state);
			}
		}

		public void func_176474_b(World worldIn, Random rand, BlockPos pos, IBlockState state) {
			// Repeated here because bone meal reaches this method without the tick's client check.
			if (!worldIn.field_72995_K && worldIn instanceof WorldServer) {
				WorldServer ws = (WorldServer) worldIn;
				TemplateManager manager = ws.func_184163_y();

				// This lookup yields null for a missing template, which the checks below rely on.
				Template tree1 = manager.func_189942_b(ws.func_73046_m(), new ResourceLocation("new_fantasy_additions", "lavender_tree_1"));
				Template tree2 = manager.func_189942_b(ws.func_73046_m(), new ResourceLocation("new_fantasy_additions", "lavender_tree_2"));

				if (tree1 == null)
					return;

				Rotation rotation = Rotation.values()[rand.nextInt(Rotation.values().length)];
				Mirror mirror = rand.nextBoolean() ? Mirror.LEFT_RIGHT : Mirror.NONE;

				PlacementSettings settings = new PlacementSettings().func_186220_a(rotation).func_186214_a(mirror).func_186222_a(true).func_186218_a(null).func_186226_b(true);

				// With both templates loaded each is picked half the time; otherwise tree1 is
				// used.
				Template selected = (tree2 != null && rand.nextBoolean() ? tree2 : tree1);

				// negative pivot, transformed with the placement settings, so the template is centred on the sapling
				BlockPos center = new BlockPos(-5, 0, -5);
				// For example, with no rotation or mirror the offset stays (-5,0,-5), so a sapling
				// at (100,64,200) places the template origin at (95,64,195).
				BlockPos finalOffset = Template.func_186266_a(settings, center);
				BlockPos placePos = pos.func_177971_a(finalOffset);

				// Failing here changes nothing in the world, so the sapling stays for a later
				// attempt.
				if (!canTreeGrow(worldIn, pos, 3, 6))
					return;

				worldIn.func_175698_g(pos);
				placeTreeSmart(selected, worldIn, placePos, settings);
			}
		}

		/**
		 * Checks x and z from -radius to radius and y from 1 to height above pos; with 3 and 6
		 * that is 7 by 7 by 6, or 294 positions, not including the sapling's own layer. Any block
		 * that is not air, not replaceable and not leaves fails the check.
		 */
		private boolean canTreeGrow(World world, BlockPos pos, int radius, int height) {
			for (int x = -radius; x <= radius; x++) {
				for (int z = -radius; z <= radius; z++) {
					for (int y = 1; y <= height; y++) {
						BlockPos checkPos = pos.func_177982_a(x, y, z);
						IBlockState checkState = world.func_180495_p(checkPos);
						if (!checkState.func_177230_c().isAir(checkState, world, checkPos) && !checkState.func_177230_c().func_176200_f(world, checkPos) && !checkState.func_177230_c().isLeaves(checkState, world, checkPos)) {
							return false;
						}
					}
				}
			}
			return true;
		}

		private void placeTreeSmart(Template template, World world, BlockPos placePos, PlacementSettings settings) {
			template.func_189962_a(world, placePos, settings, 3);
		}

		@Override
		public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
			return true;
		}

		@Override
		public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) {
			// The light check of the tick path does not apply to bone meal; only this 45% roll
			// does.
			return rand.nextFloat() < 0.45F;
		}
	}
}
