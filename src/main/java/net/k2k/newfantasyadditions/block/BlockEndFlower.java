package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockBush;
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

/**
 * End flower that End Plains scatter on End grass (which sustains any plant).
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockEndFlower extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:end_flower")
	public static final Block block = null;

	public BlockEndFlower(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 706);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("end_flower"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:end_flower", "inventory"));
	}

	public static class BlockCustom extends BlockBush {
		public BlockCustom() {
			super(Material.field_151585_k);
			this.func_149663_c("end_flower");
			this.func_149672_a(SoundType.field_185850_c);
			this.func_149647_a(CreativeTabs.field_78031_c);
			this.func_149711_c(0F);
		}
	}
}
