/*
 * Registers a stone stairs block, its ItemBlock and its inventory model under
 * new_fantasy_additions:frozen_dungeon_stonebrick_stairs. initElements queues suppliers for each
 * of them. The item supplier reads the static block field that Forge's ObjectHolder injects, so it
 * must run after the block has been registered. BlockCustom needs a pickaxe of harvest level 6,
 * has hardness and resistance of 1000, and adds an "Unbreakable" tooltip line.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockStairs;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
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
public class BlockFrozenDungeonStonebrickStairs extends ElementsNewFantasyAdditionsMod.ModElement {
   /**
    * This is null until Forge injects the registered stairs block, and the item supplier and model
    * registration dereference it.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:frozen_dungeon_stonebrick_stairs")
   public static final Block block;

   public BlockFrozenDungeonStonebrickStairs(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 162);
   }

   public void initElements() {
      this.elements.blocks.add(() -> {
         return new BlockCustom().setRegistryName("frozen_dungeon_stonebrick_stairs");
      });
      this.elements.items.add(() -> {
         return (new ItemBlock(block)).setRegistryName(block.getRegistryName());
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:frozen_dungeon_stonebrick_stairs", "inventory"));
   }

   static {
      block = null;
   }

   public static class BlockCustom extends BlockStairs {
      public BlockCustom() {
         // The base state comes from a new Block of the same material that is never registered.
         // Stairs take their explosion resistance from it, so it gets the stairs' resistance.
         super(new Block(Material.field_151576_e).func_149752_b(1000.0F).func_176223_P());
         this.func_149663_c("frozen_dungeon_stonebrick_stairs");
         this.func_149672_a(SoundType.field_185851_d);
         // Through Forge, harvesting requires a tool with the pickaxe class at harvest level 6 or
         // higher.
         this.setHarvestLevel("pickaxe", 6);
         this.func_149711_c(1000.0F);
         this.func_149752_b(1000.0F);
         this.func_149713_g(255);
         this.func_149647_a(CreativeTabs.field_78030_b);
         this.func_149722_s();
      }

      /**
       * Keeps whatever the base class adds and then appends the fixed English line "Unbreakable".
       * The line is not passed through translation.
       */
      public void func_190948_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
         super.func_190948_a(itemstack, world, list, flag);
         list.add("Unbreakable");
      }

      /**
       * Returns false for every state, so the stairs are not treated as a full opaque cube.
       */
      public boolean func_149662_c(IBlockState state) {
         return false;
      }
   }
}
