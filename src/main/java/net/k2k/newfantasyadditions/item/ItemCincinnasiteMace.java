/*
 * Registers a mace as an anonymous subclass of BaseItemMace and places it on the Spartan-weaponry
 * tab. It is built from a tool material created once in initElements and captured by the supplier.
 * The subclass adds undead-damage and fireproof tooltip notes, each in a full or a short form, and
 * checks for an extra repair item before the base rule. registerModels binds the inventory model
 * to block, which the registry holder fills from the same registry name, so registration must come
 * first.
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
public class ItemCincinnasiteMace extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_mace")
    public static final Item block = null;

    public ItemCincinnasiteMace(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 348);
    }

    @Override
    public void initElements() {
        // Created outside the lambda, so every item the supplier builds shares this one material
        // instance.
        Item.ToolMaterial material = EnumHelper.addToolMaterial("CINCINNASITE_MACE", 3, 1049, 14F, 11.5F, 10);
        // The tab call is chained inside the lambda, so its return value is what the supplier
        // yields as the registered item.
        elements.items.add(() ->new BaseItemMace(material, "cincinnasite_mace", 11.5F, -2.8F, 1.0F) {
            @Override
            protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
                // Shift selects the full pair of lines and otherwise the short pair; in both cases
                // the undead-damage line comes before the fireproof line.
                if (isShift) {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                } else {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
                }
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Looked up afresh on every call; null when no item is registered under that name.
                Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");

                // A match returns true at once; any other repair item, or a failed lookup, is left
                // to the base class.
                if(cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged)
                    return true;

                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_mace", "inventory"));
    }
}
