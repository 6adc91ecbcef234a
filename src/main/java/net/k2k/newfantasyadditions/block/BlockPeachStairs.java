/*
 * Registers a peach stairs block and its item, relying on BlockStairs for shape and rotation. The
 * stairs take a fresh wooden Block's default state as their base, with that block's resistance set
 * to 3 to match the stairs' own value. Hardness, resistance, harvest tool, sound and tab are then
 * set on the stairs block itself, which reports as not opaque and has flammability 20.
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
public class BlockPeachStairs extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Forge fills this holder with the registered peach_stairs block; it is null before block
	 * registration.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:peach_stairs")
	public static final Block block = null;

	public BlockPeachStairs(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 236);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("peach_stairs"));
		// The supplier reads the holder at call time, so it must run after the block is registered
		// or getRegistryName hits a null block.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:peach_stairs", "inventory"));

	}

	// Use the Stairs class to handle shape/rotation automatically
	public static class BlockCustom extends BlockStairs {

		public BlockCustom() {
			// Base block state: a plain wooden block. Stairs take their explosion resistance from
			// it, so it gets the stairs' resistance.
			super(new Block(Material.field_151575_d).func_149752_b(3f).func_176223_P());
			this.func_149663_c("peach_stairs");
			this.func_149672_a(SoundType.field_185848_a);
			// Level 0 is the lowest harvest level, so an axe of any tier works.
			this.setHarvestLevel("axe", 0);
			this.func_149711_c(2f); // Hardness
			this.func_149752_b(3f); // Resistance
			// 255 is the top of the light-opacity range, even though func_149662_c below answers
			// false.
			this.func_149713_g(255); // Light opacity
            this.func_149647_a(CreativeTabs.field_78030_b); // Building blocks tab
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		// Flammability & Fire
		@Override
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			// Same value for every face and position.
			return 20;
		}
	}
}
