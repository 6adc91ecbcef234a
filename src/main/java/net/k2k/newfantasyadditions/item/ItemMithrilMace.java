/*
 * Registers the mithril mace as a mod element. initElements queues a supplier that builds a
 * BaseItemMace with a mithril tool material, extra tooltip lines and ore-dictionary repair, and
 * places it in the Spartan Weaponry tab. registerModels then binds the inventory model to block.
 * Forge fills that field through the ObjectHolder name new_fantasy_additions:mithril_mace, so the
 * model call depends on the item having been registered under that name first.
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemMithrilMace extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:mithril_mace")
    public static final Item block = null;

    public ItemMithrilMace(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 534);
    }

    @Override
    public void initElements() {
        // The material is created once, when initElements runs, and the supplier captures it; the
        // other mithril tools create theirs inside the supplier. Per EnumHelper's signature the
        // figures are harvest level 5, 2080 uses, efficiency 12, damage 17 and enchantability 20.
        Item.ToolMaterial material = EnumHelper.addToolMaterial("MITHRIL_MACE", 5, 2080, 12f, 17f, 20);

        // The 17f given to BaseItemMace repeats the material's damage figure.
        elements.items.add(() -> new BaseItemMace(material, "mithril_mace", 17f, -2.8f, 1f) {
            @Override
            protected void addExtraNotes(ItemStack stack, World world, List<String> tooltip, boolean shift) {
                // Holding shift selects the full undead-damage tooltip key and otherwise the short
                // one; either key is translated through I18n before it is added.
                if (shift) tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
                else tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // An empty repair stack is refused before any ore-dictionary lookup. Any of its
                // ore names equal to ingotMithril accepts it, and with no match the superclass
                // rule decides.
                if (repair.func_190926_b()) return false;
                int[] ids = OreDictionary.getOreIDs(repair);
                for (int id : ids) {
                    if ("ingotMithril".equals(OreDictionary.getOreName(id))) return true;
                }
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_mace", "inventory"));
    }
}
