/*
 * Registers a spear element whose item is an anonymous subclass of ItemBaseSpear built inside the
 * supplier. The spear gets its own material, the name, damage 8.5 and speed -2.6, and is placed in
 * the mod's weapon tab by a chained call. The overrides report "sword" as the only tool class, add
 * a fireproof tooltip line, and accept a forged cincinnasite item as extra repair material.
 * registerModels binds the inventory model for the item injected into the holder field.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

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
public class ItemCincinnasiteSpear extends ElementsNewFantasyAdditionsMod.ModElement {
   /**
    * Set at runtime to the registered spear; registerModels depends on it being filled.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_spear")
   public static final Item block = null;

   public ItemCincinnasiteSpear(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 359);
   }

   public void initElements() {
      this.elements.items.add(() -> {
         // The name string goes to the ItemBaseSpear constructor here, so no separate naming calls
         // are chained, unlike the shovel.
         Item item = new ItemBaseSpear(
                  EnumHelper.addToolMaterial("CINCINNASITE_SPEAR", 3, 1049, 14.0F, 8.5F, 10),
                  "cincinnasite_spear",
                  8.5F,
                  -2.6F
               ) {
                  // A fresh map per call; only its key set is returned, so the spear reports the
                  // single class "sword" and the stored 3 is not passed on.
                  public Set<String> getToolClasses(ItemStack stack) {
                     HashMap<String, Integer> ret = new HashMap<>();
                     ret.put("sword", 3);
                     return ret.keySet();
                  }

                  protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
                     // Exactly one line is added, either the full or the short key.
                     if (isShift) {
                        list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                     } else {
                        list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
                     }
                  }

                  public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                     // A null lookup falls back to super alone; a matching repair item returns
                     // true without asking super.
                     Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");
                     return cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged ? true : super.func_82789_a(toRepair, repair);
                  }
               }
               .func_77637_a(TabNewFantasySpartanWeaponry.tab);
         return item;
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_spear", "inventory"));
   }
}
