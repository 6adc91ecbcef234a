/*
 * Supplies a held item that places one of two lantern blocks. Clicking the underside of a block
 * places the hanging variant beneath it, and clicking any other face places the standing variant
 * on the neighbouring cell. A placement needs the acting player to be allowed to edit there, a
 * supporting block found by canSupportLantern, and a passing world check on the target cell. Using
 * the item in the air always fails, so it acts only through block clicks.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.block.BlockCopperLantern;
import net.k2k.newfantasyadditions.block.BlockHangingCopperLantern;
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
public class ItemCopperLanternItem extends ElementsNewFantasyAdditionsMod.ModElement {
   /**
    * Injected with the registered lantern item and read by registerModels.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:copper_lantern_item")
   public static final Item block = null;

   public ItemCopperLanternItem(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 364);
   }

   public void initElements() {
      this.elements.items.add(() -> {
         return new ItemCopperLanternItem.ItemCustom();
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:copper_lantern_item", "inventory"));
   }

   public static class ItemCustom extends Item {
      public ItemCustom() {
         this.func_77656_e(0);
         this.field_77777_bU = 64;
         this.func_77655_b("copper_lantern_item");
         this.setRegistryName("copper_lantern_item");
         this.func_77637_a(CreativeTabs.field_78031_c);
      }

      /**
       * Returns FAIL when editing is refused, when no support qualifies, or when the target-cell
       * check fails; otherwise it plays the sound and returns SUCCESS.
       */
      public EnumActionResult func_180614_a(
         EntityPlayer player, World world, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ
      ) {
         ItemStack stack = player.func_184586_b(hand);
         // Clicking the bottom of the block at (0,5,0) gives facing DOWN and a place position of
         // (0,4,0).
         BlockPos placePos = pos.func_177972_a(facing);
         // Refusal exits before any support lookup or sound.
         if (!player.func_175151_a(placePos, facing, stack)) {
            return EnumActionResult.FAIL;
         } else {
            // Remains null unless a support passes, and a null value leads to FAIL below.
            IBlockState stateToPlace = null;
            if (facing == EnumFacing.DOWN) {
               // For a DOWN click the block above the place position is the clicked block itself,
               // and it must support the lantern on its down side.
               BlockPos support = placePos.func_177984_a();
               IBlockState supportState = world.func_180495_p(support);
               supportState.func_177230_c();
               if (this.canSupportLantern(supportState, world, support, EnumFacing.DOWN)) {
                  stateToPlace = BlockHangingCopperLantern.block.func_176223_P();
               }
            } else {
               // For top and side clicks the support is the block below the place position.
               // Clicking the north side of (0,5,0) gives place (0,5,-1) and support (0,4,-1), not
               // the clicked block.
               BlockPos support = placePos.func_177977_b();
               IBlockState supportState = world.func_180495_p(support);
               supportState.func_177230_c();
               if (this.canSupportLantern(supportState, world, support, EnumFacing.UP)) {
                  stateToPlace = BlockCopperLantern.block.func_176223_P();
               }
            }

            // Both a chosen state and a passing check on the place position are required;
            // otherwise nothing is played or placed.
            if (stateToPlace != null && world.func_175623_d(placePos)) {
               // Played with a null player at the centre of the target cell (+0.5 on each axis),
               // before the branch below, so both branches reach it.
               world.func_184148_a(
                  null,
                  (double)placePos.func_177958_n() + 0.5,
                  (double)placePos.func_177956_o() + 0.5,
                  (double)placePos.func_177952_p() + 0.5,
                  SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions", "lantern_place")),
                  SoundCategory.BLOCKS,
                  1.0F,
                  1.0F
               );
               // Only this branch sets the block and shrinks the stack, while the sound and the
               // SUCCESS result happen in both branches.
               if (!world.field_72995_K) {
                  world.func_180501_a(placePos, stateToPlace, 3);
                  // The stack shrinks by one unless the player's capability flag is set.
                  if (!player.field_71075_bZ.field_75098_d) {
                     stack.func_190918_g(1);
                  }
               }

               return EnumActionResult.SUCCESS;
            } else {
               return EnumActionResult.FAIL;
            }
         }
      }

      public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
         // Using the item without a block target always reports FAIL and returns the held stack
         // unchanged.
         return new ActionResult(EnumActionResult.FAIL, player.func_184586_b(hand));
      }

      /**
       * True when the given side is solid. Otherwise the full registry name, namespace included,
       * is tested for the substrings "chain", "fence", "wall" or "bars"; "minecraft:iron_bars"
       * passes on "bars". A null registry name fails every name test.
       */
      private boolean canSupportLantern(IBlockState state, World world, BlockPos pos, EnumFacing side) {
         Block block = state.func_177230_c();
         if (state.isSideSolid(world, pos, side)) {
            return true;
         } else {
            return block.getRegistryName() != null && block.getRegistryName().toString().contains("chain")
               ? true
               : (block.getRegistryName() != null && block.getRegistryName().toString().contains("fence") ? true : (block.getRegistryName() != null && block.getRegistryName().toString().contains("wall") ? true : block.getRegistryName() != null && block.getRegistryName().toString().contains("bars")));
         }
      }
   }
}
