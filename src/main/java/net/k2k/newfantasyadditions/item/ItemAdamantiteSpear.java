/*
 * Registers a rare adamantite spear on ItemBaseSpear as an anonymous subclass created inside a
 * supplier given to elements.items. The subclass reports the sword tool class, fixes the rarity
 * and accepts adamantite ingots for repair. The block field, filled from
 * new_fantasy_additions:adamantite_spear, is the item that registerModels binds the inventory
 * model to.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemAdamantiteSpear extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * This stays null until Forge injects the registered item with this name, and registerModels
     * relies on that having happened.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_spear")
    public static final Item block = null;

    public ItemAdamantiteSpear(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 290);
    }

    @Override
    public void initElements() {
        // The spear material has harvest level 6, 5000 uses, efficiency 14, damage 27 and
        // enchantability 25. The values 27f and -2.6f go to ItemBaseSpear; all of this runs only
        // when the supplier is called.
        elements.items.add(() -> new ItemBaseSpear(
                EnumHelper.addToolMaterial("ADAMANTITE_SPEAR", 6, 5000, 14f, 27f, 25), "adamantite_spear", 27f, -2.6f) {
            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // The map's value 4 is never read, so the caller gets back just the set {sword}.
                HashMap ret = new HashMap<>();
                ret.put("sword", 4);
                return ret.keySet();
            }

            @Override
            public EnumRarity func_77613_e(ItemStack stack) {
                return EnumRarity.RARE;
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // A stack that func_190926_b flags is turned away first. After that, a stack with
                // the ore name ingotAdamantite is accepted, and any other stack goes to the
                // superclass check.
                if (repair.func_190926_b()) {
                    return false;
                }
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    String oreName = OreDictionary.getOreName(id);
                    if ("ingotAdamantite".equals(oreName)) {
                        return true;
                    }
                }
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:adamantite_spear", "inventory"));
    }
}
