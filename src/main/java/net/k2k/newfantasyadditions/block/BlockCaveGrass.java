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
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Cave grass that mossy stone spreads with bone meal. A replaceable bush that stands on grass,
 * dirt and mossy stone.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockCaveGrass extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:cave_grass")
	public static final Block block = null;

	public BlockCaveGrass(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 110);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("cave_grass"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:cave_grass", "inventory"));
	}

	public static class BlockCustom extends BlockBush {
		public BlockCustom() {
			super(Material.field_151585_k);
			this.func_149663_c("cave_grass");
			this.func_149672_a(SoundType.field_185850_c);
			this.func_149647_a(CreativeTabs.field_78031_c);
			this.func_149711_c(0F);
		}

		// Like tall grass, other blocks may be placed into it.
		@Override
		public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos) {
			return true;
		}
	}
}
