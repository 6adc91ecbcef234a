/*
 * Registers a battle axe element built from a private ItemAxe subclass. The supplier constructs
 * the axe, sets its unlocalized and registry names by chaining, and puts it in the mod's weapon
 * tab. The subclass constructor creates a level 4 material and sets the axe harvest level to 4.
 * Its repair rule also accepts an amber ingot from another mod when that item can be found.
 * registerModels binds the inventory model for the item injected into the holder field.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCordiumBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {
   @GameRegistry.ObjectHolder("new_fantasy_additions:cordium_battle_axe")
   public static final Item block = null;

   public ItemCordiumBattleAxe(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 366);
   }

   public void initElements() {
      this.elements.items.add(() -> {
         // The names are chained onto the new axe; the tab is set separately on the resulting Item
         // before it is returned.
         Item item = new ItemAxeCustom()
            .func_77655_b("cordium_battle_axe")
            .setRegistryName("cordium_battle_axe");
         item.func_77637_a(TabNewFantasySpartanWeaponry.tab);
         return item;
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(
         block, 0, new ModelResourceLocation("new_fantasy_additions:cordium_battle_axe", "inventory")
      );
   }

   private static class ItemAxeCustom extends ItemAxe {
      protected ItemAxeCustom() {
         // The material has level 4, 1874 uses, efficiency 14.0, damage 24.0 and enchantability
         // 17; the 24.0 is passed again as the axe's own damage.
         super(
            EnumHelper.addToolMaterial("CORDIUM_BATTLE_AXE", 4, 1874, 14.0F, 24.0F, 17),
            24.0F,
            -3.0F
         );
         // Sets the "axe" harvest level explicitly, and it matches the material's level of 4.
         this.setHarvestLevel("axe", 4);
      }

      public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
         // When the lookup gives null only super decides; otherwise an amber ingot returns true
         // and any other item goes to super.
         Item amberIngot = Item.func_111206_d("ee:amber_ingot");
         if (amberIngot != null) {
            return repair.func_77973_b() == amberIngot ? true : super.func_82789_a(toRepair, repair);
         } else {
            return super.func_82789_a(toRepair, repair);
         }
      }
   }
}
