/*
 * Registers lavender wood stairs and their item. Stair shape and placement come from BlockStairs;
 * this class sets sounds, axe harvesting, hardness 2, resistance 3, full light blocking and
 * flammability 20, and reports the block as not opaque.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.Block;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class BlockLavenderStairs extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:lavender_stairs")
	public static final Block block = null;
	public BlockLavenderStairs(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 199);
	}
	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("lavender_stairs"));
		// Built from the injected block field, so this runs only after the block is registered.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:lavender_stairs", "inventory"));
	}
	public static class BlockCustom extends BlockStairs {
		public BlockCustom() {
			// The stairs take their base state from a new Block of the same material made only for
			// this call, not from another lavender block. Stairs take their explosion resistance
			// from it, so it gets the stairs' resistance.
			super((new Block(Material.field_151575_d)).func_149752_b(3f).func_176223_P());
			func_149663_c("lavender_stairs");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2f);
			// Set again on the stairs themselves, matching the value given to the base block
			// above.
			func_149752_b(3f);
			// A value of 255 blocks all light passing through, even though the block reports
			// itself as not opaque.
			func_149713_g(255);
			func_149647_a(TabNewFantasyAetherAdditions.tab);
		}

		public boolean func_149662_c(IBlockState state) {
			// Not opaque, since stairs leave parts of the cell open and neighbouring faces there
			// must still be drawn.
			return false;
		}

		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			// Flammability 20, twice that of the lavender shelf and table, sets how readily fire
			// catches.
			return 20;
		}
	}
}
