/*
 * Provides a placeable item that puts down one of two lantern blocks depending on the clicked
 * face. Clicking the underside of a block places the hanging variant, and any other face places
 * the standing one. canSupportLantern decides whether the neighbour above or below can hold the
 * lantern, accepting solid faces or blocks whose id mentions chains, fences, walls or bars. Only
 * the server sets the block, while the sound and the SUCCESS result occur on both sides.
 * Right-clicking in the air always fails.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.block.BlockGoldLantern;
import net.k2k.newfantasyadditions.block.BlockHangingGoldLantern;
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
public class ItemGoldLanternItem extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Null until Forge injects the item registered as gold_lantern_item, which matches the
	 * registry name set in the ItemCustom constructor.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:gold_lantern_item")
	public static final Item block = null;

	public ItemGoldLanternItem(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 488);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Register inventory model
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:gold_lantern_item", "inventory"));
	}

	public static class ItemCustom extends Item {

		public ItemCustom() {
			this.func_77656_e(0);
			this.field_77777_bU = 64;  // Standard block stack size
			this.func_77655_b("gold_lantern_item");
			this.setRegistryName("gold_lantern_item");
			this.func_77637_a(CreativeTabs.field_78031_c);
		}

		@Override
		public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand,
				EnumFacing facing, float hitX, float hitY, float hitZ) {
			ItemStack stack = player.func_184586_b(hand);

			// Calculate where the block will be placed
			BlockPos placePos = pos.func_177972_a(facing);

			// Check if player can place block here
			if (!player.func_175151_a(placePos, facing, stack)) {
				// Fails before any support check when the player may not edit the target position
				// with this stack.
				return EnumActionResult.FAIL;
			}

			// Determine which lantern variant to place based on the clicked face
			IBlockState stateToPlace = null;

			// Only the DOWN face means the underside was clicked, and then the support is the
			// clicked block itself. Example: clicking the underside of a block at y 64 places the
			// lantern at y 63 and tests the block at y 64.
			if (facing == EnumFacing.DOWN) {
				// Placing hanging lantern - check if block above can support it
				BlockPos support = placePos.func_177984_a();
				IBlockState supportState = world.func_180495_p(support);
				supportState.func_177230_c();

				if (canSupportLantern(supportState, world, support, EnumFacing.DOWN)) {
					stateToPlace = BlockHangingGoldLantern.block.func_176223_P();
				}
			} else {
				// Placing floor lantern - check if block below can support it
				BlockPos support = placePos.func_177977_b();
				IBlockState supportState = world.func_180495_p(support);
				supportState.func_177230_c();

				// For every other face, the support lies below the place position. Example:
				// clicking the north face of a block at y 64 places the lantern one block north at
				// the same height and tests the block at y 63 under that spot, not the clicked
				// block.
				if (canSupportLantern(supportState, world, support, EnumFacing.UP)) {
					stateToPlace = BlockGoldLantern.block.func_176223_P();
				}
			}

			// stateToPlace stays null when support is lacking, so that case, like a failed world
			// check at placePos, falls through to FAIL with no sound and no item used.
			if (stateToPlace != null && world.func_175623_d(placePos)) {
				// Play lantern placement sound
				world.func_184148_a(null, placePos.func_177958_n() + 0.5, placePos.func_177956_o() + 0.5,
						placePos.func_177952_p() + 0.5,
						SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "lantern_place")),
						SoundCategory.BLOCKS, 1.0f, 1.0f);

				if (!world.field_72995_K) {
					// Flag 3 combines neighbour updates (1) with sending the change to clients
					// (2).
					world.func_180501_a(placePos, stateToPlace, 3);

					// Consume item
					if (!player.field_71075_bZ.field_75098_d) {
						// Shrinks the held stack by one, which is skipped when the player's
						// capabilities flag is set.
						stack.func_190918_g(1);
					}
				}
				// Returned on both sides, so the client reports success even though only the
				// server placed the block.
				return EnumActionResult.SUCCESS;
			}

			return EnumActionResult.FAIL;
		}

		/**
		 * The held stack is handed back unchanged with FAIL, so using the item in the air has no
		 * effect.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
			// Lantern items can only be placed, not used
			return new ActionResult<>(EnumActionResult.FAIL, player.func_184586_b(hand));
		}

		/**
		 * Checks run in order and the first match wins: first a solid face on the given side, then
		 * substring tests on the full registry id, namespace included. For example,
		 * minecraft:cobblestone_wall, minecraft:iron_bars and minecraft:fence_gate all match. A
		 * block with a null registry name can pass only through the solid-face test.
		 */
		private boolean canSupportLantern(IBlockState state, World world, BlockPos pos, EnumFacing side) {
			Block block = state.func_177230_c();

			// Check if block has solid sides (covers all standard solid blocks)
			if (state.isSideSolid(world, pos, side)) {
				return true;
			}

			// Special case: Chain blocks
			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("chain")) {
				return true;
			}

			// Special case: Fence blocks
			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("fence")) {
				return true;
			}

			// Special case: Wall blocks
			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("wall")) {
				return true;
			}

			// Special case: Bars (e.g. iron bars)
			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("bars")) {
				return true;
			}

			return false;
		}
	}
}
