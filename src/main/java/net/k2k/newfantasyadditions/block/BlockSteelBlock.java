/*
 * Registers a plain metal block, steel_block, with its item form and client inventory model.
 * BlockCustom adds no behaviour: its constructor only sets name, sound, a pickaxe harvest level of
 * 0, numeric values and creative tab. The item supplier reads the object-holder field, which is
 * filled only after block registration, so it must run after that.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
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
public class BlockSteelBlock extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Null until Forge injects the block registered as new_fantasy_additions:steel_block; reads
	 * before that see null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:steel_block")
	public static final Block block = null;
	
	public BlockSteelBlock(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 270);
	}
	
	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("steel_block"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:steel_block", "inventory"));
	}
	
	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151573_f);
			func_149663_c("steel_block");
			func_149672_a(SoundType.field_185852_e);
			// Needs a pickaxe rather than the axe the wooden blocks use, still at level 0.
			setHarvestLevel("pickaxe", 0);
			func_149711_c(6f);
			func_149752_b(10f);
			func_149713_g(255);
			func_149647_a(CreativeTabs.field_78030_b);
		}
	}
}
