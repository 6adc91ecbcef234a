/*
 * Registers a mossy spruce fence as a block plus a matching ItemBlock, and binds that item's
 * inventory model on the client. initElements only queues suppliers. The item supplier reads the
 * static block field, so it can run only after Forge has registered the block and filled that
 * field.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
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
public class BlockMossySpruceFence extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge injects the registered block with this name into this field. It stays null until block
	 * registration is done, so nothing may read it earlier.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:mossy_spruce_fence")
	public static final Block block = null;

	public BlockMossySpruceFence(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 209);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("mossy_spruce_fence"));
		// The item takes the block's own registry name, so block and item share one name and the
		// model below refers to it.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Only item damage 0 is mapped, to the inventory variant of the model with the block's
		// name.
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:mossy_spruce_fence", "inventory"));
	}
	public static class BlockCustom extends BlockFence {
		public BlockCustom() {
			super(Material.field_151575_d, Material.field_151575_d.func_151565_r());
			func_149663_c("mossy_spruce_fence");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2f);
			func_149752_b(3.0F);
			func_149713_g(0);
			func_149647_a(CreativeTabs.field_78031_c);
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		@Override
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			return 20;
		}
	}
}
