/*
 * Registers a leaves block, its ItemBlock and its inventory model under
 * new_fantasy_additions:flowering_azalea_leaves. initElements does not build anything itself: it
 * queues one supplier that creates BlockCustom and another that wraps the injected static block in
 * an ItemBlock. The second supplier dereferences that field, so it must run only after the block
 * from the first has been registered and injected. BlockCustom packs its two boolean leaf
 * properties into metadata bits and drops a flowering azalea bush item by a fortune-scaled chance.
 * When sheared, it gives back the leaves block itself.
 */
package net.k2k.newfantasyadditions.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockPlanks;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockFloweringAzaleaLeaves extends ElementsNewFantasyAdditionsMod.ModElement {
   /**
    * Forge's ObjectHolder fills this field with the registered block, and it is null until then.
    * The item supplier and registerModels both read it, so they must run after block registration.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:flowering_azalea_leaves")
   public static final BlockLeaves block;

   public BlockFloweringAzaleaLeaves(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 158);
   }

   public void initElements() {
      this.elements.blocks.add(() -> {
         return new BlockCustom().setRegistryName("flowering_azalea_leaves");
      });
      this.elements.items.add(() -> {
         return (new ItemBlock(block)).setRegistryName(block.getRegistryName());
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:flowering_azalea_leaves", "inventory"));
   }

   static {
      block = null;
   }

   public static class BlockCustom extends BlockLeaves {
      public BlockCustom() {
         this.func_149663_c("flowering_azalea_leaves");
         this.func_149672_a(SoundType.field_185850_c);
         this.func_149711_c(0.2F);
         this.func_149752_b(0.2F);
         this.func_149713_g(5);
         this.func_149647_a(CreativeTabs.field_78031_c);
         // The default state has decay checking off and decay enabled, which is the same pair that
         // metadata 0 decodes to below.
         this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(field_176236_b, false).func_177226_a(field_176237_a, true));
      }

      @SideOnly(Side.CLIENT)
      public BlockRenderLayer func_180664_k() {
         // Leaves are drawn in the cutout-mipped layer, so transparent texture pixels are cut out
         // and the block is not blended.
         return BlockRenderLayer.CUTOUT_MIPPED;
      }

      @SideOnly(Side.CLIENT)
      public boolean func_176225_a(IBlockState blockState, IBlockAccess blockAccess, BlockPos pos, EnumFacing side) {
         // Returns true for every side whatever the neighbour is, so faces between two adjacent
         // leaf blocks are still drawn.
         return true;
      }

      public boolean func_176214_u(IBlockState state) {
         return false;
      }

      public boolean func_149686_d(IBlockState state) {
         return false;
      }

      public boolean func_149662_c(IBlockState state) {
         return false;
      }

      public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
         return 30;
      }

      /**
       * Returns 1 with probability 1/chance, where chance starts at 20 and falls by 2 per fortune
       * level down to a floor of 10. For example, fortune 0 gives 1 in 20, fortune 3 gives 20-6 =
       * 14 (1 in 14), and fortune 5 or more gives 1 in 10. The floor also keeps the bound passed
       * to nextInt positive for any fortune.
       */
      public int func_149679_a(int fortune, Random random) {
         int chance = 20 - fortune * 2;
         if (chance < 10) {
            chance = 10;
         }

         return random.nextInt(chance) == 0 ? 1 : 0;
      }

      public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
         List<ItemStack> drops = new ArrayList();
         // Uses the world's own random when the access is a full World and a new Random otherwise.
         // The list holds at most one bush item, and an empty list is the common result.
         Random rand = world instanceof World ? ((World)world).field_73012_v : new Random();
         // The bush item, not the leaves block, is what this chance can add.
         if (this.func_149679_a(fortune, rand) > 0) {
            drops.add(new ItemStack(Item.func_150898_a(BlockFloweringAzaleaBush.block)));
         }

         return drops;
      }

      public Item func_180660_a(IBlockState state, Random rand, int fortune) {
         return Item.func_150898_a(BlockFloweringAzaleaBush.block);
      }

      /**
       * A flat 1-in-20 chance of one item, with no fortune term, unlike the fortune-scaled method
       * above.
       */
      public int func_149745_a(Random rand) {
         return rand.nextInt(20) == 0 ? 1 : 0;
      }

      public BlockPlanks.EnumType func_176233_b(int meta) {
         // Every metadata value maps to OAK, because the metadata bits hold only the two leaf
         // properties and no wood type.
         return BlockPlanks.EnumType.OAK;
      }

      public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) {
         return true;
      }

      public List<ItemStack> onSheared(ItemStack item, IBlockAccess world, BlockPos pos, int fortune) {
         // Shearing yields one of this leaves block rather than the bush item.
         return Collections.singletonList(new ItemStack(this));
      }

      protected BlockStateContainer func_180661_e() {
         // Both leaf properties must be listed here, because the default state and the metadata
         // encode and decode methods all read them.
         return new BlockStateContainer(this, new IProperty[]{field_176236_b, field_176237_a});
      }

      // bit 0 set means not decayable, bit 1 set means check decay
      public IBlockState func_176203_a(int metadata) {
         return this.func_176223_P().func_177226_a(field_176237_a, (metadata & 1) == 0).func_177226_a(field_176236_b, (metadata & 2) > 0);
      }

      /**
       * This is the inverse of the decoding above. With decayable true and check decay true, i =
       * 0|2 = 2, and decoding 2 gives decayable true and check decay true again. Metadata values 1
       * and 3 mean not decayable.
       */
      public int func_176201_c(IBlockState state) {
         int i = 0;
         if (!(Boolean)state.func_177229_b(field_176237_a)) {
            i |= 1;
         }

         if ((Boolean)state.func_177229_b(field_176236_b)) {
            i |= 2;
         }

         return i;
      }
   }
}
