/*
 * Defines nether budding amethyst, a stone block that seeds crystal clusters. After placement it
 * queues a tick every 200 ticks. On the server, each tick may grow a small cluster into empty air
 * directly above it, or, when rock material other than bedrock covers it, replace itself with
 * BlockNetherAmethystOre and stop ticking. The block and its item are queued for registration in
 * initElements, and the inventory model is bound on the client.
 */
package net.k2k.newfantasyadditions.block;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockNetherBuddingAmethyst extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:nether_budding_amethyst")
    public static final Block block = null;

    public BlockNetherBuddingAmethyst(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 219);
    }

    @Override
    public void initElements() {
        elements.blocks.add(() -> new BlockCustom().setRegistryName("nether_budding_amethyst"));
        elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
                Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:nether_budding_amethyst", "inventory")
        );
    }

    public static class BlockCustom extends Block {
        public BlockCustom() {
            super(Material.field_151576_e);
            func_149663_c("nether_budding_amethyst");
            // Needs an iron-tier pickaxe (level 2) to harvest.
            setHarvestLevel("pickaxe", 2);
            func_149711_c(1.5F);
            func_149752_b(3F);
            // Opacity 255 blocks light completely, like a normal solid block.
            func_149713_g(255);
            // Unlike the cluster blocks, this one is given a creative tab.
            func_149647_a(CreativeTabs.field_78030_b);
            // With random ticking off, the ticks queued from func_176213_c are the only driver.
            func_149675_a(false);
            func_149672_a(new SoundType(2.0f, 2.0f,
                    NewFantasyAdditionsMod.sound("amethyst_break"),
                    NewFantasyAdditionsMod.sound("amethyst_step"),
                    NewFantasyAdditionsMod.sound("amethyst_place"),
                    NewFantasyAdditionsMod.sound("amethyst_hit"),
                    NewFantasyAdditionsMod.sound("amethyst_fall")
            ));
        }

        public int func_149738_a(World world) {
            return 200;
        }

        @Override
        public void func_176213_c(World world, BlockPos pos, IBlockState state) {
            // The parent runs first, then the 200-tick chain starts, which func_180650_b keeps
            // going.
            super.func_176213_c(world, pos, state);
            world.func_175684_a(pos, this, func_149738_a(world));
        }

        // Grows a small cluster into free space above, or turns back into ore when covered by stone.
        @Override
        public void func_180650_b(World world, BlockPos pos, IBlockState state, Random random) {
            if (!world.field_72995_K) {
                BlockPos blockPos = pos.func_177984_a();
                IBlockState blockState = world.func_180495_p(blockPos);

                // Only empty air above can receive a new cluster; an existing cluster or other
                // non-rock block above simply leads to a re-queue.
                if (blockState.func_177230_c() == Blocks.field_150350_a) {
                    // At 15% per check, a cluster appears after about 6 to 7 checks on average,
                    // roughly 1,300 ticks; ticking continues afterwards either way.
                    if (random.nextDouble() <= 0.15) {
                        world.func_180501_a(blockPos, BlockNetherAmethystClusterSmall.block.func_176223_P(), 3);
                    }
                } else if (blockState.func_185904_a() == Material.field_151576_e) {
                    // Bedrock above is exempt, so budding amethyst under bedrock keeps ticking
                    // instead of reverting.
                    if (blockState.func_177230_c() != Blocks.field_150357_h) {
                        IBlockState newState = BlockNetherAmethystOre.block.func_176223_P();
                        world.func_180501_a(pos, newState, 3);
                        // Returning here ends the tick chain, because the ore now replaces this
                        // block.
                        return;
                    }
                }
                // Re-queues after growth, after a failed roll, and when the block above is neither
                // air nor rock material.
                world.func_175684_a(pos, this, func_149738_a(world));
            }
        }
    }
}
