/*
 * Registers an adamantite bars block with its item and inventory model. The block extends
 * BlockPane, so its pane shape and neighbor connections come from that superclass. This subclass
 * only sets material, sound, pickaxe harvest level 3 and numeric properties in its constructor. It
 * also picks a cutout render layer and adds two overrides that report false.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockPane;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.BlockRenderLayer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockAdamantiteBars extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Injected by ObjectHolder when adamantite_bars is registered, and read by the item supplier
	 * and the model binding.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_bars")
	public static final Block block = null;

	public BlockAdamantiteBars(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 686);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("adamantite_bars"));
		// Must run after the block is registered and injected, since it dereferences block.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:adamantite_bars", "inventory"));
	}

	public static class BlockCustom extends BlockPane {
		public BlockCustom() {
			super(Material.field_151573_f, true);
			func_149663_c("adamantite_bars");
			func_149672_a(SoundType.field_185852_e);
			// Needs a pickaxe of level 3, one below the adamantite block's level 4.
			setHarvestLevel("pickaxe", 3);
			func_149711_c(8.0f);
			func_149752_b(14.0F);
			func_149713_g(0);
			func_149647_a(CreativeTabs.field_78031_c);
		}

		@Override
		@SideOnly(Side.CLIENT)
		public BlockRenderLayer func_180664_k() {
			// Cutout with mipmaps lets the transparent texels between the bars render as gaps.
			return BlockRenderLayer.CUTOUT_MIPPED;
		}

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
