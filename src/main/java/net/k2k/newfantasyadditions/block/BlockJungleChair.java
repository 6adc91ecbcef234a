/*
 * Registers a jungle chair block and its item, and lets a player sit on the chair. initElements
 * queues a block supplier and an item supplier. The item supplier reads the static block
 * reference, which Forge's ObjectHolder fills only after the block is registered. When the chair
 * is placed, a horizontal facing goes into its block state and metadata. The outline and collision
 * boxes are drawn for the NORTH orientation and turned to that facing by rotateAABB.
 * Right-clicking on the server spawns a seat entity at the chair and mounts the player on it.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.entity.EntitySeat;
import net.minecraft.block.Block;
import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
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
public class BlockJungleChair extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge injects this from the registry name once the block is registered, despite the final
     * modifier. It is null before that, so nothing that reads it may run earlier.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:jungle_chair")
    public static final Block block = null;

    public BlockJungleChair(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 186);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockJungleChair.BlockCustom().setRegistryName("jungle_chair"));
        // This supplier must run after block registration, because it wraps the injected block.
        // With a null block, block.getRegistryName() would throw.
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Binds item metadata 0 to the inventory variant of the chair model. No other metadata
        // gets a model here.
        ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
                new ModelResourceLocation("new_fantasy_additions:jungle_chair", "inventory"));
    }

    public static class BlockCustom extends Block {

        /**
         * Turns a box drawn for NORTH about the cell's vertical centre line, leaving the Y bounds
         * as they are. SOUTH mirrors both X and Z, a half turn. WEST and EAST swap the X and Z
         * extents and mirror one of them. Example with BACK (x 3/32..28/32, z 3/32..6/32): SOUTH
         * gives x 4/32..29/32 and z 26/32..29/32, WEST gives x 3/32..6/32, and EAST gives x
         * 26/32..29/32. In each case the back sits on the side the facing names. NORTH, and any
         * other facing, hits the default and returns the box unchanged.
         */
        private static AxisAlignedBB rotateAABB(AxisAlignedBB bb, EnumFacing facing) {
            switch (facing) {
                case SOUTH:
                    return new AxisAlignedBB(1 - bb.field_72336_d, bb.field_72338_b, 1 - bb.field_72334_f,
                            1 - bb.field_72340_a, bb.field_72337_e, 1 - bb.field_72339_c);
                case WEST:
                    return new AxisAlignedBB(bb.field_72339_c, bb.field_72338_b, 1 - bb.field_72336_d, bb.field_72334_f,
                            bb.field_72337_e, 1 - bb.field_72340_a);
                case EAST:
                    return new AxisAlignedBB(1 - bb.field_72334_f, bb.field_72338_b, bb.field_72340_a, 1 - bb.field_72339_c,
                            bb.field_72337_e, bb.field_72336_d);
                default:
                    return bb;
            }
        }

        // Legs
        private static final AxisAlignedBB LEG1 = new AxisAlignedBB(3f / 32f, 0f, 3f / 32f, 7f / 32f, 14f / 32f,
                7f / 32f);
        /**
         * With LEG1, LEG3 and LEG4, these are four 4/32-square posts, 14/32 tall, at the corners
         * of the 3/32..28/32 footprint. They differ only in X and Z, and the seat starts exactly
         * at their top, 14/32.
         */
        private static final AxisAlignedBB LEG2 = new AxisAlignedBB(24f / 32f, 0f, 3f / 32f, 28f / 32f, 14f / 32f,
                7f / 32f);
        private static final AxisAlignedBB LEG3 = new AxisAlignedBB(3f / 32f, 0f, 24f / 32f, 7f / 32f, 14f / 32f,
                28f / 32f);
        private static final AxisAlignedBB LEG4 = new AxisAlignedBB(24f / 32f, 0f, 24f / 32f, 28f / 32f, 14f / 32f,
                28f / 32f);

        // Seat
        private static final AxisAlignedBB SEAT = new AxisAlignedBB(3f / 32f, 14f / 32f, 3f / 32f, 28f / 32f, 16f / 32f,
                28f / 32f);

        // Back
        private static final AxisAlignedBB BACK = new AxisAlignedBB(3f / 32f, 16f / 32f, 3f / 32f, 28f / 32f, 48f / 32f,
                6f / 32f);

        /**
         * Reuses the vanilla horizontal facing property, so states only hold horizontal facings.
         */
        public static final PropertyDirection FACING = BlockHorizontal.field_185512_D;

        public BlockCustom() {
            super(Material.field_151575_d);
            func_149663_c("jungle_chair");
            func_149672_a(SoundType.field_185848_a);
            // Level 0 lets any axe tier harvest the chair.
            setHarvestLevel("axe", 0);
            func_149711_c(2.5F);
            func_149752_b(2.5F);
            func_149713_g(1);
            func_149647_a(CreativeTabs.field_78031_c);
            // The default state faces NORTH, the orientation every box constant is drawn in.
            func_180632_j(field_176227_L.func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
        }

        @SideOnly(Side.CLIENT)
        @Override
        public BlockRenderLayer func_180664_k() {
            return BlockRenderLayer.CUTOUT_MIPPED;
        }

        @Override
        public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) {
            EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
            // The outline covers the whole footprint from the floor to the top of the back, 48/32
            // = 1.5 blocks, so it reaches into the cell above. It is rotated the same way as the
            // collision parts.
            AxisAlignedBB base = new AxisAlignedBB(3f / 32f, 0f, 3f / 32f, 28f / 32f, 48f / 32f, 28f / 32f);
            return rotateAABB(base, facing);
        }

        @Override
        public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox,
                                  List<AxisAlignedBB> collidingBoxes, Entity entity, boolean isActualState) {
            EnumFacing facing = state.func_177229_b(BlockHorizontal.field_185512_D);
            // Each part is rotated to the state's facing and offered on its own. Entities
            // therefore meet the legs, seat and back rather than one solid box, and a part is
            // added only where it intersects entityBox.
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG1, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG2, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG3, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(LEG4, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(SEAT, facing));
            func_185492_a(pos, entityBox, collidingBoxes, rotateAABB(BACK, facing));
        }

        @Override
        protected BlockStateContainer func_180661_e() {
            return new BlockStateContainer(this, FACING);
        }

        @Override
        public IBlockState func_185499_a(IBlockState state, Rotation rot) {
            // Rotating the block rotates its stored facing by the same amount.
            return state.func_177226_a(FACING, rot.func_185831_a(state.func_177229_b(FACING)));
        }

        @Override
        public IBlockState func_185471_a(IBlockState state, Mirror mirrorIn) {
            // A mirror is applied as the rotation it implies for the current facing.
            return state.func_185907_a(mirrorIn.func_185800_a(state.func_177229_b(FACING)));
        }

        @Override
        public IBlockState func_176203_a(int meta) {
            EnumFacing facing = EnumFacing.func_82600_a(meta);
            // Metadata becomes a facing by index. A vertical result (DOWN or UP) cannot live in
            // the horizontal property, so it falls back to NORTH.
            if (facing.func_176740_k() == EnumFacing.Axis.Y) facing = EnumFacing.NORTH;
            return func_176223_P().func_177226_a(FACING, facing);
        }

        @Override
        public int func_176201_c(IBlockState state) {
            // Stores the facing's index, so the horizontal facings become metadata 2 to 5, which
            // func_176203_a maps straight back.
            return (state.func_177229_b(FACING)).func_176745_a();
        }

        @Override
        public IBlockState func_180642_a(World worldIn, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer) {
            // Uses the opposite of the placer's horizontal facing, so the seat's open front turns
            // toward whoever placed it. The clicked side, hit point and item meta are ignored.
            return func_176223_P().func_177226_a(FACING, placer.func_174811_aO().func_176734_d());
        }

        /**
         * Reported as neither opaque nor a full cube, since the legs, seat and back leave most of
         * the cell empty.
         */
        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        @Override
        public boolean func_149686_d(IBlockState state) {
            return false;
        }

        @Override
        public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
            // The Forge flammability hook returns the same value used by the other jungle
            // furniture, so fire can consume the chair.
            return 10;
        }

        @Override
        public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player,
                                     EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
            // Only the server spawns the seat. The client still reports the click as handled.
            if (world.field_72995_K) return true;
            // A player who is already riding something is not moved to a new seat.
            if (player.func_184218_aH()) return true;

            EntitySeat.EntitySeatCustom seat = new EntitySeat.EntitySeatCustom(world);
            // Centres the seat on the block, 0.4 above its base, a little below the seat top at
            // 16/32.
            seat.func_70107_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.4, pos.func_177952_p() + 0.5);
            // The seat is spawned into the world before the player is mounted on it.
            world.func_72838_d(seat);
            player.func_184220_m(seat);
            return true;
        }
    }
}
