/*
 * Registers a plain block with its item and inventory model. The outer element queues suppliers
 * for block and item into the shared elements lists, and the registry fills the static block
 * field. The inner block only applies its settings in the constructor and overrides flammability,
 * keeping all other behaviour from Block.
 */
package net.k2k.newfantasyadditions.block;

import java.util.function.Supplier;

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
public class BlockPeachPlanks extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:peach_planks")
    public static final Block block = null;

    public BlockPeachPlanks(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 232);
    }

    @Override
    public void initElements() {
        elements.blocks.add((Supplier<Block>) () -> new BlockCustom().setRegistryName("peach_planks"));
        // Built lazily; it reads block, so it must run after the block supplier's result has been
        // registered and injected into that field.
        elements.items.add((Supplier<Item>) () -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:peach_planks", "inventory"));
    }

    public static class BlockCustom extends Block {
        public BlockCustom() {
            super(Material.field_151575_d);
            func_149663_c("peach_planks");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2f);
            func_149752_b(3F);
            func_149713_g(255);
            func_149647_a(CreativeTabs.field_78030_b);
        }

        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            // 20 on every face and position, the same value the fence returns.
            return 20;
        }
    }
}
