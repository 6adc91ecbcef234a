/*
 * Defines a chair block that stores one of four horizontal facings and lets a player sit on it.
 * The outer element queues suppliers for the block and its item into the shared elements lists,
 * and binds the item's inventory model on the client. The registry fills the static block field.
 * The inner block keeps its part boxes in NORTH orientation and turns them to the stored FACING
 * with rotateAABB on each request. In func_180639_a it spawns an EntitySeatCustom and mounts the
 * player on it.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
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
public class BlockPeachChair extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Null until Forge's object holder injection writes the registered peach_chair block here; any
     * read before that sees null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:peach_chair")
    public static final Block block = null;

    public BlockPeachChair(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 228);
    }

    @Override
    public void initElements() {
        // Suppliers defer construction. The item supplier reads block, so it must run after the
        // block is registered and injected; run earlier, block is null and getRegistryName()
        // throws. Block and item then share the peach_chair name.
        elements.blocks.add((Supplier<Block>) () -> new BlockCustom().setRegistryName("peach_chair"));
        elements.items.add((Supplier<Item>) () -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:peach_chair", "inventory"));
    }

    public static class BlockCustom extends Block {
        /**
         * Turns a NORTH-oriented box, in block units 0 to 1, about the block's vertical centre
         * line; y passes through unchanged and NORTH returns the box itself. For BACK (x
         * 0.09375–0.875, z 0.09375–0.1875), SOUTH maps x to 1−x and z to 1−z, giving x
         * 0.125–0.90625 and z 0.8125–0.90625. WEST puts old z into x and 1−old x into z, giving x
         * 0.09375–0.1875 and z 0.125–0.90625. EAST puts 1−old z into x and old x into z.
         */
        private static AxisAlignedBB rotateAABB(AxisAlignedBB bb, EnumFacing facing) {
            switch (facing) {
                case SOUTH:
                    return new AxisAlignedBB(1 - bb.field_72336_d, bb.field_72338_b, 1 - bb.field_72334_f, 1 - bb.field_72340_a, bb.field_72337_e, 1 - bb.field_72339_c);
                case WEST:
                    return new AxisAlignedBB(bb.field_72339_c, bb.field_72338_b, 1 - bb.field_72336_d, bb.field_72334_f, bb.field_72337_e, 1 - bb.field_72340_a);
                case EAST:
                    return new AxisAlignedBB(1 - bb.field_72334_f, bb.field_72338_b, bb.field_72340_a, 1 - bb.field_72339_c, bb.field_72337_e, bb.field_72336_d);
                default:
                    return bb;
            }
        }

        /**
         * Parts in NORTH orientation: legs up to 0.4375, the seat slab from 0.4375 to 0.5, and the
         * back along the low-z edge reaching 1.5, half a block above the block's top.
         */
        private static final AxisAlignedBB LEG1 = new AxisAlignedBB(0.09375D, 0D, 0.09375D, 0.21875D, 0.4375D, 0.21875D);
        private static final AxisAlignedBB LEG2 = new AxisAlignedBB(0.75D, 0D, 0.09375D, 0.875D, 0.4375D, 0.21875D);
        private static final AxisAlignedBB LEG3 = new AxisAlignedBB(0.09375D, 0D, 0.75D, 0.21875D, 0.4375D, 0.875D);
        private static final AxisAlignedBB LEG4 = new AxisAlignedBB(0.75D, 0D, 0.75D, 0.875D, 0.4375D, 0.875D);
        private static final AxisAlignedBB SEAT = new AxisAlignedBB(0.09375D, 0.4375D, 0.09375D, 0.875D, 0.5D, 0.875D);
        private static final AxisAlignedBB BACK = new AxisAlignedBB(0.09375D, 0.5D, 0.09375D, 0.875D, 1.5D, 0.1875D);

        public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

        public BlockCustom() {
            super(Material.field_151575_d);
            func_149663_c("peach_chair");
            func_149672_a(SoundType.field_185848_a);
            setHarvestLevel("axe", 0);
            func_149711_c(2.5f);
            func_149752_b(2.5f);
            func_149713_g(1);
            func_149647_a(CreativeTabs.field_78031_c);
            // NORTH is the default facing and the orientation the part boxes are written in, so
            // default states use them unrotated.
            this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        }

        @SideOnly(Side.CLIENT)
        public BlockRenderLayer func_180664_k() {
            return BlockRenderLayer.CUTOUT_MIPPED;
        }

        /**
         * One box spanning all parts (x and z 0.09375–0.875, y 0 to 1.5), rebuilt and rotated on
         * each call; unlike the per-part method below, it also covers the gaps between the legs.
         */
        public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
            EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
            AxisAlignedBB base = new AxisAlignedBB(0.09375D, 0D, 0.09375D, 0.875D, 1.5D, 0.875D);
            return rotateAABB(base, facing);
        }

        /**
         * Hands each of the six parts to func_185492_a separately, rotated to the state's facing,
         * together with pos, the entity box and collidingBoxes.
         */
        public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState) {
            EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG1, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG2, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG3, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG4, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(SEAT, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BACK, facing));
        }

        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, new IProperty[]{FACING});
        }

        public IBlockState func_185499_a(IBlockState state, Rotation rot) {
            return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
        }

        public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
            return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
        }

        public IBlockState func_176203_a(int meta) {
            // A Y-axis facing falls back to NORTH, so FACING never gets an up or down value from
            // metadata.
            EnumFacing facing = EnumFacing.func_82600_a(meta);
            if (facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
            return func_176223_P().func_177226_a(FACING, facing);
        }

        public int func_176201_c(IBlockState state) {
            return state.func_177229_b(FACING).func_176745_a();
        }

        public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
            // Facing is taken from the placer, not from the clicked face or the hit point.
            return this.func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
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

        // Right-click to spawn EntitySeat and sit
        public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
            // When world.field_72995_K is set, returns true at once, so the seat is only spawned
            // and mounted where that flag is clear.
            if (world.field_72995_K)
                return true;
            // If player is already riding something, ignore
            if (player.func_184218_aH()) return true;
            // Create custom seat entity and mount player
            net.k2k.newfantasyadditions.entity.EntitySeat.EntitySeatCustom seat = new net.k2k.newfantasyadditions.entity.EntitySeat.EntitySeatCustom(world);
            // Centres the seat over the block and 0.4 above its base, just under the seat top at
            // 0.5: a chair at (10, 64, -3) puts the seat at (10.5, 64.4, -2.5).
            seat.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.4, pos.func_177952_p() + 0.5);
            // Each accepted click spawns a new seat, and the player is mounted only after the seat
            // has been added to the world.
            world.func_72838_d(seat);
            player.func_184220_m(seat);
            return true;
        }
    }
}
