/*
 * Registers a scythe element in the same way as the other cincinnasite weapons. A supplier builds
 * ItemCustom on top of ItemBaseScythe, the holder field receives the registered item, and
 * registerModels binds its inventory model on the client. ItemCustom gives the scythe a material
 * with heavier damage and a slower -3.0 speed value, a fireproof tooltip line, and a repair rule
 * that also accepts a forged cincinnasite item from another mod.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCincinnasiteScythe extends ElementsNewFantasyAdditionsMod.ModElement {
   /**
    * Filled at runtime with the registered item; registerModels passes it on, so it must be set
    * before models are registered.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_scythe")
   public static final Item block = null;

   public ItemCincinnasiteScythe(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 356);
   }

   public void initElements() {
      // Construction is deferred to the supplier, so the material enum entry is added only when
      // the element list is processed.
      this.elements.items.add(() -> {
         return new ItemCincinnasiteScythe.ItemCustom();
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_scythe", "inventory"));
   }

   public static class ItemCustom extends ItemBaseScythe {
      public ItemCustom() {
         super(
            EnumHelper.addToolMaterial("CINCINNASITE_SCYTHE", 3, 1049, 14.0F, 14.5F, 10),
            "cincinnasite_scythe",
            14.5F,
            -3.0F
         );
         this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
      }

      protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
         // The key is built by suffix, so isShift true yields the full fireproof key and false
         // yields the short one, one line per call.
         String suffix = isShift ? "_full" : "_short";
         list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof" + suffix));
      }

      public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
         // A null lookup skips the shortcut and leaves the result to super; a match returns true
         // at once.
         Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");
         return cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged ? true : super.func_82789_a(toRepair, repair);
      }
   }
}
