/*
 * Registers mossy spruce stairs and a matching ItemBlock, then binds the item's inventory model on
 * the client. BlockCustom builds a separate Block only to hand its default state to BlockStairs,
 * then sets its own name, sound, harvest tool and other values. The item supplier reads the
 * injected block field, so it runs only after the block is registered.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockMossySpruceStairs extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge injects the registered block with this name here. The field is null until then.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:mossy_spruce_stairs")
	public static final Block block = null;

	public BlockMossySpruceStairs(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 211);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("mossy_spruce_stairs"));
		// The item reuses the block's registry name, which the inventory model below matches.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:mossy_spruce_stairs", "inventory"));
	}
	public static class BlockCustom extends BlockStairs {
		public BlockCustom() {
			// This Block is created only here and is never added to elements.blocks. Its default
			// state is just passed to the parent constructor. Stairs take their explosion resistance
			// from it, so it gets the stairs' resistance.
			super(new Block(Material.field_151575_d).func_149752_b(3.0F).func_176223_P());
			func_149663_c("mossy_spruce_stairs");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2f);
			func_149752_b(3.0F);
			func_149713_g(255);
			func_149647_a(CreativeTabs.field_78030_b);
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		@Override
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			// One fixed value for every face and position, the same as the fence and slab.
			return 20;
		}
	}
}
