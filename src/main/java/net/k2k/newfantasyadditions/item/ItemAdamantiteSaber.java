/*
 * Registers a rare adamantite saber through a named nested subclass of ItemBaseSaber rather than
 * an anonymous one. initElements queues a supplier that builds ItemCustom later, and the
 * constructor also puts the item in the spartan weaponry tab. The block field, filled from
 * new_fantasy_additions:adamantite_saber, is what registerModels binds the inventory model to.
 */
package net.k2k.newfantasyadditions.item;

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
public class ItemAdamantiteSaber extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_saber")
    public static final Item block = null;

    public ItemAdamantiteSaber(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 287);
    }

    @Override
    public void initElements() {
        // Every call of this supplier builds a new ItemCustom, and with it a new ADAMANTITE_SABER
        // tool material.
        elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:adamantite_saber", "inventory"));
    }

    public static class ItemCustom extends ItemBaseSaber {
        public ItemCustom() {
            // The material has harvest level 6, 5000 uses, efficiency 14, damage 27 and
            // enchantability 25. The values 27f and -2.4f go to ItemBaseSaber along with the name.
            super(EnumHelper.addToolMaterial("ADAMANTITE_SABER", 6, 5000, 14f, 27f, 25), "adamantite_saber", 27f, -2.4f);
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.RARE;
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // If func_190926_b flags the repair stack, the result is false. Otherwise any
            // ingotAdamantite ore name accepts it, and the superclass decides when no such name is
            // found.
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
    }
}
