/*
 * Registers a fence block built on the library's BlockFence, together with its item and inventory
 * model. The outer element queues suppliers for block and item into the shared elements lists, and
 * the registry fills the static block field. The inner class only applies its settings in the
 * constructor and overrides two methods.
 */
package net.k2k.newfantasyadditions.block;

import java.util.function.Supplier;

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
public class BlockPeachFence extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:peach_fence")
    public static final Block block = null;

    public BlockPeachFence(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 229);
    }

    @Override
    public void initElements() {
        // The item supplier reads block, so it has to run after the block is registered and
        // injected; before that, block is null and getRegistryName() throws.
        elements.blocks.add((Supplier<Block>) () -> new BlockCustom().setRegistryName("peach_fence"));
        elements.items.add((Supplier<Item>) () -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:peach_fence", "inventory"));
    }

    public static class BlockCustom extends BlockFence {
        public BlockCustom() {
            // The material is given twice, the second time as its func_151565_r() value, because
            // BlockFence's constructor takes both.
            super(Material.field_151575_d, Material.field_151575_d.func_151565_r());
            func_149663_c("peach_fence");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2F);
            func_149752_b(3F);
            func_149713_g(0);
            func_149647_a(CreativeTabs.field_78031_c);
        }

        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            // Every face and position gets 20, the same as the planks and twice the chair's 10.
            return 20;
        }
    }
}
