/*
 * Defines a wooden fence block and connects it to the mod's element lists. initElements queues
 * suppliers for the block and its ItemBlock. Forge fills the static block field once the block is
 * registered as aero_cedar_fence. On the client, registerModels binds item metadata 0 to the
 * inventory variant of the same model name. The block sets its fixed properties in the constructor
 * and overrides func_149662_c and getFlammability.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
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
public class BlockAeroCedarFence extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this through the object holder after registration, and it stays null until then,
	 * so any code that reads it must run later.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:aero_cedar_fence")
	public static final Block block = null;
	public BlockAeroCedarFence(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 81);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("aero_cedar_fence"));
		// The supplier reads block when it runs, so the block must already be registered or
		// ItemBlock receives null.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:aero_cedar_fence", "inventory"));
	}
	public static class BlockCustom extends BlockFence {
		public BlockCustom() {
			super(Material.field_151575_d, Material.field_151575_d.func_151565_r());
			func_149663_c("aero_cedar_fence");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2f);
			func_149752_b(3f);
			func_149713_g(0);
			func_149647_a(TabNewFantasyAetherAdditions.tab);
		}

		@Override public boolean func_149662_c(IBlockState state) { return false; }

		@Override public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return 20; }
	}
}
