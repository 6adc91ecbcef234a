/*
 * Registers a shield element whose item extends ItemBaseShield. The supplier builds ItemCustom,
 * the holder field receives it, and registerModels binds its inventory model on the client.
 * ItemCustom sets durability, names and creative tab in its constructor, and returns one fixed
 * translated name for every stack. It also appends protection, bonus and fireproof lines after the
 * base tooltip, extends repair to a forged cincinnasite item, and returns 10 from func_77619_b.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCincinnasiteShield extends ElementsNewFantasyAdditionsMod.ModElement {
   @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_shield")
   public static final Item block = null;

   public ItemCincinnasiteShield(ElementsNewFantasyAdditionsMod instance) {
      super(instance, 357);
   }

   public void initElements() {
      this.elements.items.add(() -> {
         return new ItemCincinnasiteShield.ItemCustom();
      });
   }

   @SideOnly(Side.CLIENT)
   public void registerModels(ModelRegistryEvent event) {
      ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_shield", "inventory"));
   }

   public static class ItemCustom extends ItemBaseShield {
      public ItemCustom() {
         // 1276 here is the same figure hard-coded in the tooltip line below, so changing one
         // needs the other changed too.
         this.func_77656_e(1276);
         this.func_77655_b("cincinnasite_shield");
         // The unlocalized name and the registry name are both set from the same string, and the
         // holder field and model path use that same name with the mod prefix.
         this.setRegistryName("cincinnasite_shield");
         this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
      }

      /**
       * The stack is ignored, so every shield stack shows this one translated name.
       */
      public String func_77653_i(ItemStack stack) {
         return I18n.func_74838_a("item.cincinnasite_shield.name");
      }

      @SideOnly(Side.CLIENT)
      public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
         // Base lines come first, then the protection line, the material bonus line and one
         // fireproof line, in that order.
         super.func_77624_a(stack, worldIn, list, flagIn);
         list.add("Max Protection: 1276");
         list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.material_bonus"));
         // Unlike the weapons' addExtraNotes, which receive a flag, this picks full or short text
         // from a static GuiScreen call.
         if (GuiScreen.func_146272_n()) {
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
         } else {
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
         }
      }

      /**
       * A null lookup leaves the decision to super; a matching repair item returns true directly.
       */
      public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
         Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");
         return cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged ? true : super.func_82789_a(toRepair, repair);
      }

      public int func_77619_b() {
         return 10;
      }
   }
}
