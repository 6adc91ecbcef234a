/*
 * Registers a log block together with its item and inventory model, built on BlockLog and its axis
 * property field_176299_a. Metadata keeps the axis in bits 2 and 3 (values 0, 4, 8, 12);
 * func_176203_a and func_176201_c convert between that number and the state, with Y as the
 * default. The state container holds only the axis property.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.BlockLog;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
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
public class BlockAzaleaLog extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Typed as BlockLog, so whatever is registered under this name must be a BlockLog, which
     * BlockCustom is.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:azalea_log")
    public static final BlockLog block = null;

    public BlockAzaleaLog(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 97);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockCustom().setRegistryName("azalea_log"));
        // Reads the injected block field, so it must run only after the log block is registered.
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:azalea_log", "inventory"));
    }

    public static class BlockCustom extends BlockLog {
        public BlockCustom() {
            func_149663_c("azalea_log");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2);


            func_149752_b(3);
            func_149647_a(CreativeTabs.field_78030_b);

            // The default state uses the Y axis, the same value that metadata 0 decodes to.
            this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BlockCustom.field_176299_a, BlockLog.EnumAxis.Y));
        }

        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            return 5;
        }

        /**
         * Only bits 2 and 3 are read and the low two bits are masked off. For example, meta 5
         * gives 5 & 12 = 4, so X; meta 13 gives 12, so NONE; any value with both bits clear stays
         * Y.
         */
        @Override
        public IBlockState func_176203_a(int meta) {
            BlockLog.EnumAxis axis = BlockLog.EnumAxis.Y;
            switch (meta & 12) {
                case 4:
                    axis = BlockLog.EnumAxis.X;
                    break;
                case 8:
                    axis = BlockLog.EnumAxis.Z;
                    break;
                case 12:
                    axis = BlockLog.EnumAxis.NONE;
            }
            return this.func_176223_P().func_177226_a(BlockCustom.field_176299_a, axis);
        }

        /**
         * Inverse of func_176203_a: it returns one of 0, 4, 8 or 12 with the low bits zero, so a
         * saved state reloads to the same axis.
         */
        public int func_176201_c(IBlockState state) {
            BlockLog.EnumAxis axis = state.func_177229_b(BlockCustom.field_176299_a);
            switch (axis) {
                case X:
                    return 4;
                case Z:
                    return 8;
                case NONE:
                    return 12;
                case Y:
                default:
                    return 0;
            }
        }

        /**
         * Only the axis property is listed; any property added here would also need room in the
         * metadata mapping above.
         */
        @Override
        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, new IProperty[]{BlockCustom.field_176299_a});
        }

    }
}
