/*
 * Registers a stone brick block, its ItemBlock and its inventory model under
 * new_fantasy_additions:frozen_dungeon_stonebricks. initElements queues the two suppliers. The
 * item supplier reads the static block field injected by Forge's ObjectHolder, so it depends on
 * the block being registered first. The block needs a pickaxe of harvest level 6, uses 1000 for
 * hardness and resistance, and shows an "Unbreakable" tooltip line. These settings match the
 * frozen dungeon stairs.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockFrozenDungeonStonebricks extends ElementsNewFantasyAdditionsMod.ModElement {
   /**
    * This is null until Forge injects the registered block, so the item supplier and
    * registerModels rely on running after that.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:frozen_dungeon_stonebricks")
   public static final Block block;

   public BlockFrozenDungeonStonebricks(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 160);
   }

   public void initElements() {
      this.elements.blocks.add(() -> {
         return new BlockCustom().setRegistryName("frozen_dungeon_stonebricks");
      });
      this.elements.items.add(() -> {
         return (new ItemBlock(block)).setRegistryName(block.getRegistryName());
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:frozen_dungeon_stonebricks", "inventory"));
   }

   static {
      block = null;
   }

   public static class BlockCustom extends Block {
      public BlockCustom() {
         super(Material.field_151576_e);
         this.func_149663_c("frozen_dungeon_stonebricks");
         this.func_149672_a(SoundType.field_185851_d);
         // Harvesting requires a Forge pickaxe-class tool of level 6 or higher.
         this.setHarvestLevel("pickaxe", 6);
         this.func_149711_c(1000.0F);
         this.func_149752_b(1000.0F);
         // Opacity 255 stops all light passing through, as for a solid full block.
         this.func_149713_g(255);
         this.func_149647_a(CreativeTabs.field_78030_b);
         this.func_149722_s();
      }

      /**
       * Appends the literal "Unbreakable" after the base class lines. It is not localized, unlike
       * the bark block's tooltip.
       */
      public void func_190948_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
         super.func_190948_a(itemstack, world, list, flag);
         list.add("Unbreakable");
      }
   }
}
