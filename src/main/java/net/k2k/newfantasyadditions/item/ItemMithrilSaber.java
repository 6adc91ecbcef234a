/*
 * Registers the mithril saber through a named nested subclass of ItemBaseSaber rather than an
 * anonymous one. initElements queues a supplier that constructs ItemCustom, and registerModels
 * binds the inventory model to block, which Forge fills by the name
 * new_fantasy_additions:mithril_saber. ItemCustom carries its material, tab and repair rule
 * itself, so every instance built is complete without further chaining.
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
public class ItemMithrilSaber extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:mithril_saber")
    public static final Item block = null;

    public ItemMithrilSaber(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 537);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_saber", "inventory"));
    }

    public static class ItemCustom extends ItemBaseSaber {
        public ItemCustom() {
            // Each construction adds the MITHRIL_SABER material again, and the 14f that follows
            // matches its damage figure.
            super(EnumHelper.addToolMaterial("MITHRIL_SABER", 5, 2080, 12f, 14f, 20),
                    "mithril_saber", 14f, -2.4f);
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Empty stacks are rejected before the lookup. An ore name equal to ingotMithril
            // accepts the stack, and anything else goes to ItemBaseSaber.
            if (repair.func_190926_b()) return false;
            int[] ids = OreDictionary.getOreIDs(repair);
            for (int id : ids) {
                if ("ingotMithril".equals(OreDictionary.getOreName(id))) return true;
            }
            return super.func_82789_a(toRepair, repair);
        }
    }
}
