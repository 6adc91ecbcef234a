/*
 * Registers a steel axe and defines its tool material and repair rule. initElements queues a
 * supplier that builds ItemAxeCustom, names it steel_axe and puts it in
 * CreativeTabs.field_78040_i. On the client, the inventory model is bound to the item that Forge
 * injects into block. Repair accepts any non-empty stack that the ore dictionary lists as
 * ingotSteel, and otherwise uses the base check.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemSteelAxe extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge injects the registered steel_axe item here, so registerModels must run after injection
     * or it gets null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:steel_axe")
    public static final Item block = null;

    public ItemSteelAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 658);
    }

    @Override
    public void initElements() {
        elements.items.add(() ->
                new ItemAxeCustom()
                        .func_77655_b("steel_axe")
                        .setRegistryName("steel_axe")
                        .func_77637_a(CreativeTabs.field_78040_i)
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:steel_axe", "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe {
        protected ItemAxeCustom() {
            // addToolMaterial takes a name, harvest level 3, 1000 uses, efficiency 7, damage 8 and
            // enchantability 14. Each call of the supplier adds the material again.
            super(
                    EnumHelper.addToolMaterial("STEEL_AXE", 3, 1000, 7f, 8.0f, 14),
                    8f,   // attack damage
                    -3.1f // attack speed
            );
            // Sets the axe tool class to level 3, the same as the material's harvest level.
            this.setHarvestLevel("axe", 3);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // An empty repair stack is rejected before any ore lookup.
            if (repair.func_190926_b()) return false;

            // A stack can carry several ore names, and the first one equal to ingotSteel returns
            // true. For example, a stack listed under both ingotSteel and ingotIron passes.
            int[] oreIDs = OreDictionary.getOreIDs(repair);
            for (int id : oreIDs) {
                String oreName = OreDictionary.getOreName(id);
                if ("ingotSteel".equals(oreName)) {
                    return true;
                }
            }

            // если ничего не совпало — fallback на стандартную логику
            return super.func_82789_a(toRepair, repair);
        }
    }
}
