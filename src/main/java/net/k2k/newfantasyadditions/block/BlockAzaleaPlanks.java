/*
 * Registers a plain wooden building block, its item form and its inventory model, with no state
 * properties or custom shape.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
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
public class BlockAzaleaPlanks extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Injected by Forge after the block is registered; null before that.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:azalea_planks")
    public static final Block block = null;

    public BlockAzaleaPlanks(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 98);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockCustom().setRegistryName("azalea_planks"));
        // Reads the injected block field, so it depends on the block having been registered first.
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Client only: maps item metadata 0 to the planks' inventory model.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:azalea_planks", "inventory"));
    }

    public static class BlockCustom extends Block {
        public BlockCustom() {
            super(Material.field_151575_d);
            func_149663_c("azalea_planks");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2);


            func_149752_b(3);
            func_149713_g(255);
            func_149647_a(CreativeTabs.field_78030_b);
        }

        /**
         * Flammability is 20 on every face, the same as the fence.
         */
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            return 20;
        }
    }
}
