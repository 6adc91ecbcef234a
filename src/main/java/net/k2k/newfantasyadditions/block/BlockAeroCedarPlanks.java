/*
 * Defines a plain wooden planks block with no states of its own. initElements queues the block and
 * an ItemBlock that reads the object-holder field, so the block must be registered before the item
 * supplier runs. On the client, registerModels binds item metadata 0 to the inventory variant.
 * Flammability is the only behaviour this block overrides.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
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
public class BlockAeroCedarPlanks extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:aero_cedar_planks")
	public static final Block block = null;
	public BlockAeroCedarPlanks(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 84);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("aero_cedar_planks"));
		// If block is still null when this runs, the ItemBlock and its registry name lookup have
		// nothing to work with.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:aero_cedar_planks", "inventory"));
	}
	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151575_d);
			func_149663_c("aero_cedar_planks");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2f);
			func_149752_b(3f);
			func_149713_g(255);
			func_149647_a(TabNewFantasyAetherAdditions.tab);
		}
		/**
		 * Returns 20 for every face and position, the same value the fence uses.
		 */
		@Override public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return 20; }
	}
}
