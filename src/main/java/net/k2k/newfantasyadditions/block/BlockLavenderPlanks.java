/*
 * Registers a wood-material planks block and its item, and on the client binds item metadata 0 to
 * the lavender_planks inventory model. BlockCustom is a plain Block whose constructor sets its
 * properties and which overrides only flammability. The item supplier reads the block field that
 * Forge fills after registration, so it relies on block registration running first.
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
public class BlockLavenderPlanks extends ElementsNewFantasyAdditionsMod.ModElement
{
    /**
     * Null until Forge injects the block registered under this id.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:lavender_planks")
    public static final Block block = null;

    public BlockLavenderPlanks(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 195);
    }

    @Override
    public void initElements()
    {
        this.elements.blocks.add(() -> new BlockCustom().setRegistryName("lavender_planks"));
        // The registry name is copied from the block, so block must already be injected when this
        // runs.
        this.elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:lavender_planks", "inventory"));
    }

    public static class BlockCustom extends Block
    {
        public BlockCustom()
        {
            // Uses the same wood material as the chair and fence.
            super(Material.field_151575_d);
            func_149663_c("lavender_planks");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2.0f);
            func_149752_b(3.0f);
            // Passes 255 here, where the chair passes 1 and the fence 0.
            func_149713_g(255);
            func_149647_a(TabNewFantasyAetherAdditions.tab);
        }

        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face)
        {
            // A fixed 20 for every position and face, equal to the fence and lower than the
            // leaves.
            return 20;
        }
    }
}
