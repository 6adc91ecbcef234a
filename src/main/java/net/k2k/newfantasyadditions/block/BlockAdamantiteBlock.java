/*
 * Registers a plain adamantite block with its item and inventory model. The nested block only sets
 * properties in its constructor and keeps all other behavior from Block.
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
public class BlockAdamantiteBlock extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Null until ObjectHolder injection fills it after adamantite_block is registered.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_block")
	public static final Block block = null;

	public BlockAdamantiteBlock(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 76);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("adamantite_block"));
		// Dereferences block, so it depends on the block being registered and injected first.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:adamantite_block", "inventory"));
	}

	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151573_f);
			func_149663_c("adamantite_block");
			func_149672_a(SoundType.field_185852_e);
			// Pickaxe level 4 is the highest harvest level among these blocks, above the bars' 3.
			setHarvestLevel("pickaxe", 4);
			func_149711_c(8.0f);
			func_149752_b(14.0F);
			func_149713_g(255);
			// Uses a different creative tab constant than the chair, shelf, table and bars.
			func_149647_a(CreativeTabs.field_78030_b);
		}
	}
}
