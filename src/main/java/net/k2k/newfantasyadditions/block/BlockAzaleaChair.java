/*
 * Registers a wooden chair block together with its item and inventory model, and defines the block
 * itself. The block's state holds a single FACING value. That value is chosen at placement, stored
 * as metadata and updated by rotation and mirroring. rotateAABB uses the facing to turn the leg,
 * seat and back boxes, which are written for NORTH, and the overall outline to match the placed
 * direction. Using the block on the server spawns an EntitySeat.EntitySeatCustom at the block and
 * mounts the player on it.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.entity.EntitySeat;
import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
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
public class BlockAzaleaChair extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge's object holder injection fills this in once a block with this registry name has been
     * registered; until then it is null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:azalea_chair")
    public static final Block block = null;

    public BlockAzaleaChair(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 94);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockCustom().setRegistryName("azalea_chair"));
        // This supplier reads the static block field, so it must only be called after the block
        // supplier above has been registered and the holder filled, or ItemBlock gets null.
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Client only: binds item metadata 0 to the inventory variant of the chair model, again
        // reading the injected block field.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:azalea_chair", "inventory"));
    }

    public static class BlockCustom extends Block {
        /**
         * Turns a box laid out for NORTH into the given facing inside the unit cell. NORTH, and
         * any value not listed, returns the input unchanged. SOUTH, WEST and EAST build a new box
         * whose horizontal bounds are input bounds or 1 minus them, so a box within 0..1 stays
         * within 0..1 (an edge at 0.875 maps to 0.125). The input's field_72338_b and
         * field_72337_e go into the y slots in every case, so heights never change.
         */
        private static AxisAlignedBB rotateAABB(AxisAlignedBB bb, EnumFacing facing) {
            switch (facing) {
                case SOUTH:
                    return new AxisAlignedBB(1 - bb.field_72336_d, bb.field_72338_b, 1 - bb.field_72334_f, 1 - bb.field_72340_a, bb.field_72337_e, 1 - bb.field_72339_c);
                case WEST:
                    return new AxisAlignedBB(bb.field_72339_c, bb.field_72338_b, 1 - bb.field_72336_d, bb.field_72334_f, bb.field_72337_e, 1 - bb.field_72340_a);
                case EAST:
                    return new AxisAlignedBB(1 - bb.field_72334_f, bb.field_72338_b, bb.field_72340_a, 1 - bb.field_72339_c, bb.field_72337_e, bb.field_72336_d);
                case NORTH:
                default:
                    return bb;
            }
        }

        /**
         * Part boxes in NORTH orientation, in sixteenths: legs are 2/16 square and 7/16 tall at
         * the corners (1.5/16 to 3.5/16 and 12/16 to 14/16), the seat is a 1/16 slab resting on
         * them, and the back rises from the seat top to 1.5, half a block above the cell, along z
         * 0.09375 to 0.1875.
         */
        private static final AxisAlignedBB LEG1 = new AxisAlignedBB(0.09375, 0, 0.09375, 0.21875, 0.4375, 0.21875);
        private static final AxisAlignedBB LEG2 = new AxisAlignedBB(0.75, 0, 0.09375, 0.875, 0.4375, 0.21875);
        private static final AxisAlignedBB LEG3 = new AxisAlignedBB(0.09375, 0, 0.75, 0.21875, 0.4375, 0.875);
        private static final AxisAlignedBB LEG4 = new AxisAlignedBB(0.75, 0, 0.75, 0.875, 0.4375, 0.875);
        private static final AxisAlignedBB SEAT = new AxisAlignedBB(0.09375, 0.4375, 0.09375, 0.875, 0.5, 0.875);
        private static final AxisAlignedBB BACK = new AxisAlignedBB(0.09375, 0.5, 0.09375, 0.875, 1.5, 0.1875);
        /**
         * Assigned in the static block at the end of the class, which runs before any instance is
         * built, so the constructor and the state container can rely on it.
         */
        public static final PropertyDirection FACING;

        public BlockCustom() {
            super(Material.field_151575_d);
            func_149663_c("azalea_chair");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2.5f);


            func_149752_b(2.5f);
            func_149713_g(1);
            func_149647_a(CreativeTabs.field_78031_c);
            // The default state faces NORTH, the orientation in which the part boxes are written
            // and which rotateAABB returns unrotated.
            func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BlockCustom.FACING, EnumFacing.NORTH));
        }

        @SideOnly(Side.CLIENT)
        public BlockRenderLayer func_180664_k() {
            return BlockRenderLayer.CUTOUT_MIPPED;
        }

        /**
         * Outline box: one box spanning every part, from the floor to 1.5, rotated by the same
         * facing as the collision parts so the two stay aligned.
         */
        public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
            EnumFacing facing = state.func_177229_b(BlockCustom.FACING);
            AxisAlignedBB base = new AxisAlignedBB(0.09375, 0, 0.09375, 0.875, 1.5, 0.875);
            return rotateAABB(base, facing);
        }

        /**
         * Instead of one solid box, each of the six rotated parts goes to func_185492_a separately
         * with the entity's box and the output list, so the space between the legs under the seat
         * gets no box of its own.
         */
        public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState) {
            EnumFacing facing = state.func_177229_b(BlockCustom.FACING);
            this.func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG1, facing));
            this.func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG2, facing));
            this.func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG3, facing));
            this.func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG4, facing));
            this.func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(SEAT, facing));
            this.func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BACK, facing));
        }

        /**
         * FACING is the only property, so states of this block differ only in facing.
         */
        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, new IProperty[]{BlockCustom.FACING});
        }

        /**
         * Rotation changes only FACING, mapping the current value through rot; mirroring below
         * likewise derives its change from the current FACING.
         */
        public IBlockState func_185499_a(IBlockState state, Rotation rot) {
            return state.func_177226_a(BlockCustom.FACING, rot.func_185831_a(state.func_177229_b(BlockCustom.FACING)));
        }

        public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
            return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(BlockCustom.FACING)));
        }

        /**
         * Inverse of func_176201_c: the number goes through EnumFacing.func_82600_a, and any
         * facing on the Y axis is replaced by NORTH, so this path only ever stores facings off the
         * Y axis.
         */
        public IBlockState func_176203_a(int meta) {
            EnumFacing facing = EnumFacing.func_82600_a(meta);
            if (facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
            return this.func_176223_P().func_177226_a(BlockCustom.FACING, facing);
        }

        /**
         * Stores the facing's func_176745_a number, which func_176203_a above turns back into the
         * same facing.
         */
        public int func_176201_c(IBlockState state) {
            return state.func_177229_b(BlockCustom.FACING).func_176745_a();
        }

        /**
         * The facing comes only from the placer, through func_174811_aO and then func_176734_d;
         * the clicked face, hit position and meta are not read.
         */
        public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
            return this.func_176223_P().func_177226_a(BlockCustom.FACING, placer.func_174811_aO().func_176734_d());
        }

        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        public boolean func_149686_d(IBlockState state) {
            return false;
        }

        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            return 10;
        }

        /**
         * When world.field_72995_K is true it returns without spawning anything, and a player for
         * whom func_184218_aH is true gets no new seat either. Otherwise a seat is placed at the
         * block's x/z centre, 0.4 above its base and just under the seat top at 0.5. It is
         * positioned before being added to the world, and the player is mounted last. Every path
         * returns true.
         */
        public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
            if (world.field_72995_K) return true;

            if (player.func_184218_aH()) return true;

            EntitySeat.EntitySeatCustom seat = new EntitySeat.EntitySeatCustom(world);
            seat.func_70107_b((double) pos.func_177958_n() + 0.5, (double) pos.func_177956_o() + 0.4, (double) pos.func_177952_p() + 0.5);
            world.func_72838_d(seat);
            player.func_184220_m(seat);

            return true;
        }

        static {
            FACING = BlockHorizontal.field_185512_D;
        }
    }
}
