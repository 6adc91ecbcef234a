/*
 * Defines an emerald saber as mod element 421 through the named nested class ItemCustom instead of
 * an anonymous subclass. initElements queues the ItemCustom constructor as the supplier; that
 * constructor builds the EnumHelper material (level 4, 1741 uses, efficiency 14, damage 8,
 * enchantability 18), passes it with "emerald_saber", 8F and -2.4F to ItemBaseSaber, and sets the
 * creative tab. registerModels later binds the injected block field to the emerald_saber inventory
 * model.
 */
package net.k2k.newfantasyadditions.item;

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
public class ItemEmeraldSaber extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:emerald_saber")
    public static final Item block = null;

    public ItemEmeraldSaber(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 421);
    }

    @Override
    public void initElements() {
        // Each run of this supplier constructs a new ItemCustom, and with it a new material
        // through EnumHelper.
        elements.items.add(ItemCustom::new);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
                block, 0,
                new ModelResourceLocation("new_fantasy_additions:emerald_saber", "inventory")
        );
    }

    public static class ItemCustom extends ItemBaseSaber {

        public ItemCustom() {
            super(
                    EnumHelper.addToolMaterial("EMERALD_SABER", 4, 1741, 14F, 8F, 18),
                    "emerald_saber",
                    8F,
                    -2.4F
            );
            // The tab is set inside the constructor because a constructor reference leaves no
            // place to chain the call.
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        /**
         * Rejects an empty repair stack, accepts any stack carrying the gemEmerald ore-dictionary
         * name, and otherwise leaves the answer to ItemBaseSaber.
         */
        @Override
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
    }
}
