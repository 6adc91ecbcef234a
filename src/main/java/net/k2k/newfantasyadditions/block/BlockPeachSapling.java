/*
 * Registers a peach sapling block, its item and its inventory model, and grows the sapling into a
 * tree from a saved structure. In func_180650_b the block first runs the BlockBush logic. Then, on
 * the server with a reading of at least 9 above it, it rolls a 1 in 14 chance to call
 * func_176474_b. That method loads the peach_tree template and picks a random rotation and mirror.
 * It then checks that the space above the sapling is open, removes the sapling and pastes the
 * template there.
 */
package net.k2k.newfantasyadditions.block;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.IGrowable;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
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
public class BlockPeachSapling extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Forge fills this holder with the registered peach_sapling block; it is null until then, so
	 * every use of it below must come after block registration.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:peach_sapling")
	public static final Block block = null;

	public BlockPeachSapling(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 233);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustomFlower().setRegistryName("peach_sapling"));
		// The supplier reads the holder field only when it is called, so it needs the block
		// already registered; called earlier, block is null and getRegistryName throws a
		// NullPointerException.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Maps metadata 0 of the sapling's item to the inventory variant of the peach_sapling
		// model.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:peach_sapling", "inventory"));
	}

	public static class BlockCustomFlower extends net.minecraft.block.BlockBush implements IGrowable {

		public BlockCustomFlower() {
			super(Material.field_151585_k);
			this.func_149663_c("peach_sapling");
			this.func_149672_a(SoundType.field_185850_c);
            this.func_149647_a(CreativeTabs.field_78031_c);
			this.func_149675_a(true);
			this.func_149711_c((float) 0);
		}

		@Override
		public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
			// Let BlockBush handle survival logic first
			super.func_180650_b(world, pos, state, random);

			// Goes on only when the world flag is false and the value read for the block above pos
			// is at least 9; a reading of 8, for example, never grows, whatever the roll.
			if (!world.field_72995_K && world.func_175671_l(pos.func_177984_a()) >= 9) {
				// nextInt(14) gives 0 to 13, so each pass that gets here has a 1 in 14 chance to
				// grow.
				if (random.nextInt(14) == 0) {
					this.func_176474_b(world, random, pos, state);
				}
			}
		}

		/**
		 * Returns early, leaving the sapling in place, on the client flag, in a world that is not
		 * a WorldServer, when the template is missing or when the area check fails; the sapling is
		 * removed only after every check has passed.
		 */
		public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
			if (world.field_72995_K || !(world instanceof WorldServer))
				return;

			WorldServer ws = (WorldServer) world;
			TemplateManager manager = ws.func_184163_y();

			Template template = manager.func_189942_b(ws.func_73046_m(),
					new ResourceLocation("new_fantasy_additions", "peach_tree"));
			if (template == null)
				return;

			// --- Randomize rotation / mirror
			Rotation rotation = Rotation.values()[random.nextInt(Rotation.values().length)];
			// Rotation has four values, each equally likely; the mirror is LEFT_RIGHT or NONE with
			// even odds, so FRONT_BACK is never picked.
			Mirror mirror = random.nextBoolean() ? Mirror.LEFT_RIGHT : Mirror.NONE;

			// --- Set up placement settings
			PlacementSettings settings = new PlacementSettings()
					.func_186220_a(rotation)
					.func_186214_a(mirror)
					.func_186222_a(true)
					.func_186218_a(null)
					.func_186226_b(true);

			// --- Compute offset caused by rotation/mirror
			template.func_186259_a();
			BlockPos baseOffset = new BlockPos(-3, 0, -4); // structure offset
			// With Rotation.NONE and Mirror.NONE the offset stays (-3, 0, -4), so a sapling at
			// (100, 64, 200) puts the template origin at (97, 64, 196); other rotations and
			// mirrors move that corner around pos.
			BlockPos finalOffset = Template.func_186266_a(settings, baseOffset);
			BlockPos placePos = pos.func_177971_a(finalOffset);

			// --- Check the 7×7×6 area above the sapling for obstructions
			if (!canTreeGrow(world, pos, 3, 6))
				return;

			// --- Clear sapling
			world.func_175698_g(pos);

			// --- Place the tree
			placeTreeSmart(template, world, placePos, settings);
		}

		// --- Area check: only air, replaceable blocks or leaves are allowed
		private boolean canTreeGrow(World world, BlockPos pos, int radius, int height) {
			// Scans x and z from -radius to radius and y from 1 to height; with 3 and 6 that is 7
			// × 7 × 6 = 294 positions. The sapling's own layer at y = 0 is not checked, and the
			// scan stops at the first block that is neither air, replaceable nor leaves.
			for (int x = -radius; x <= radius; x++) {
				for (int z = -radius; z <= radius; z++) {
					for (int y = 1; y <= height; y++) {
						BlockPos checkPos = pos.func_177982_a(x, y, z);
						IBlockState checkState = world.func_180495_p(checkPos);

						if (!checkState.func_177230_c().isAir(checkState, world, checkPos) &&
								!checkState.func_177230_c().func_176200_f(world, checkPos) &&
								!checkState.func_177230_c().isLeaves(checkState, world, checkPos)) {
							return false;
						}
					}
				}
			}
			return true;
		}

		// --- Placer: adds the template blocks to the world with update flags 3
		private void placeTreeSmart(Template template, World world, BlockPos placePos, PlacementSettings settings) {
			template.func_189962_a(world, placePos, settings, 3);
		}

		@Override
		public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
			// Answers true for every position and state, so the chance check below is the only
			// remaining gate.
			return true;
		}

		@Override
		public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) {
			// nextFloat returns a value in [0, 1), so this answers true about 30% of the time.
			return rand.nextFloat() < 0.3F;
		}
	}
}
