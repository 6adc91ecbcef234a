/*
 * Defines an emerald rapier as mod element 420 by subclassing ItemBaseRapier anonymously with an
 * EnumHelper material (level 4, 1741 uses, efficiency 14, damage 6, enchantability 18). The
 * supplier queued in initElements builds the item and sets only its creative tab; the
 * "emerald_rapier" string, 6F and -1.6F go to the ItemBaseRapier constructor. registerModels binds
 * the injected block field to its inventory model, so the constructed item must end up registered
 * under the emerald_rapier id.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class ItemEmeraldRapier extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:emerald_rapier")
    public static final Item block = null;

    public ItemEmeraldRapier(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 420);
    }

    @Override
    public void initElements() {
        // The name string handed to the constructor is the only place the item is named here, so
        // it must agree with the ObjectHolder id and the model location.
        elements.items.add(() -> new ItemBaseRapier(
                EnumHelper.addToolMaterial("EMERALD_RAPIER", 4, 1741, 14F, 6F, 18),
                "emerald_rapier",
                6F,
                -1.6F
        ) {
            // Builds a fresh map per call and returns only its keys, so the reported class is
            // "sword" whatever the stack.
            public Set<String> getToolClasses(ItemStack stack) {
                HashMap ret = new HashMap();
                ret.put("sword", 4);
                return ret.keySet();
            }

            // Empty repair stacks are refused; a stack with any ore-dictionary name equal to
            // gemEmerald is accepted; anything else falls back to ItemBaseRapier's check.
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                if (repair.func_190926_b()) return false;

                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    if ("gemEmerald".equals(OreDictionary.getOreName(id))) {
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
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:emerald_rapier", "inventory"));
    }
}
