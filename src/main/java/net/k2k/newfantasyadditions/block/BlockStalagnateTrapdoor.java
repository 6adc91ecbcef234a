/*
 * Registers a wooden trapdoor, its item form and its client inventory model. BlockCustom extends
 * BlockTrapDoor and overrides none of its trapdoor behaviour or states; its constructor only sets
 * name, sound, an axe harvest level of 0, numeric values and creative tab, and its two overrides
 * return false. As with the other blocks, the item supplier reads the object-holder field, so it
 * must run after block registration.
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
public class BlockStalagnateTrapdoor extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:stalagnate_trapdoor")
	public static final Block block = null;
	
	public BlockStalagnateTrapdoor(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 269);
	}
	
	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("stalagnate_trapdoor"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:stalagnate_trapdoor", "inventory"));
	}
	
	public static class BlockCustom extends BlockTrapDoor {
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("stalagnate_trapdoor");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(3f);
			func_149752_b(5f);
			// Passes 0 here, where the bookshelf and steel block pass 255 and the shelf and table
			// pass 10.
			func_149713_g(0);
			func_149647_a(CreativeTabs.field_78028_d);
		}
		
		/**
		 * These two overrides return false for every state, open or closed alike.
		 */
		public boolean func_149662_c(IBlockState state) {
			return false;
		}
		
		public boolean func_149686_d(IBlockState state) {
			return false;
		}
	}
}
