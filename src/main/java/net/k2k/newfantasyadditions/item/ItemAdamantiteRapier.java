/*
 * Registers a rare adamantite rapier built on ItemBaseRapier. initElements hands elements.items a
 * supplier, so the item is made only when that supplier runs. The path
 * new_fantasy_additions:adamantite_rapier fills the static block field and also names the
 * inventory model bound in registerModels.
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
public class ItemAdamantiteRapier extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge fills this from the registry entry with this name, and it is null until then.
     * registerModels passes it straight to ModelLoader, so that call depends on the field already
     * being set.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_rapier")
    public static final Item block = null;

    public ItemAdamantiteRapier(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 286);
    }

    @Override
    public void initElements() {
        // The tool material is created inside the lambda: harvest level 6, 5000 uses, efficiency
        // 14, damage 25 and enchantability 25. The extra 25f and -1.6f are passed on to
        // ItemBaseRapier.
        elements.items.add(() -> new ItemBaseRapier(
                EnumHelper.addToolMaterial("ADAMANTITE_RAPIER", 6, 5000, 14f, 25f, 25), "adamantite_rapier", 25f, -1.6f) {
            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key survives, so each call returns a new one-element set {sword}, and
                // the 4 is discarded.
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
                // A repair stack that func_190926_b flags is rejected before any ore lookup. A
                // stack with the ore name ingotAdamantite returns true at once, and any other
                // stack falls back to the superclass check.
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
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:adamantite_rapier", "inventory"));
    }
}
