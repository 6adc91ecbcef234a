/*
 * Defines a stone block that drops nether amethyst shards, and registers it with its ItemBlock and
 * inventory model. getItemDropped and quantityDropped set the drop together: the shard item, two
 * or three at a time. The item supplier reads the static block field, so it works only after the
 * object holder for nether_amethyst_ore is filled.
 */
package net.k2k.newfantasyadditions.block;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemNetherAmethystShard;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * What budding nether amethyst becomes once covered by rock: the budding block without its tick,
 * dropping two or three shards.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockNetherAmethystOre extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:nether_amethyst_ore")
	public static final Block block = null;

	public BlockNetherAmethystOre(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 218);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("nether_amethyst_ore"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(
				Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:nether_amethyst_ore", "inventory")
		);
	}

	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151576_e);
			func_149663_c("nether_amethyst_ore");
			// Needs a pickaxe of harvest level 2 or higher, that is iron or better.
			setHarvestLevel("pickaxe", 2);
			func_149711_c(1.5F);
			func_149752_b(3F);
			// Full opacity: no light passes through it.
			func_149713_g(255);
			func_149647_a(CreativeTabs.field_78030_b);
			// Amethyst sounds at volume and pitch 2.0, louder and higher than the cluster's 1.0.
			func_149672_a(new SoundType(2.0f, 2.0f,
					NewFantasyAdditionsMod.sound("amethyst_break"),
					NewFantasyAdditionsMod.sound("amethyst_step"),
					NewFantasyAdditionsMod.sound("amethyst_place"),
					NewFantasyAdditionsMod.sound("amethyst_hit"),
					NewFantasyAdditionsMod.sound("amethyst_fall")
			));
		}

		@Override
		public Item func_180660_a(IBlockState state, Random rand, int fortune) {
			// Every break gives shards, never the ore block itself.
			return ItemNetherAmethystShard.block;
		}

		@Override
		public int func_149745_a(Random rand) {
			// nextInt(2) returns 0 or 1, so the count is 2 or 3 with even odds. Block's default
			// fortune handling returns this count unchanged, so fortune adds nothing.
			return 2 + rand.nextInt(2);
		}
	}
}
