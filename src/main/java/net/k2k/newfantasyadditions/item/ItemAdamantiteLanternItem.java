/*
 * Places one of two lantern blocks from a hand-held item. Using it on a block face computes a
 * target cell from the clicked position and face, and chooses the hanging or the standing lantern
 * from that face. canSupportLantern then checks that the neighbouring block can hold it. Placement
 * needs both a chosen state and world.func_175623_d accepting the cell. The sound plays whether or
 * not world.field_72995_K is set, but the block write and the item use happen only when it is
 * false.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.block.BlockAdamantiteLantern;
import net.k2k.newfantasyadditions.block.BlockHangingAdamantiteLantern;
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
public class ItemAdamantiteLanternItem extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_lantern_item")
	public static final Item block = null;

	public ItemAdamantiteLanternItem(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 681);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:adamantite_lantern_item", "inventory"));
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super();
			func_77656_e(0);
			field_77777_bU = 64;
			func_77655_b("adamantite_lantern_item");
			setRegistryName("adamantite_lantern_item");
			func_77637_a(CreativeTabs.field_78031_c);
		}

        @Override
		public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
			// placePos, derived from pos and facing, is the cell the lantern would occupy; every
			// later check and write targets it rather than pos.
			ItemStack stack = player.func_184586_b(hand);
			BlockPos placePos = pos.func_177972_a(facing);

			// A refusal from player.func_175151_a ends the call with FAIL before any block state
			// is read.
			if (!player.func_175151_a(placePos, facing, stack)) {
				return EnumActionResult.FAIL;
			}

			// Stays null unless the support test below passes, and a null state leads to FAIL.
			IBlockState stateToPlace = null;

			// Clicking the underside of a block hangs the lantern, any other face stands it on the block below
			if (facing == EnumFacing.DOWN) {
				BlockPos support = placePos.func_177984_a();
				IBlockState supportState = world.func_180495_p(support);
				Block block = supportState.func_177230_c();

				// The support above is asked about its DOWN side; in the other branch the support
				// below is asked about UP, so the checked side always faces the lantern.
				if (canSupportLantern(supportState, world, support, EnumFacing.DOWN)) {
					stateToPlace = BlockHangingAdamantiteLantern.block.func_176223_P();
				}
			} else {
				BlockPos support = placePos.func_177977_b();
				IBlockState supportState = world.func_180495_p(support);
				Block block = supportState.func_177230_c();

				if (canSupportLantern(supportState, world, support, EnumFacing.UP)) {
					stateToPlace = BlockAdamantiteLantern.block.func_176223_P();
				}
			}

			// Both a supported state and func_175623_d returning true for placePos are needed;
			// failing either falls through to FAIL with nothing placed.
			if (stateToPlace != null && world.func_175623_d(placePos)) {
				// The sound is centred in the cell: placing at (10, 64, -3) plays it at (10.5,
				// 64.5, -2.5), with volume and pitch 1.0 and a null player argument.
				world.func_184148_a(null, placePos.func_177958_n() + 0.5D, placePos.func_177956_o() + 0.5D, placePos.func_177952_p() + 0.5D,
						SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "lantern_place")), SoundCategory.BLOCKS, 1.0f, 1.0f);

				// Only when field_72995_K is false is the block written and the stack reduced by
				// one, and field_75098_d being true skips the reduction; SUCCESS is returned
				// either way.
				if (!world.field_72995_K) {
					world.func_180501_a(placePos, stateToPlace, 3);
					if (!player.field_71075_bZ.field_75098_d) {
						stack.func_190918_g(1);
					}
				}
				return EnumActionResult.SUCCESS;
			}

			return EnumActionResult.FAIL;
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
			// Every call answers FAIL and hands back the held stack untouched.
			return new ActionResult<>(EnumActionResult.FAIL, player.func_184586_b(hand));
		}

		/**
		 * Accepts a support whose given side is solid, or whose full "namespace:path" registry
		 * name contains chain, fence, wall or bars anywhere. For example minecraft:iron_bars and
		 * minecraft:cobblestone_wall both qualify. A block with a null registry name is judged by
		 * the solid-side test alone.
		 */
		private boolean canSupportLantern(IBlockState state, World world, BlockPos pos, EnumFacing side) {
			Block block = state.func_177230_c();

			if (state.isSideSolid(world, pos, side)) {
				return true;
			}

			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("chain")) {
				return true;
			}

			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("fence")) {
				return true;
			}

			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("wall")) {
				return true;
			}

			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("bars")) {
				return true;
			}

			return false;
		}
	}
}
