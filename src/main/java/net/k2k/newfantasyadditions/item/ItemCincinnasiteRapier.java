/*
 * Registers a rapier as an anonymous subclass of ItemBaseRapier and places it on the
 * Spartan-weaponry tab. It carries a fireproof tooltip note, an extra repair item and an
 * overridden set of tool classes. Each run of the supplier builds a new item and creates a new
 * tool material named CINCINNASITE_RAPIER with it. registerModels binds the inventory model to
 * block, which the registry holder fills for the same registry name, so the item must be
 * registered before models are bound.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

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
public class ItemCincinnasiteRapier extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_rapier")
    public static final Item block = null;

    public ItemCincinnasiteRapier(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 349);
    }

    @Override
    public void initElements() {
        // The material's attack value 6.5 is also passed as the rapier's damage, and the tab
        // call's return value is what the supplier returns.
        elements.items.add(() ->new ItemBaseRapier(EnumHelper.addToolMaterial("CINCINNASITE_RAPIER", 3, 1049, 14F, 6.5F, 10), "cincinnasite_rapier", 6.5F, -1.6F) {
            @Override
            protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
                // One fireproof line per call, in its full form when shift is reported and in its
                // short form otherwise.
                if (isShift) {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                } else {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
                }
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // A fresh map is built on each call and only its key set is returned, so the
                // result always holds just "sword"; the level 3 stored as the value never reaches
                // the caller.
                HashMap ret = new HashMap();
                ret.put("sword", Integer.valueOf(3));
                return ret.keySet();
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");

                // The forged cincinnasite item returns true; a failed lookup or any other item
                // falls back to the rapier base class.
                if(cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged)
                    return true;

                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_rapier", "inventory"));
    }
}
