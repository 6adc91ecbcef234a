/*
 * Registers a wooden bookshelf block, its ItemBlock and its inventory model under
 * new_fantasy_additions:gigas_cedar_bookshelf. As in the other block files, initElements queues
 * suppliers, and the item supplier reads the ObjectHolder-injected block field, so it must run
 * after block registration. BlockCustom adds enchanting power to nearby tables and drops a fixed
 * stack of three items instead of itself.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockGigasCedarBookshelf extends ElementsNewFantasyAdditionsMod.ModElement {
   /**
    * This is null until Forge injects the registered bookshelf, and the item supplier and
    * registerModels dereference it.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:gigas_cedar_bookshelf")
   public static final Block block;

   public BlockGigasCedarBookshelf(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 164);
   }

   public void initElements() {
      this.elements.blocks.add(() -> {
         return new BlockCustom().setRegistryName("gigas_cedar_bookshelf");
      });
      this.elements.items.add(() -> {
         return (new ItemBlock(block)).setRegistryName(block.getRegistryName());
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:gigas_cedar_bookshelf", "inventory"));
   }

   static {
      block = null;
   }

   public static class BlockCustom extends Block {
      public BlockCustom() {
         super(Material.field_151575_d);
         this.func_149663_c("gigas_cedar_bookshelf");
         this.func_149672_a(SoundType.field_185848_a);
         // Harvesting requires a Forge axe-class tool of level 3 or higher, the same as the bark
         // block.
         this.setHarvestLevel("axe", 3);
         this.func_149711_c(6.0F);
         this.func_149752_b(1000.0F);
         this.func_149713_g(255);
         this.func_149647_a(CreativeTabs.field_78030_b);
      }

      /**
       * Each shelf counts for 3 enchanting power with any nearby enchanting table. Forge's default
       * gives 0 to every block other than the vanilla bookshelf, which gets 1.
       */
      public float getEnchantPowerBonus(World world, BlockPos pos) {
         return 3.0F;
      }

      public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
         // Adds three of Items.field_151122_aG whatever the fortune and skips the base class, so
         // the shelf block itself is not dropped.
         drops.add(new ItemStack(Items.field_151122_aG, 3));
      }
   }
}
