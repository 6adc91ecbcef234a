/*
 * Defines a medium crystal cluster that sits on a block with a solid top or on nether budding
 * amethyst, and grows into BlockNetherAmethystClusterBig. initElements queues suppliers for the
 * block and its item, registerModels binds the inventory model on the client, and the static block
 * field receives the registered instance. Once placed, BlockCustom queues a tick every 200 ticks.
 * On the server, each tick has a 10% chance to swap the cluster for the big one when budding
 * amethyst is below, and otherwise queues the next tick. If a neighbour change leaves it without
 * support, it breaks and drops two shards.
 */
package net.k2k.newfantasyadditions.block;

import java.util.Random;

import javax.annotation.Nullable;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.item.ItemNetherAmethystShard;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockNetherAmethystClusterMedium extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge fills this from the matching registry name, so it is still null until the block has
     * been registered.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:nether_amethyst_cluster_medium")
    public static final Block block = null;

    public BlockNetherAmethystClusterMedium(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 216);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockCustom().setRegistryName("nether_amethyst_cluster_medium"));
        // This supplier reads block, so it can only run after the block supplier has been
        // registered and the holder filled.
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
                Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:nether_amethyst_cluster_medium", "inventory")
        );
    }

    public static class BlockCustom extends Block {
        /**
         * The selection box is 0.6 wide and 0.4 tall, centred in the cell, about 9.6 by 6.4
         * pixels.
         */
        protected static final AxisAlignedBB MEDIUM_SMOOTH_AABB =
                new AxisAlignedBB(0.2D, 0.0D, 0.2D, 0.8D, 0.4D, 0.8D);

        public BlockCustom() {
            super(Material.field_151598_x);
            func_149663_c("nether_amethyst_cluster_medium");
            // Harvest level 1 means a stone-tier pickaxe or better is needed.
            setHarvestLevel("pickaxe", 1);
            func_149711_c(1F);
            func_149752_b(2F);
            func_149713_g(0);
            // Null keeps the block out of every creative tab.
            func_149647_a(null);
            // Random ticking is off, so growth runs only on the ticks queued by func_176213_c and
            // func_180650_b.
            func_149675_a(false);
            func_149672_a(new SoundType(1.0f, 1.0f,
                    NewFantasyAdditionsMod.sound("amethyst_break"),
                    NewFantasyAdditionsMod.sound("amethyst_step"),
                    NewFantasyAdditionsMod.sound("amethyst_place"),
                    NewFantasyAdditionsMod.sound("amethyst_hit"),
                    NewFantasyAdditionsMod.sound("amethyst_fall")
            ));
        }

        /**
         * The delay between growth checks is 200 ticks, which is 10 seconds at the normal 20 ticks
         * per second.
         */
        public int func_149738_a(World world) {
            return 200;
        }

        @SideOnly(Side.CLIENT)
        public BlockRenderLayer func_180664_k() {
            return BlockRenderLayer.CUTOUT;
        }

        @Override
        public AxisAlignedBB func_185496_a(final IBlockState state, final IBlockAccess source, final BlockPos pos) {
            return MEDIUM_SMOOTH_AABB;
        }

        @Override
        @Nullable
        public AxisAlignedBB func_180646_a(IBlockState blockState, IBlockAccess worldIn, BlockPos pos) {
            // With no collision box, entities pass through, while MEDIUM_SMOOTH_AABB still sets
            // the selection outline.
            return Block.field_185506_k;
        }

        @Override
        public boolean func_149686_d(IBlockState state) {
            // Reporting neither a full cube nor an opaque block keeps neighbouring faces rendered
            // around the partial model.
            return false;
        }

        @Override
        public boolean func_149662_c(IBlockState state) {
            return false;
        }

        @Override
        public EnumPushReaction func_149656_h(IBlockState state) {
            // Pistons break the cluster instead of pushing it.
            return EnumPushReaction.DESTROY;
        }

        @Override
        public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world,
                                      BlockPos pos, EntityPlayer player) {
            // Middle-click gives a shard rather than the cluster block itself.
            return new ItemStack(ItemNetherAmethystShard.block, 1);
        }

        @Override
        public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world,
                             BlockPos pos, IBlockState state, int fortune) {
            // It always gives two shards, because the fortune argument is never read.
            drops.add(new ItemStack(ItemNetherAmethystShard.block, 2));
        }

        /**
         * This starts the tick chain on placement; without it func_180650_b would never run, since
         * random ticking is off.
         */
        public void func_176213_c(World world, BlockPos pos, IBlockState state) {
            world.func_175684_a(pos, this, func_149738_a(world));
        }

        @Override
        public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
            // Only the server grows clusters; on the client nothing changes and no tick is queued.
            if (!world.field_72995_K) {
                if (world.func_180495_p(pos.func_177977_b()).func_177230_c() == BlockNetherBuddingAmethyst.block) {
                    // At 10% per check, upgrading takes about 10 checks on average, roughly 2,000
                    // ticks.
                    if (random.nextDouble() <= 0.1) {
                        // Flag 3 notifies neighbours and sends the change to clients. The return
                        // skips the re-queue, since the big cluster now owns this position.
                        world.func_180501_a(pos, BlockNetherAmethystClusterBig.block.func_176223_P(), 3);
                        return;
                    }
                }
                // This is reached on a failed roll or when the block below is not budding
                // amethyst, so on plain ground the check repeats every 200 ticks without ever
                // growing.
                world.func_175684_a(pos, this, func_149738_a(world));
            }
        }

        @Override
        public void func_189540_a(IBlockState state, World world, BlockPos pos, Block blockIn, BlockPos fromPos) {
            // Every neighbour change re-checks support; an unsupported cluster breaks with drops
            // on, and those drops come from getDrops.
            if (!func_176196_c(world, pos)) {
                world.func_175655_b(pos, true);
            }
        }

        @Override
        public boolean func_176196_c(World world, BlockPos pos) {
            IBlockState state = world.func_180495_p(pos.func_177977_b());
            // Support is either a block with a solid top face or budding amethyst, so clusters can
            // stand on ordinary ground but grow only on budding amethyst.
            return state.func_185896_q() || state.func_177230_c() == BlockNetherBuddingAmethyst.block;
        }
    }
}
