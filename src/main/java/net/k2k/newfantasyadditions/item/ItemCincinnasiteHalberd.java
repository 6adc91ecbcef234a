/*
 * Defines a cincinnasite halberd by subclassing ItemBaseHalberd rather than configuring an
 * anonymous item inline. ItemCustom's constructor passes a new tool material, the item name and
 * two numbers to ItemBaseHalberd, then assigns the Spartan weaponry tab. It adds a fireproof
 * tooltip note chosen by isShift, and allows repair with "betternether:cincinnasite_forged" before
 * deferring to the inherited rule. initElements queues the construction, and registerModels binds
 * the inventory model to the Forge-injected block field on the client.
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
public class ItemCincinnasiteHalberd extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Null until Forge injects the registered item, which registerModels then reads.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_halberd")
    public static final Item block = null;

    public ItemCincinnasiteHalberd(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 344);
    }

    @Override
    public void initElements() {
        // The supplier creates a new ItemCustom, and with it a new tool material, each time it is
        // invoked.
        elements.items.add(() -> (Item) new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_halberd", "inventory"));
    }

    public static class ItemCustom extends ItemBaseHalberd {
        public ItemCustom() {
            // The material is harvest level 3, 1049 uses, efficiency 14, damage 13.5 replaced by
            // 17.5, and enchantability 10. The 17.5f and -2.8f values are passed on to
            // ItemBaseHalberd with the name "cincinnasite_halberd".
            super(EnumHelper.addToolMaterial("CINCINNASITE_HALBERD", 3, 1049, 14f, 17.5f, 10), "cincinnasite_halberd", 17.5f, -2.8f);
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
            // Adds exactly one line: the full fireproof text when isShift is true, the short one
            // otherwise.
            if(isShift)
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
            else
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Resolved by name on each call. A null result cannot match, so the expression falls
            // to super.
            Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");
            // The || short-circuits, so super is only consulted when the stack is not the
            // looked-up item.
            return (cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged) ||
                    super.func_82789_a(toRepair, repair);
        }
    }
}
