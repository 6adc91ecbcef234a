/*
 * Registers an adamantite battle axe and binds its inventory model. The item is a private ItemAxe
 * subclass built on its own tool material, shown with rare rarity, and repairable with anything in
 * the ingotAdamantite ore dictionary entry. Registration and model binding are connected through
 * the ObjectHolder field.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.EnumRarity;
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
public class ItemAdamantiteBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Filled in by the registry once the item is registered and null before then; registerModels
     * reads it, so it must run after registration.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_battle_axe")
    public static final Item block = null;

    public ItemAdamantiteBattleAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 276);
    }

    @Override
    public void initElements() {
        // Deferred supplier: the item and its tool material are only created when the element list
        // is processed.
        elements.items.add(() ->
                new ItemAxeCustom()
                        .func_77655_b("adamantite_battle_axe")
                        .setRegistryName("adamantite_battle_axe")
                        .func_77637_a(TabNewFantasySpartanWeaponry.tab)
        );
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
                block,
                0,
                new ModelResourceLocation(
                        "new_fantasy_additions:adamantite_battle_axe",
                        "inventory"
                )
        );
    }

    private static class ItemAxeCustom extends ItemAxe {

        protected ItemAxeCustom() {
            // Each construction adds a new enum value through EnumHelper, so the supplier is meant
            // to run once. The constructor's 47 is the attack damage value passed to ItemAxe. The
            // -3.0 modifier on a player's base attack speed of 4 gives 1 attack per second.
            super(
                    EnumHelper.addToolMaterial(
                            "ADAMANTITE_BATTLE_AXE",
                            6,          // harvest level
                            5000,       // durability
                            14F,        // mining speed
                            47F,        // attack damage
                            25          // enchantability
                    ),
                    47F,                // attack damage modifier
                    -3.0F               // attack speed modifier
            );
            // Explicitly sets the axe harvest class to level 6, matching the material.
            this.setHarvestLevel("axe", 6);
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.RARE;
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // An empty repair stack is refused before any ore lookup.
            if (repair.func_190926_b()) return false;

            int[] oreIDs = OreDictionary.getOreIDs(repair);
            // A stack can carry several ore names; it is enough for any one of them to be
            // ingotAdamantite.
            for (int id : oreIDs) {
                String oreName = OreDictionary.getOreName(id);
                if ("ingotAdamantite".equals(oreName)) {
                    return true;
                }
            }

            // Falls back to the parent's repair rule for stacks that are not listed as
            // ingotAdamantite.
            return super.func_82789_a(toRepair, repair);
        }
    }
}
