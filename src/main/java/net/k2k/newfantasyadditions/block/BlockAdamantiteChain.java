/*
 * Registers a chain block under the adamantite_chain id, an ItemBlock for it, and an inventory
 * model on the client. initElements only queues suppliers. The item supplier reads the static
 * block field and calls getRegistryName on it, so it works only after the ObjectHolder has been
 * filled with the registered block. The nested block class shapes the chain as two thin crossed
 * columns that each span the full block height, and it reports collision per column.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import javax.annotation.Nullable;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.NewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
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
public class BlockAdamantiteChain extends ElementsNewFantasyAdditionsMod.ModElement {

   /**
    * The field is declared null and GameRegistry.ObjectHolder has Forge inject the instance
    * registered under this id, so reading it before that injection yields null.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_chain")
   public static final Block block = null;

   public BlockAdamantiteChain(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 678);
   }

   @Override
   public void initElements() {
      this.elements.blocks.add(() -> new BlockCustom().setRegistryName("adamantite_chain"));
      // The item reuses the block's registry name, so block and item share the adamantite_chain
      // id.
      this.elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
   }

   @SideOnly(Side.CLIENT)
   @Override
   public void registerModels(ModelRegistryEvent event) {
      // Metadata 0 of the item is bound to the "inventory" variant of the model with the same id.
      ModelLoader.setCustomModelResourceLocation(
              Item.func_150898_a(block), 0,
              new ModelResourceLocation("new_fantasy_additions:adamantite_chain", "inventory")
      );
   }

   /**
    * Neither column box in this class is a full cube. CHAIN_X spans 0.40625 to 0.59375 on X (3/16
    * wide) and 0.46875 to 0.53125 on Z (1/16 deep). CHAIN_Z swaps those two ranges. Both are
    * centred on 0.5 and run from 0 to 1 in height, so seen from above they form a plus sign.
    */
   public static class BlockCustom extends Block {

      // Columna 1 en X
      private static final AxisAlignedBB CHAIN_X = new AxisAlignedBB(
              0.40625, 0.0, 0.46875,
              0.59375, 1.0, 0.53125
      );

      // Columna 2 en Z (perpendicular para formar X)
      private static final AxisAlignedBB CHAIN_Z = new AxisAlignedBB(
              0.46875, 0.0, 0.40625,
              0.53125, 1.0, 0.59375
      );

      public BlockCustom() {
         super(Material.field_151573_f);
         this.func_149663_c("adamantite_chain");
         this.setHarvestLevel("pickaxe", 3);
         this.func_149711_c(8.0F);
         this.func_149752_b(7.0F);
         this.func_149713_g(0);
         this.func_149647_a(CreativeTabs.field_78031_c);
         this.func_180632_j(field_176227_L.func_177621_b());

         // A custom SoundType with volume and pitch 1.0. Each of its five sound events is looked
         // up by name through NewFantasyAdditionsMod.sound.
         this.func_149672_a(new net.minecraft.block.SoundType(
                 1.0F, // Volumen
                 1.0F, // Tono
                 NewFantasyAdditionsMod.sound("chain_break"),  // rotura
                 NewFantasyAdditionsMod.sound("chain_step"),  // pasos
                 NewFantasyAdditionsMod.sound("chain_place"),  // colocar
                 NewFantasyAdditionsMod.sound("chain_hit"),  // golpe
                 NewFantasyAdditionsMod.sound("chain_fall") // caída
         ));


      }

      @SideOnly(Side.CLIENT)
      public BlockRenderLayer func_180664_k() {
         return BlockRenderLayer.CUTOUT;
      }

      // ------------------ Collision ------------------

      @Override
      public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
         // Only one box can be returned here, so both columns are combined into one through
         // func_111270_a. The collision method below keeps them apart.
         return CHAIN_X.func_111270_a(CHAIN_Z); // Combinar para formar la X
      }

      @Override
      public void func_185477_a(IBlockState state, World worldIn, BlockPos pos,
                                AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes,
                                @Nullable Entity entityIn, boolean isActualState) {
         // The two columns go into collidingBoxes separately, so collision follows the plus shape
         // instead of a single square around both arms.
         func_185492_a(pos, entityBox, collidingBoxes, CHAIN_X);
         func_185492_a(pos, entityBox, collidingBoxes, CHAIN_Z);
      }

      // ------------------ Render & Props ------------------

      @Override
      public boolean func_149662_c(IBlockState state) {
         return false; // Transparente
      }

      @Override
      public boolean func_149686_d(IBlockState state) {
         return false; // No es un cubo completo
      }

      public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face) {
         return BlockFaceShape.UNDEFINED; // Ninguna cara sólida
      }
   }
}
