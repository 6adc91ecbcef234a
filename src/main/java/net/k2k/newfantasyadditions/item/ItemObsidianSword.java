/*
 * Registers an obsidian sword as an anonymous ItemSword with fixed main-hand attack modifiers, a
 * single "sword" tool class, and repair by any "ingotObsidian" ore-dictionary item, then maps its
 * inventory model on the client. The item is built lazily inside a supplier, and chained calls
 * give it its translation key, registry name and creative tab. The ObjectHolder field is read back
 * when models are registered. The registry name must stay in step with the ObjectHolder and model
 * ids.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemObsidianSword extends ElementsNewFantasyAdditionsMod.ModElement
{
    /**
     * Null until Forge injects the registered obsidian_sword item.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_sword")
    public static final Item block = null;

    public ItemObsidianSword(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 570);
    }

    @Override
    public void initElements()
    {
        // Material: harvest level 3, 1900 uses, efficiency 6, damage 6, enchantability 18; the
        // held damage comes from the attribute override below, not from this damage value.
        elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("OBSIDIAN_SWORD", 3, 1900, 6f, 6f, 18))
        {
            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
            {
                // A fresh map on each call means these modifiers replace, rather than add to,
                // whatever ItemSword would produce; every slot other than the main hand gets an
                // empty map.
                Multimap<String, AttributeModifier> multimap = HashMultimap.<String, AttributeModifier>create();

                if (slot == EntityEquipmentSlot.MAINHAND) {
                    // Operation 0 adds the amount to the base value, so with a player's base
                    // damage of 1 the sword hits for 10.
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e,
                            "Weapon modifier", 9d, 0));
                    // Likewise -2.6 added to the base attack speed of 4 leaves 1.4 swings per
                    // second.
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h,
                            "Weapon modifier", -2.6d, 0));
                }

                return multimap;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack)
            {
                // The level stored with "sword" is not part of the returned key set.
                HashMap<String,Integer> ret = new HashMap<String, Integer>();
                ret.put("sword", 3);
                return ret.keySet();
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Empty stacks cannot repair the sword.
                if (repair.func_190926_b()) return false;

                // Every ore-dictionary name of the repair stack is checked; a single
                // "ingotObsidian" match is enough, otherwise the parent decides.
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    String oreName = OreDictionary.getOreName(id);
                    if ("ingotObsidian".equals(oreName)) return true;
                }

                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("obsidian_sword").setRegistryName("obsidian_sword").func_77637_a(TabNewFantasyItems.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:obsidian_sword", "inventory"));
    }
}
