/*
 * Registers a stackable lantern item that places one of two lantern blocks depending on the
 * clicked face. Clicking a block's underside hangs a lantern below it, and any other face stands
 * one in the adjacent cell. Placement needs edit permission, an air cell, and a support block with
 * a solid face toward the lantern or a registry id containing chain, fence, wall or bars. The
 * block is set and a lantern consumed only on the server.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.block.BlockHangingZaniteLantern;
import net.k2k.newfantasyadditions.block.BlockZaniteLantern;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class ItemZaniteLanternItem extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:zanite_lantern_item")
	public static final Item block = null;

	public ItemZaniteLanternItem(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 676);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:zanite_lantern_item", "inventory"));
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			// Up to 64 lanterns stack, and zero max damage leaves them undamageable.
			field_77777_bU = 64;
			func_77655_b("zanite_lantern_item");
			setRegistryName("zanite_lantern_item");
			func_77637_a(TabNewFantasyAetherAdditions.tab);
		}

		/**
		 * Places a hanging lantern when clicking the underside of a block,
		 * otherwise a standing lantern on top of the block below.
		 */
		@Override
		public EnumActionResult func_180614_a(EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
			ItemStack stack = player.func_184586_b(hand);
			// placePos is the cell next to the clicked face, where the new lantern goes, so
			// permission is checked there rather than at the clicked block.
			BlockPos placePos = pos.func_177972_a(facing);
			if (!player.func_175151_a(placePos, facing, stack)) {
				return EnumActionResult.FAIL;
			}

			IBlockState stateToPlace = null;
			if (facing == EnumFacing.DOWN) {
				// For an underside click the block above placePos is the clicked block itself, and
				// its bottom face must hold the lantern.
				BlockPos support = placePos.func_177984_a();
				IBlockState supportState = world.func_180495_p(support);
				Block supportBlock = supportState.func_177230_c();
				if (canSupportLantern(supportState, world, support, EnumFacing.DOWN)) {
					stateToPlace = BlockHangingZaniteLantern.block.func_176223_P();
				}
			} else {
				// For top and side clicks the support is whatever lies below placePos. On a side
				// click this is not the clicked block: clicking the east face of (0,64,0) places
				// at (1,64,0) and checks (1,63,0).
				BlockPos support = placePos.func_177977_b();
				IBlockState supportState = world.func_180495_p(support);
				Block supportBlock = supportState.func_177230_c();
				if (canSupportLantern(supportState, world, support, EnumFacing.UP)) {
					stateToPlace = BlockZaniteLantern.block.func_176223_P();
				}
			}

			// Without support no state is chosen. Only an air cell is accepted, so the lantern
			// never replaces an existing block, not even a replaceable one.
			if (stateToPlace == null || !world.func_175623_d(placePos)) {
				return EnumActionResult.FAIL;
			}

			// The SoundEvent is looked up in the sound registry on every placement, and the sound
			// plays before the side check.
			SoundEvent placeSound = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "lantern_place"));
			world.func_184148_a(null,
					placePos.func_177958_n() + 0.5, placePos.func_177956_o() + 0.5, placePos.func_177952_p() + 0.5,
					placeSound, SoundCategory.BLOCKS, 1.0f, 1.0f);

			if (!world.field_72995_K) {
				// Flag 3 notifies neighbours and sends the change to clients.
				world.func_180501_a(placePos, stateToPlace, 3);
				// Creative players keep their lantern. Others lose one from the held stack.
				if (!player.field_71075_bZ.field_75098_d) {
					stack.func_190918_g(1);
				}
			}

			// Both sides return SUCCESS once the checks pass, even though only the server sets the
			// block.
			return EnumActionResult.SUCCESS;
		}

		/**
		 * Right-clicking without a targeted block does nothing.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
			ItemStack stack = player.func_184586_b(hand);

			return new ActionResult<>(EnumActionResult.FAIL, stack);
		}

		/**
		 * Decides support for both lantern kinds. side is the face of the support that points
		 * toward the lantern.
		 */
		private boolean canSupportLantern(IBlockState state, World world, BlockPos pos, EnumFacing side) {
			Block block = state.func_177230_c();

			// A solid face on the given side is tested first, and the name tests below run only
			// when it fails.
			if (state.isSideSolid(world, pos, side)) return true;

			// This is a substring test on the full namespace:path id, so any id containing the
			// word qualifies, such as one ending in cobblestone_wall or iron_bars. A null registry
			// name skips every name test and ends in false.
			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("chain")) return true;

			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("fence")) return true;

			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("wall")) return true;

			if (block.getRegistryName() != null && block.getRegistryName().toString().contains("bars")) return true;

			return false;
		}

	}
}
