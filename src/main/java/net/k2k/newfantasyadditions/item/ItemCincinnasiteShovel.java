/*
 * Registers a shovel element whose item is built inline as an anonymous ItemSpade subclass rather
 * than a named class. The supplier creates the material, sets a field in an instance initializer,
 * names the item by chaining, and places it in a vanilla creative tab instead of the mod's weapon
 * tab. The overrides report a single tool class and accept a forged cincinnasite item as extra
 * repair material. registerModels binds the inventory model for the item injected into the holder
 * field.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCincinnasiteShovel extends ElementsNewFantasyAdditionsMod.ModElement {
   /**
    * Injected with the registered shovel and read by registerModels on the client.
    */
   @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_shovel")
   public static final Item block = null;

   public ItemCincinnasiteShovel(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 358);
   }

   public void initElements() {
      this.elements.items.add(() -> {
         // The material has harvest level 3, 1049 uses, efficiency 14.0, damage 5.5 and
         // enchantability 10, in Forge's addToolMaterial argument order.
         Item item = new ItemSpade(
                  EnumHelper.addToolMaterial("CINCINNASITE_SHOVEL", 3, 1049, 14.0F, 5.5F, 10)
               ) {
                  {
                     // The instance initializer runs after the ItemSpade constructor finishes, so
                     // this assignment replaces whatever that constructor set.
                     this.field_185065_c = -3.0F;
                  }

                  public Set<String> getToolClasses(ItemStack stack) {
                     // Only the key set is returned, so the level 3 stored with "shovel" is
                     // discarded.
                     HashMap<String, Integer> ret = new HashMap<>();
                     ret.put("shovel", 3);
                     return ret.keySet();
                  }

                  public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                     // If the lookup gives null, or the repair item differs, super decides; only a
                     // match returns true at once.
                     Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");
                     return cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged ? true : super.func_82789_a(toRepair, repair);
                  }
               }
               .func_77655_b("cincinnasite_shovel")
               .setRegistryName("cincinnasite_shovel");
         // This tab call is separate from the chain above, but it still runs before the item is
         // returned to the element list.
         item.func_77637_a(CreativeTabs.field_78040_i);
         return item;
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_shovel", "inventory"));
   }
}
