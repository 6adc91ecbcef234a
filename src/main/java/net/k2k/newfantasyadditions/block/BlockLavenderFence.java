/*
 * Registers a wood-material fence block and its item, and on the client binds item metadata 0 to
 * the lavender_fence inventory model. BlockCustom takes its behaviour from BlockFence, sets its
 * properties in the constructor and overrides only func_149662_c and flammability.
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
public class BlockLavenderFence extends ElementsNewFantasyAdditionsMod.ModElement
{
    /**
     * Null until Forge injects the block registered under this id; the item supplier dereferences
     * it, so blocks must be registered first.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:lavender_fence")
    public static final Block block = null;

    public BlockLavenderFence(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 192);
    }

    @Override
    public void initElements()
    {
        this.elements.blocks.add(() -> new BlockCustom().setRegistryName("lavender_fence"));
        // The item takes the block's registry name, so the two ids can't drift apart.
        this.elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:lavender_fence", "inventory"));
    }

    public static class BlockCustom extends BlockFence
    {
        public BlockCustom()
        {
            // Both arguments are derived from the same wood material.
            super(Material.field_151575_d, Material.field_151575_d.func_151565_r());
            func_149663_c("lavender_fence");
            func_149672_a(SoundType.field_185848_a);
            // Harvest level 0 with an axe, so any axe tier qualifies.
            setHarvestLevel("axe", 0);
            func_149711_c(2.0f);
            func_149752_b(3.0f);
            func_149713_g(0);
            func_149647_a(TabNewFantasyAetherAdditions.tab);
        }

        @Override
        public boolean func_149662_c(IBlockState state)
        {
            // Returns false for every state.
            return false;
        }

        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face)
        {
            // A fixed 20 for every position and face, twice the chair's value.
            return 20;
        }
    }
}
