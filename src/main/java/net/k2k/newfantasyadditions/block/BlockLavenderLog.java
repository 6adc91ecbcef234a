/*
 * Registers a log block and its item, and on the client binds the inventory model. BlockCustom
 * extends BlockLog and stores its inherited axis property, field_176299_a, in metadata bits 4 and
 * 8. func_176203_a and func_176201_c are inverses over the four EnumAxis values, and new logs
 * default to the Y axis.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.BlockLog;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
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
public class BlockLavenderLog extends ElementsNewFantasyAdditionsMod.ModElement
{
    /**
     * Typed as BlockLog so callers get log-specific members without casting; Forge injects it
     * after registration and it is null before that.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:lavender_log")
    public static final BlockLog block = null;

    public BlockLavenderLog(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 194);
    }

    @Override
    public void initElements()
    {
        this.elements.blocks.add(() -> new BlockCustom().setRegistryName("lavender_log"));
        // Reads the injected block, so it must run after block registration.
        this.elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:lavender_log", "inventory"));
    }

    public static class BlockCustom extends BlockLog
    {
        public BlockCustom()
        {
            // BlockLog's own constructor supplies the material.
            super();

            func_149663_c("lavender_log");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2.0f);
            func_149752_b(3.0f);
            func_149647_a(TabNewFantasyAetherAdditions.tab);

            // Y is the default axis, matching metadata 0.
            this.func_180632_j(this.field_176227_L.func_177621_b()
                    .func_177226_a(field_176299_a, EnumAxis.Y));
        }

        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face)
        {
            // A fixed 5 for every position and face, the lowest of these blocks.
            return 5;
        }

        @Override
        public IBlockState func_176203_a(int meta)
        {
            EnumAxis axis;
            // Only bits 4 and 8 carry the axis and bits 1 and 2 are ignored, so metadata 5 decodes
            // to X just as 4 does.
            switch (meta & 12)
            {
                case 4: axis = EnumAxis.X; break;
                case 8: axis = EnumAxis.Z; break;
                case 12: axis = EnumAxis.NONE; break;
                // Any value not matched above maps to Y, although masking with 12 only ever gives
                // 0, 4, 8 or 12.
                case 0: default: axis = EnumAxis.Y; break;
            }
            return this.func_176223_P().func_177226_a(field_176299_a, axis);
        }

        @Override
        public int func_176201_c(IBlockState state)
        {
            int i = 0;
            // Writes the value func_176203_a reads back: X gives 4, Z gives 8, NONE gives 12 and Y
            // leaves 0, so each axis survives the round trip.
            EnumAxis axis = (EnumAxis)state.func_177229_b(field_176299_a);
            switch (axis)
            {
                case X: i |= 4; break;
                case Z: i |= 8; break;
                case NONE: i |= 12; break;
                case Y: default: break;
            }
            return i;
        }

        @Override
        protected BlockStateContainer func_180661_e()
        {
            // Only the axis property is declared; setting any other property on a state of this
            // block would fail.
            return new BlockStateContainer(this, new IProperty[] {field_176299_a});
        }
    }
}
