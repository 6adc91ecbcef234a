/*
 * Registers a snowy grass block and its item. The block is a plain full block dug with a shovel.
 * When broken, it drops an item looked up by name from the Aether mod, or the block itself if that
 * item is not registered.
 */
package net.k2k.newfantasyadditions.block;

import java.util.ArrayList;
import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockSnowyAetherGrass extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this with the registered block, and it is null before that, so the item supplier
	 * and registerModels must run after block registration.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:snowy_aether_grass")
	public static final Block block = null;

	public BlockSnowyAetherGrass(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 255);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("snowy_aether_grass"));
		// The supplier reads the holder field and throws if it runs before the block is
		// registered.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Maps metadata 0 of the item to the inventory variant of the block model.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:snowy_aether_grass", "inventory"));
	}

	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151578_c);
			this.func_149663_c("snowy_aether_grass");
			this.func_149672_a(SoundType.field_185856_i);
			this.setHarvestLevel("shovel", 0);
			this.func_149711_c(0.6F);
			this.func_149752_b(0.6F);
			// Light opacity of 255 stops all light from passing through, as for a solid block.
			this.func_149713_g(255);
			this.func_149647_a(TabNewFantasyAetherAdditions.tab);
		}

		@Override
		public MapColor func_180659_g(IBlockState state, IBlockAccess blockAccess, BlockPos pos) {
			// The map colour is fixed and does not depend on the state or position.
			return MapColor.field_151661_c;
		}

		@Override
		public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
			// The fortune level is ignored, so exactly one stack of one item is always returned.
			List<ItemStack> drops = new ArrayList<ItemStack>();
			// Drop Aether Dirt when it is registered
			Item aetherDirt = Item.func_111206_d("aether_legacy:aether_dirt");
			if (aetherDirt != null) {
				drops.add(new ItemStack(aetherDirt, 1));
			} else {
				// Fallback if Aether Dirt is missing
				drops.add(new ItemStack(Item.func_150898_a(state.func_177230_c()), 1));
			}

			return drops;
		}
	}
}
