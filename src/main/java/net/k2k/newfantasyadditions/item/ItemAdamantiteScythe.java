/*
 * Registers a rare adamantite scythe through ItemCustom, a nested subclass of ItemBaseScythe whose
 * constructor also places it in the spartan weaponry tab. A supplier in elements.items builds the
 * item on demand. registerModels reads the block field, filled from
 * new_fantasy_additions:adamantite_scythe, to bind the inventory model.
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
public class ItemAdamantiteScythe extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_scythe")
    public static final Item block = null;

    public ItemAdamantiteScythe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 288);
    }

    @Override
    public void initElements() {
        // The item, and the ADAMANTITE_SCYTHE material made in its constructor, are created only
        // when the supplier is invoked.
        elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:adamantite_scythe", "inventory"));
    }

    public static class ItemCustom extends ItemBaseScythe {
        public ItemCustom() {
            // The material has harvest level 6, 5000 uses, efficiency 14 and enchantability 25,
            // and its damage is 47, the highest of the adamantite set. The values 47f and -3f are
            // passed on to ItemBaseScythe.
            super(EnumHelper.addToolMaterial("ADAMANTITE_SCYTHE", 6, 5000, 14f, 47f, 25), "adamantite_scythe", 47f, -3f);
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.RARE;
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Repair is refused for a stack that func_190926_b flags. A matching ingotAdamantite
            // ore name accepts the stack, and otherwise the superclass rule applies.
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
