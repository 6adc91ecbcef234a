/*
 * Registers a mossy spruce trapdoor and its ItemBlock, and binds the item's inventory model on the
 * client. The item supplier reads the injected block field, so it works only after the block has
 * been registered.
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
public class BlockMossySpruceTrapdoor extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this field with the registered block of this name. It is null before that.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:mossy_spruce_trapdoor")
	public static final Block block = null;

	public BlockMossySpruceTrapdoor(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 212);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("mossy_spruce_trapdoor"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:mossy_spruce_trapdoor", "inventory"));
	}
	public static class BlockCustom extends BlockTrapDoor {
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("mossy_spruce_trapdoor");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			// The values here are 3 and 5, higher than the 2 and 3 used by the fence, slab and
			// stairs.
			func_149711_c(3f);
			func_149752_b(5.0F);
			func_149713_g(0);
			func_149647_a(CreativeTabs.field_78028_d);
		}

		/**
		 * This and func_149686_d below both return false for every state.
		 */
		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		@Override
		public boolean func_149686_d(IBlockState state) {
			return false;
		}
	}
}
