/*
 * Defines an obsidian spear on top of ItemBaseSpear, with a fireproof tooltip note and repair by
 * "ingotObsidian" ore-dictionary items, and binds its inventory model on the client. initElements
 * queues a supplier rather than an item, so the tool material and the anonymous subclass are
 * created only when that supplier is invoked. registerModels reads the ObjectHolder field, so it
 * only works after item registration has filled that field.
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemObsidianSpear extends ElementsNewFantasyAdditionsMod.ModElement
{
    /**
     * Stays null until Forge injects the item registered under this id; anything reading it before
     * item registration sees null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_spear")
    public static final Item block = null;

    public ItemObsidianSpear(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 569);
    }

    @Override
    public void initElements()
    {
        // Material arguments are harvest level 3, 1900 uses, efficiency 6, damage 9 and
        // enchantability 16; "obsidian_spear" matches the ObjectHolder and model ids.
        elements.items.add(() -> new ItemBaseSpear(EnumHelper.addToolMaterial("OBSIDIAN_SPEAR", 3, 1900, 6F, 9F, 16), "obsidian_spear", 9F, -2.8F)
        {

            @Override
            public Set<String> getToolClasses(ItemStack stack)
            {
                // Only the key set is returned, so callers get a one-element set containing
                // "sword".
                HashMap<String,Integer> ret = new HashMap<String, Integer>();
                ret.put("sword", 3);
                return ret.keySet();
            }

            @Override
            protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
                // isShift chooses the long fireproof line over the short one.
                if(isShift) list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                else list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // An empty stack is rejected before the ore dictionary is queried.
                if (repair.func_190926_b()) return false;

                // Any item registered as obsidian ingot in the ore dictionary repairs this weapon
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    if ("ingotObsidian".equals(OreDictionary.getOreName(id))) return true;
                }

                // A stack with no "ingotObsidian" entry falls through to the parent's repair rule.
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:obsidian_spear", "inventory"));
    }
}
