/*
 * Registers a ruby glaive as an anonymous ItemSword subclass whose main-hand attributes are set
 * directly rather than derived by the superclass. The supplier builds it with a ruby material of
 * damage 11.5, then chains name, registry name and tab. Forge fills the object holder with the
 * result, and registerModels binds its inventory model. The overrides fix attack damage and speed,
 * report one sword tool class, and accept gemRuby for repair.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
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
public class ItemRubyGlaive extends ElementsNewFantasyAdditionsMod.ModElement
{

    /**
     * Filled by Forge with the registered ruby_glaive; registerModels reads it afterwards.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_glaive")
    public static final Item block = null;

    public ItemRubyGlaive(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 607);
    }

    @Override
    public void initElements()
    {
		/* Item elements */
        elements.items.add((Supplier<Item>) () ->
                new ItemSword(EnumHelper.addToolMaterial(
                        "RUBY_GLAIVE",
                        3,
                        1600,
                        8F,
                        11.5f,
                        10))
                {

                    @Override
                    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
                    {
                        // A fresh multimap is built instead of extending super's, so these entries
                        // are the only attribute modifiers the item reports.
                        Multimap<String, AttributeModifier> multimap = HashMultimap.create();

                        // Every slot other than the main hand gets an empty multimap, so holding
                        // it in the off hand adds nothing.
                        if (equipmentSlot == EntityEquipmentSlot.MAINHAND)
                        {
                            // Operation 0 is additive: the attribute gains 11.5 and the second
                            // entry adds -3. The UUIDs come from field_111210_e and
                            // field_185050_h, so these entries share the identifiers the base
                            // class uses for the same two modifiers.
                            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                                    new AttributeModifier(field_111210_e, "Weapon modifier", 11.5f, 0));
                            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                                    new AttributeModifier(field_185050_h, "Weapon modifier", -3, 0));
                        }

                        return multimap;
                    }

                    @Override
                    public Set<String> getToolClasses(ItemStack stack)
                    {
                        // Callers get only the key set, a one-element set containing sword; the
                        // stored level 3 is never returned.
                        Map<String, Integer> ret = new HashMap<String, Integer>();
                        ret.put("sword", 3);
                        return ret.keySet();
                    }

                    @Override
                    public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
                    {
                        // if the repair material is empty don't try to repair this item...
                        if (repair.func_190926_b())
                        {
                            return false;
                        }

                        // Iterates the stack's ore IDs and returns true at the first gemRuby name.
                        // Otherwise it defers to the superclass.
                        int[] ids = OreDictionary.getOreIDs(repair);
                        boolean found = false;
                        for (int id : ids)
                        {
                            String name = OreDictionary.getOreName(id);
                            if ("gemRuby".equals(name))
                            {
                                found = true;
                                break;
                            }
                        }
                        if (found)
                        {
                            return true;
                        } else
                        {
                            return super.func_82789_a(toRepair, repair);
                        }
                    }
                }
                        .func_77655_b("ruby_glaive")
                        .setRegistryName("ruby_glaive")
                        .func_77637_a(TabNewFantasySpartanWeaponry.tab)
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation(
                        "new_fantasy_additions:ruby_glaive", "inventory"));
    }
}
