/*
 * Places nether lanterns from an item. ItemCustom's block-targeted override turns a click on a
 * block's underside into a hanging lantern and any other face into a standing lantern, while its
 * second override always returns FAIL. canSupportLantern is the shared test for both cases: a
 * solid face, or a registry name containing chain, fence, wall or bars. The sound plays whichever
 * side is running, but the block and stack changes happen only when field_72995_K is false.
 * registerModels binds the inventory model to block, which Forge fills from
 * new_fantasy_additions:nether_lantern_item.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.block.BlockHangingNetherLantern;
import net.k2k.newfantasyadditions.block.BlockNetherLantern;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemNetherLanternItem extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:nether_lantern_item")
    public static final Item block = null;

    public ItemNetherLanternItem(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 550);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:nether_lantern_item", "inventory"));
    }

    public static class ItemCustom extends Item {

        /**
         * All settings are fixed in the constructor, so every instance the supplier builds is
         * identical.
         */
        public ItemCustom() {
            this.func_77656_e(0);
            field_77777_bU = 64;
            func_77655_b("nether_lantern_item");
            // This registry name must match the path in the ObjectHolder name and in the model
            // location, or block is never filled.
            setRegistryName("nether_lantern_item");
            func_77637_a(CreativeTabs.field_78031_c);
        }

        @Override
        public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
            // placePos is derived from the clicked position and face. Every later check, the sound
            // and the placement all use placePos rather than pos.
            ItemStack stack = player.func_184586_b(hand);
            BlockPos placePos = pos.func_177972_a(facing);

            // A failed edit check returns FAIL before any block state is read, so nothing is
            // placed or consumed.
            if (!player.func_175151_a(placePos, facing, stack)) {
                return EnumActionResult.FAIL;
            }

            // stateToPlace stays null unless the chosen support passes canSupportLantern, and null
            // leads to FAIL below.
            IBlockState stateToPlace = null;

            if (facing == EnumFacing.DOWN) {
                // Clicked the underside of a block -> hanging lantern
                BlockPos supportPos = placePos.func_177984_a();
                IBlockState supportState = world.func_180495_p(supportPos);
                supportState.func_177230_c();

                // For a hanging lantern, the support's DOWN face is tested, which is the side the
                // lantern hangs from.
                if (canSupportLantern(supportState, world, supportPos, EnumFacing.DOWN)) {
                    stateToPlace = BlockHangingNetherLantern.block.func_176223_P();
                }

            } else {
                // Everything else -> standing lantern on the block below
                BlockPos supportPos = placePos.func_177977_b();
                IBlockState supportState = world.func_180495_p(supportPos);
                supportState.func_177230_c();

                // For a standing lantern, the UP face of the support is tested.
                if (canSupportLantern(supportState, world, supportPos, EnumFacing.UP)) {
                    stateToPlace = BlockNetherLantern.block.func_176223_P();
                }
            }

            // Both a chosen state and the second check on placePos must pass; if either fails, the
            // method returns FAIL with no sound and no item used.
            if (stateToPlace != null && world.func_175623_d(placePos)) {
                // The sound is played with a null player at the centre of placePos, adding 0.5 on
                // each axis. It comes before the field_72995_K test, so it runs on both sides.
                world.func_184148_a(
                        null,
                        placePos.func_177958_n() + 0.5,
                        placePos.func_177956_o() + 0.5,
                        placePos.func_177952_p() + 0.5,
                        SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "lantern_place")),
                        SoundCategory.BLOCKS,
                        1.0f,
                        1.0f
                );

                if (!world.field_72995_K) {
                    // Placement and the one-item shrink run only when field_72995_K is false, and
                    // the shrink is also skipped when field_75098_d is set.
                    world.func_180501_a(placePos, stateToPlace, 3);

                    if (!player.field_71075_bZ.field_75098_d) {
                        stack.func_190918_g(1);
                    }
                }

                // SUCCESS is returned on both sides once the checks pass, whether or not this side
                // placed the block.
                return EnumActionResult.SUCCESS;
            }

            return EnumActionResult.FAIL;
        }

        @Override
        public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
            // Using the item without targeting a block does nothing
            return new ActionResult<>(EnumActionResult.FAIL, player.func_184586_b(hand));
        }

        private boolean canSupportLantern(IBlockState state, World world, BlockPos pos, EnumFacing side) {

            // The checks run in order and the first match returns true. A null registry name skips
            // every name test, so such a block can pass only through the solid-face test.
            Block block = state.func_177230_c();

            // Solid blocks
            if (state.isSideSolid(world, pos, side)) {
                return true;
            }

            // Chains / custom mod blocks (like deco blocks)
            if (block.getRegistryName() != null &&
                    block.getRegistryName().toString().contains("chain")) {
                // Name tests are plain substring matches on the full registry name, namespace
                // included, so any block whose name contains chain is accepted.
                return true;
            }

            // Fences / walls
            if (block.getRegistryName() != null &&
                    block.getRegistryName().toString().contains("fence")) {
                return true;
            }

            // For example, minecraft:cobblestone_wall matches here, and
            // minecraft:nether_brick_fence already matched the fence test above.
            if (block.getRegistryName() != null &&
                    block.getRegistryName().toString().contains("wall")) {
                return true;
            }

            // Iron bars
            if (block.getRegistryName() != null &&
                    block.getRegistryName().toString().contains("bars")) {
                // minecraft:iron_bars matches here through its bars suffix.
                return true;
            }

            // This is reached only when the face is not solid and no name test matched.
            return false;
        }
    }
}
