/*
 * Registers a wooden fence block, its ItemBlock and its inventory model under
 * new_fantasy_additions:gigas_cedar_fence. initElements queues a supplier for the BlockCustom
 * fence and one for its item. The item supplier dereferences the ObjectHolder-injected static
 * block field, so it must run after the block is registered. The fence uses the wood material for
 * both constructor arguments and needs an axe of harvest level 3.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockFence;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockGigasCedarFence extends ElementsNewFantasyAdditionsMod.ModElement {
   /**
    * This is null until Forge injects the registered fence, which the item supplier and model
    * registration read.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:gigas_cedar_fence")
   public static final Block block;

   public BlockGigasCedarFence(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 165);
   }

   public void initElements() {
      this.elements.blocks.add(() -> {
         return new BlockCustom().setRegistryName("gigas_cedar_fence");
      });
      this.elements.items.add(() -> {
         return (new ItemBlock(block)).setRegistryName(block.getRegistryName());
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:gigas_cedar_fence", "inventory"));
   }

   static {
      block = null;
   }

   public static class BlockCustom extends BlockFence {
      public BlockCustom() {
         // The second argument is derived from the same wood material passed as the first, so both
         // come from one material.
         super(Material.field_151575_d, Material.field_151575_d.func_151565_r());
         this.func_149663_c("gigas_cedar_fence");
         this.func_149672_a(SoundType.field_185848_a);
         // Harvesting requires a Forge axe-class tool of level 3 or higher.
         this.setHarvestLevel("axe", 3);
         this.func_149711_c(6.0F);
         this.func_149752_b(1000.0F);
         // Light opacity 0 lets light pass through the fence, unlike the full blocks in this
         // package, which use 255.
         this.func_149713_g(0);
         // Unlike the other gigas cedar blocks, which use field_78030_b, the fence goes in the
         // CreativeTabs.field_78031_c tab.
         this.func_149647_a(CreativeTabs.field_78031_c);
      }

      /**
       * Returns false for every state, so the thin fence shape is not treated as a full opaque
       * cube.
       */
      public boolean func_149662_c(IBlockState state) {
         return false;
      }
   }
}
