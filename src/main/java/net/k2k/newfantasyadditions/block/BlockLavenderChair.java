/*
 * Registers a directional wooden chair block and its item form, and on the client binds the item
 * to the lavender_chair inventory model. initElements queues two suppliers: one builds
 * BlockCustom, the other wraps whatever Forge has injected into the static block field.
 * BlockCustom keeps a single FACING property, packs it into metadata, and derives every box from
 * north-facing boxes through rotateAABB. Using the block on the server spawns an EntitySeatCustom
 * at the chair and hands it to the player through func_184220_m.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.k2k.newfantasyadditions.entity.EntitySeat;
import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockLavenderChair extends ElementsNewFantasyAdditionsMod.ModElement
{
    /**
     * Forge injects the block registered under this id into the final field, and it stays null
     * until then, which is why the item supplier reads it only inside its lambda.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:lavender_chair")
    public static final Block block = null;

    public BlockLavenderChair(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 191);
    }

    @Override
    public void initElements()
    {
        this.elements.blocks.add(() -> new BlockCustom().setRegistryName("lavender_chair"));
        // Runs only when the supplier is invoked, so it depends on the block already being
        // registered and injected; the item reuses the block's registry name rather than repeating
        // the string.
        this.elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        // Only item metadata 0 is bound to the inventory variant of the lavender_chair model.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:lavender_chair", "inventory"));
    }

    public static class BlockCustom extends Block
    {
        /**
         * Turns a box drawn for a north-facing chair to the given facing. Each case feeds the
         * values in positions 2 and 5 (the vertical bounds) through unchanged and moves only the
         * horizontal bounds inside the unit block.
         */
        private static AxisAlignedBB rotateAABB(AxisAlignedBB bb, EnumFacing facing)
        {
            switch (facing)
            {
                // SOUTH subtracts every horizontal bound from 1, a half turn; for example, LEG1's
                // span of 3/32 to 7/32 on each horizontal axis becomes 25/32 to 29/32.
                case SOUTH: return new AxisAlignedBB(1.0 - bb.field_72336_d, bb.field_72338_b, 1.0 - bb.field_72334_f, 1.0 - bb.field_72340_a, bb.field_72337_e, 1.0 - bb.field_72339_c);
                // WEST and EAST swap the two horizontal axes and mirror one of them, which gives a
                // quarter turn in opposite directions.
                case WEST:  return new AxisAlignedBB(bb.field_72339_c, bb.field_72338_b, 1.0 - bb.field_72336_d, bb.field_72334_f, bb.field_72337_e, 1.0 - bb.field_72340_a);
                case EAST:  return new AxisAlignedBB(1.0 - bb.field_72334_f, bb.field_72338_b, bb.field_72340_a, 1.0 - bb.field_72339_c, bb.field_72337_e, bb.field_72336_d);
                // Any other facing, NORTH included, returns the same box object because the base
                // boxes are already drawn that way.
                default:    return bb;
            }
        }

        // Base chair dimensions (facing NORTH).
        private static final AxisAlignedBB LEG1 = new AxisAlignedBB(3 / 32.0, 0 / 32.0,  3 / 32.0,  7 / 32.0,  14 / 32.0,  7 / 32.0);
        /**
         * The legs sit 3/32 to 7/32 or 24/32 to 28/32 in from the edges and rise to 14/32, which
         * is exactly where SEAT starts.
         */
        private static final AxisAlignedBB LEG2 = new AxisAlignedBB(24 / 32.0, 0 / 32.0,  3 / 32.0,  28 / 32.0,  14 / 32.0,  7 / 32.0);
        private static final AxisAlignedBB LEG3 = new AxisAlignedBB(3 / 32.0, 0 / 32.0, 24 / 32.0,  7 / 32.0,  14 / 32.0, 28 / 32.0);
        private static final AxisAlignedBB LEG4 = new AxisAlignedBB(24 / 32.0, 0 / 32.0, 24 / 32.0, 28 / 32.0,  14 / 32.0, 28 / 32.0);
        private static final AxisAlignedBB SEAT = new AxisAlignedBB(3 / 32.0, 14 / 32.0,  3 / 32.0, 28 / 32.0,  16 / 32.0, 28 / 32.0);
        /**
         * The back starts at the seat's top, 16/32, reaches 48/32 (one and a half blocks) and is
         * 3/32 thick along the low edge of the third coordinate.
         */
        private static final AxisAlignedBB BACK  = new AxisAlignedBB(3 / 32.0, 16 / 32.0,  3 / 32.0, 28 / 32.0,  48 / 32.0,  6 / 32.0);

        /**
         * The same property object is used for the state container, the default state, placement
         * and metadata, so they all agree.
         */
        public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

        public BlockCustom()
        {
            super(Material.field_151575_d);

            func_149663_c("lavender_chair");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2.5f);
            func_149752_b(2.5f);
            func_149713_g(1);
            func_149647_a(TabNewFantasyAetherAdditions.tab);

            // The default state faces NORTH, the orientation in which the base boxes are written.
            this.func_180632_j(this.field_176227_L.func_177621_b()
                    .func_177226_a(FACING, EnumFacing.NORTH));
        }

        @SideOnly(Side.CLIENT)
        public BlockRenderLayer func_180664_k()
        {
            // Textures with transparent pixels are drawn as cut out rather than blended.
            return BlockRenderLayer.CUTOUT_MIPPED;
        }

        @Override
        public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
        {
            EnumFacing facing = state.func_177229_b(FACING);
            // One box covers the footprint and height of all six parts; SOUTH turns its 3/32 to
            // 28/32 horizontal span into 4/32 to 29/32, so it shifts by 1/32 when rotated.
            AxisAlignedBB base = new AxisAlignedBB(
                    3 / 32.0, 0 / 32.0, 3 / 32.0,
                    28 / 32.0, 48 / 32.0, 28 / 32.0
            );
            return rotateAABB(base, facing);
        }

        @Override
        public void func_185477_a(IBlockState state, World worldIn, BlockPos pos,
                                          AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
                                          Entity entity, boolean isActualState)
        {
            // Passes each of the six parts, rotated to the state's facing, to func_185492_a with
            // the same pos, entityBox and collidingBoxes, so the chair is handled as six boxes
            // rather than the single box above.
            EnumFacing facing = state.func_177229_b(FACING);
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG1, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG2, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG3, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG4, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(SEAT, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BACK, facing));
        }

        @Override
        protected BlockStateContainer func_180661_e()
        {
            // FACING must be listed here, because setting a property the container doesn't declare
            // on a state fails.
            return new BlockStateContainer(this, FACING);
        }

        @Override
        public IBlockState func_185499_a(IBlockState state, Rotation rot)
        {
            // The stored facing is passed through the rotation, so a rotated structure keeps the
            // chair turned relative to its surroundings.
            return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
        }

        @Override
        public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn)
        {
            return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
        }

        @Override
        public IBlockState func_176203_a(int meta)
        {
            EnumFacing facing = EnumFacing.func_82600_a(meta);
            // Facings on the Y axis fall back to NORTH, so metadata can never yield an up or down
            // chair.
            if (facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
            return this.func_176223_P().func_177226_a(FACING, facing);
        }

        @Override
        public int func_176201_c(IBlockState state)
        {
            // Writes the facing's number, which func_176203_a turns back into the same facing
            // through EnumFacing.func_82600_a.
            return state.func_177229_b(FACING).func_176745_a();
        }

        @Override
        public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing,
                                                 float hitX, float hitY, float hitZ, int meta,
                                                 EntityLivingBase placer)
        {
            // Facing comes from placer, so placer must be non-null or this throws a
            // NullPointerException.
            return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
        }

        @Override
        public boolean func_149662_c(IBlockState state)
        {
            return false;
        }

        @Override
        public boolean func_149686_d(IBlockState state)
        {
            return false;
        }

        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face)
        {
            // The same value for every position and face.
            return 10;
        }

        @Override
        public boolean func_180639_a(World world, BlockPos pos, IBlockState state,
                                        EntityPlayer player, EnumHand hand, EnumFacing side,
                                        float hitX, float hitY, float hitZ)
        {
            // When field_72995_K is set the method returns true without spawning anything, so
            // seats are only created on the other side.
            if (world.field_72995_K)
                return true;

            // A player for whom func_184218_aH is true gets no new seat, which stops a second
            // EntitySeatCustom being made for them.
            if (player.func_184218_aH())
                return true;

            EntitySeat.EntitySeatCustom seat = new EntitySeat.EntitySeatCustom(world);
            // The seat is centred on the block and raised 0.4; a chair at (10, 64, -3) puts it at
            // (10.5, 64.4, -2.5), just under the seat top at 0.5.
            seat.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.4, pos.func_177952_p() + 0.5);
            world.func_72838_d(seat);
            // The seat is added to the world before it is handed to the player.
            player.func_184220_m(seat);

            return true;
        }
    }
}
