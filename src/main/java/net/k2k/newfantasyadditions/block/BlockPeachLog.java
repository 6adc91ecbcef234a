/*
 * Defines a log block on BlockLog whose only property is its axis, stored in the metadata bits
 * worth 4 and 8. The outer element queues block and item suppliers and binds the inventory model.
 * The inner block sets Y as the default axis and maps the axis to and from metadata. func_176203_a
 * and func_176201_c are inverses for the values 0, 4, 8 and 12.
 */
package net.k2k.newfantasyadditions.block;

import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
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
public class BlockPeachLog extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:peach_log")
    public static final BlockLog block = null;

    public BlockPeachLog(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 231);
    }

    @Override
    public void initElements() {
        elements.blocks.add((Supplier<Block>) () -> new BlockCustom().setRegistryName("peach_log"));
        elements.items.add((Supplier<Item>) () -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:peach_log", "inventory"));
    }

    public static class BlockCustom extends BlockLog {
        public BlockCustom() {
            func_149663_c("peach_log");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2f);
            func_149752_b(3F);
            func_149647_a(CreativeTabs.field_78030_b);
            // Y is the default axis, and it is also what metadata 0 decodes to.
            this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BlockLog.field_176299_a, BlockLog.EnumAxis.Y));
        }

        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            // 5 for every face, lower than the 20 the planks and fence return.
            return 5;
        }

        public IBlockState func_176203_a(int meta) {
            BlockLog.EnumAxis axis;
            // Only the bits worth 4 and 8 are read, so the low two bits are ignored: meta 5 gives
            // 4 and so X, meta 13 gives 12 and so NONE, and meta 1 or 3 falls to the default Y.
            switch (meta & 12) {
                case 4:
                    axis = BlockLog.EnumAxis.X;
                    break;
                case 8:
                    axis = BlockLog.EnumAxis.Z;
                    break;
                case 12:
                    axis = BlockLog.EnumAxis.NONE;
                    break;
                default:
                    axis = BlockLog.EnumAxis.Y;
            }
            return this.func_176223_P().func_177226_a(BlockLog.field_176299_a, axis);
        }

        public int func_176201_c(IBlockState state) {
            // Y matches no case and leaves i at 0. X, Z and NONE give 4, 8 and 12, which
            // func_176203_a maps back to the same axis.
            BlockLog.EnumAxis axis = state.func_177229_b(BlockLog.field_176299_a);
            int i = 0;
            switch (axis) {
                case X:
                    i |= 4;
                    break;
                case Z:
                    i |= 8;
                    break;
                case NONE:
                    i |= 12;
            }
            return i;
        }

        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, new IProperty[]{field_176299_a});
        }
    }
}
