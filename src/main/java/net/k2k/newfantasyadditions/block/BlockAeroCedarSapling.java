/*
 * Defines a sapling that grows by pasting a saved structure template in place of itself. On the
 * server, random ticks call func_176474_b when the block above is bright enough. func_176473_a
 * always returns true, and func_180670_a passes 30 percent of the time. func_176474_b loads the
 * aero_cedar_tree template, picks a random rotation and mirror, and moves the placement offset to
 * match. It then checks that a 7 by 7 area, 8 blocks high, above the sapling is clear, removes the
 * sapling and places the template. A failed step returns early and leaves the sapling in place.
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
public class BlockAeroCedarSapling extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:aero_cedar_sapling")
	public static final Block block = null;

	public BlockAeroCedarSapling(ElementsNewFantasyAdditionsMod instance) { super(instance, 85); }

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustomFlower().setRegistryName("aero_cedar_sapling"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(
			Item.func_150898_a(block), 0,
			new ModelResourceLocation("new_fantasy_additions:aero_cedar_sapling", "inventory")
		);
	}

	public static class BlockCustomFlower extends net.minecraft.block.BlockBush implements IGrowable {

		public BlockCustomFlower() {
			super(Material.field_151585_k);
			func_149663_c("aero_cedar_sapling");
			func_149672_a(SoundType.field_185850_c);
			func_149647_a(TabNewFantasyAetherAdditions.tab);
			func_149675_a(true);
			func_149711_c(0f);
		}

		@Override
		public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
			super.func_180650_b(world, pos, state, random);

			// Growth changes the world, so the client stops here and only the server places the
			// tree.
			if (world.field_72995_K) return;

			// Growth needs light of at least 9 at the block above and then a 1 in 14 roll. A
			// well-lit sapling therefore grows on average once every 14 random ticks.
			if (world.func_175671_l(pos.func_177984_a()) >= 9 && random.nextInt(14) == 0) {
				func_176474_b(world, random, pos, state);
			}
		}

		public void func_176474_b(World world, Random random, BlockPos pos, IBlockState state) {
			// The random tick calls this method directly, and the instance check protects the
			// WorldServer cast below.
			if (world.field_72995_K || !(world instanceof WorldServer)) return;

			WorldServer ws = (WorldServer) world;
			TemplateManager manager = ws.func_184163_y();
			Template template = manager.func_189942_b(
				ws.func_73046_m(),
				new ResourceLocation("new_fantasy_additions", "aero_cedar_tree")
			);

			// If the template is missing, the sapling is left untouched.
			if (template == null) return;

			// рандом поворота
			Rotation rotation = Rotation.values()[random.nextInt(Rotation.values().length)];
			Mirror mirror = random.nextBoolean() ? Mirror.LEFT_RIGHT : Mirror.NONE;

			// настройки размещения
			PlacementSettings settings = new PlacementSettings()
				.func_186220_a(rotation)
				.func_186214_a(mirror)
				.func_186222_a(true)
				.func_186218_a(null)
				.func_186226_b(true);

			template.func_186259_a();

			// фиксированное смещение шаблона относительно саженца
			BlockPos baseOffset = new BlockPos(-2, 0, -2);

			// применяем повороты и отражения к смещению
			BlockPos finalOffset = Template.func_186266_a(settings, baseOffset);

			// рассчитываем позицию размещения
			BlockPos placePos = pos.func_177971_a(finalOffset);

			// дополнительная проверка физического пространства над сажалкой
			if (!canTreeGrow(world, pos, 3, 8)) {
				return;
			}

			// удаляем саженец
			world.func_175698_g(pos);

			// размещаем шаблон
			placeTreeSmart(template, world, placePos, settings);
		}

		private boolean canTreeGrow(World world, BlockPos pos, int radius, int height) {
			// x and z run from -radius to radius, so radius 3 scans a 7 by 7 area. y runs from 1
			// to height above pos, so the sapling's own layer at y 0 is not checked.
			for (int x = -radius; x <= radius; x++) {
				for (int z = -radius; z <= radius; z++) {
					for (int y = 1; y <= height; y++) {
						BlockPos checkPos = pos.func_177982_a(x, y, z);
						IBlockState checkState = world.func_180495_p(checkPos);
						// A position blocks growth only if it is neither air, nor func_176200_f,
						// nor leaves. The first such position ends the scan with false.
						if (!checkState.func_177230_c().isAir(checkState, world, checkPos)
							&& !checkState.func_177230_c().func_176200_f(world, checkPos)
							&& !checkState.func_177230_c().isLeaves(checkState, world, checkPos)) {
							return false;
						}
					}
				}
			}
			return true;
		}

		private void placeTreeSmart(Template template, World world, BlockPos placePos, PlacementSettings settings) {
			// просто размещаем шаблон
			template.func_189962_a(world, placePos, settings, 3);
		}

		@Override
		public boolean func_176473_a(World worldIn, BlockPos pos, IBlockState state, boolean isClient) {
			// Accepts every state and side, so growth attempts are never refused here.
			return true;
		}

		@Override
		public boolean func_180670_a(World worldIn, Random rand, BlockPos pos, IBlockState state) {
			// About 30 percent of attempts pass, and success then still depends on the checks in
			// func_176474_b.
			return rand.nextFloat() < 0.3F;
		}
	}
}
