/*
 * Registers a wooden block, its ItemBlock and its inventory model under
 * new_fantasy_additions:gigas_cedar_bark. Suppliers are queued in initElements, and the item
 * supplier dereferences the static block field that Forge's ObjectHolder injects after block
 * registration. BlockCustom needs an axe of harvest level 3 and shows a translated info tooltip.
 * Breaking it yields one gigas cedar log in place of the bark block.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockGigasCedarBark extends ElementsNewFantasyAdditionsMod.ModElement {
   /**
    * This is null until Forge injects the registered bark block, which the item supplier and model
    * registration read.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:gigas_cedar_bark")
   public static final Block block;

   public BlockGigasCedarBark(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 163);
   }

   public void initElements() {
      this.elements.blocks.add(() -> {
         return new BlockCustom().setRegistryName("gigas_cedar_bark");
      });
      this.elements.items.add(() -> {
         return (new ItemBlock(block)).setRegistryName(block.getRegistryName());
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:gigas_cedar_bark", "inventory"));
   }

   static {
      block = null;
   }

   public static class BlockCustom extends Block {
      public BlockCustom() {
         super(Material.field_151575_d);
         this.func_149663_c("gigas_cedar_bark");
         this.func_149672_a(SoundType.field_185848_a);
         // Harvesting requires a Forge axe-class tool of level 3 or higher.
         this.setHarvestLevel("axe", 3);
         this.func_149711_c(10.0F);
         // Resistance of 1000 against a hardness of only 10 makes the block far harder to blow up
         // than to mine.
         this.func_149752_b(1000.0F);
         this.func_149713_g(255);
         this.func_149647_a(CreativeTabs.field_78030_b);
      }

      /**
       * The extra line comes from the translation key
       * tooltip.new_fantasy_additions.gigas_cedar_info rather than from fixed text.
       */
      public void func_190948_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
         super.func_190948_a(itemstack, world, list, flag);
         list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.gigas_cedar_info"));
      }

      /**
       * Adds exactly one gigas cedar log whatever the fortune, and does not call the base class,
       * so the bark block itself is not added. BlockGigasCedarLog.block must already be injected
       * when this runs.
       */
      public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
         drops.add(new ItemStack(BlockGigasCedarLog.block, 1));
      }
   }
}
