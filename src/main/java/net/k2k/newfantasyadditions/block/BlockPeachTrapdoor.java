/*
 * Registers a wooden peach trapdoor block and its item, relying on BlockTrapDoor for its states
 * and opening behaviour. The constructor sets hardness 3.0, resistance 5.0, light opacity 0 and an
 * axe at harvest level 0. Both shape queries below answer false for every state.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockTrapDoor;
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockPeachTrapdoor extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Forge fills this holder with the registered peach_trapdoor block; it is null before block
	 * registration.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:peach_trapdoor")
	public static final Block block = null;

	public BlockPeachTrapdoor(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 238);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("peach_trapdoor"));
		// The supplier reads the holder at call time, so it must run after the block is registered
		// or getRegistryName hits a null block.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:peach_trapdoor", "inventory"));
	}

	public static class BlockCustom extends BlockTrapDoor {

		public BlockCustom() {
			super(Material.field_151575_d);
			this.func_149663_c("peach_trapdoor");
			this.func_149672_a(SoundType.field_185848_a);
			this.setHarvestLevel("axe", 0);
			this.func_149711_c(3.0f);
			this.func_149752_b(5.0f);
			// Opacity 0 lets light pass straight through.
			this.func_149713_g(0);
            this.func_149647_a(CreativeTabs.field_78028_d);
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			// This and func_149686_d below answer false for every state, open or closed.
			return false;
		}

		@Override
		public boolean func_149686_d(IBlockState state) {
			return false;
		}
	}
}
