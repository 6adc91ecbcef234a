/*
 * Defines a stone-like ground block that accepts any plant on top, and registers it with its
 * ItemBlock and inventory model. Breaking it gives end stone rather than the block itself. The
 * item supplier in initElements reads the static block field, so it works only after the object
 * holder for mystical_grass is filled.
 */
package net.k2k.newfantasyadditions.block;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Mystical grass: the surface Mystical Lands give to end stone. Sustains any plant; drops end
 * stone.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockMysticalGrass extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mystical_grass")
	public static final Block block = null;

	public BlockMysticalGrass(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 710);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("mystical_grass"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:mystical_grass", "inventory"));
	}

	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151576_e);
			this.func_149663_c("mystical_grass");
			this.func_149672_a(SoundType.field_185851_d);
			// Harvest level 0, so a wooden pickaxe is enough.
			this.setHarvestLevel("pickaxe", 0);
			// End stone's hardness and resistance.
			this.func_149711_c(3F);
			this.func_149752_b(15F);
			// Full opacity: no light passes through it.
			this.func_149713_g(255);
			this.func_149647_a(CreativeTabs.field_78030_b);
		}

		@Override
		public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
			// Accepts every plant type on every side, so any plant whose survival check asks the
			// soil through canSustainPlant can stay here.
			return true;
		}

		// Drops the end stone it grew on.
		@Override
		public Item func_180660_a(IBlockState state, Random rand, int fortune) {
			// quantityDropped is not changed, so each break gives one end stone.
			return Item.func_150898_a(Blocks.field_150377_bs);
		}
	}
}
