/*
 * Registers a saber as a mod element. initElements queues a supplier that builds ItemCustom, the
 * holder field receives the registered item by its registry name, and registerModels binds that
 * item's inventory model on the client only. ItemCustom extends ItemBaseSaber with its own tool
 * material, adds a fireproof tooltip line, and also accepts a forged cincinnasite item from
 * another mod as repair material. registerModels reads the holder field, so it relies on the item
 * having been registered and injected first.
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
public class ItemCincinnasiteSaber extends ElementsNewFantasyAdditionsMod.ModElement {
   /**
    * Null in source; the holder annotation fills it with the item registered under this name, and
    * registerModels hands that value to the model loader.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_saber")
   public static final Item block = null;

   public ItemCincinnasiteSaber(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 355);
   }

   public void initElements() {
      // The supplier delays building the item until the element list is processed, so the tool
      // material below is also created only then.
      this.elements.items.add(() -> {
         return new ItemCincinnasiteSaber.ItemCustom();
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_saber", "inventory"));
   }

   public static class ItemCustom extends ItemBaseSaber {
      public ItemCustom() {
         // Forge's addToolMaterial takes name, harvest level, uses, efficiency, damage and
         // enchantability, so this material is level 3 with 1049 uses. The 8.5 damage is passed
         // again as the saber's own argument, so a change to one should be matched in the other.
         super(
            EnumHelper.addToolMaterial("CINCINNASITE_SABER", 3, 1049, 14.0F, 8.5F, 10),
            "cincinnasite_saber",
            8.5F,
            -2.4F
         );
         this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
      }

      protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
         // The flag picks between the full and the short fireproof key, and each call adds exactly
         // one line.
         if (isShift) {
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
         } else {
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
         }
      }

      public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
         // The item is looked up again on every call. If the lookup gives null, the check falls
         // through to the superclass rule; otherwise a repair stack holding that item returns true
         // without asking super.
         Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");
         return cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged ? true : super.func_82789_a(toRepair, repair);
      }
   }
}
