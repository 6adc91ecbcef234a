/*
 * Registers a bookshelf-like wooden block, an item form of it and, on the client, an inventory
 * model. initElements queues two suppliers instead of building objects at once. The block supplier
 * names the block. The item supplier reads the static block field, which GameRegistry.ObjectHolder
 * fills only once the block has been registered, so it must run after block registration.
 * registerModels maps item metadata 0 to the inventory variant of the same registry name.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockStalagnateBookshelf extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Declared final and null, yet Forge's object-holder injection replaces it with the registered
	 * block; any read before that injection sees null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:stalagnate_bookshelf")
	public static final Block block = null;
	
	public BlockStalagnateBookshelf(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 265);
	}
	
	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("stalagnate_bookshelf"));
		// Run before the block is registered, block is still null and getRegistryName throws
		// NullPointerException.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:stalagnate_bookshelf", "inventory"));
	}
	
	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("stalagnate_bookshelf");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(1.5f);
			func_149752_b(5f);
			func_149713_g(255);
			func_149647_a(CreativeTabs.field_78030_b);
		}
		
		@Override
		public float getEnchantPowerBonus(World world, BlockPos pos) {
			return 1.5f;
		}
		
		public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
			// Ignores state and fortune: every break yields exactly one stack of three of this
			// item.
			drops.add(new ItemStack(Items.field_151122_aG, 3));
		}
	}
}
