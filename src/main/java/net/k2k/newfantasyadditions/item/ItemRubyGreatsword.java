/*
 * Registers a ruby greatsword as an anonymous ItemSword subclass whose main-hand attributes are
 * written directly. The supplier builds it on a ruby material with damage 15.5, then chains
 * unlocalized name, registry name and creative tab. Forge places the registered instance in the
 * object holder for registerModels to map. The overrides set fixed attack damage and speed, report
 * a single sword tool class, and accept gemRuby as repair material.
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
public class ItemRubyGreatsword extends ElementsNewFantasyAdditionsMod.ModElement
{

    /**
     * Forge replaces this null with the registered ruby_greatsword before registerModels uses it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_greatsword")
    public static final Item block = null;

    public ItemRubyGreatsword(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 608);
    }

    @Override
    public void initElements()
    {
		/* Item elements */
        elements.items.add((Supplier<Item>) () ->
                new ItemSword(EnumHelper.addToolMaterial(
                        "RUBY_GREATSWORD",
                        3,
                        1600,
                        8F,
                        15.5f,
                        10))
                {

                    @Override
                    public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot)
                    {
                        // A new multimap rather than super's result, so only the two entries below
                        // are ever reported.
                        Multimap<String, AttributeModifier> multimap = HashMultimap.create();

                        // Slots other than the main hand return the empty multimap, so the weapon
                        // contributes no attributes there.
                        if (equipmentSlot == EntityEquipmentSlot.MAINHAND)
                        {
                            // Both modifiers use operation 0, adding 15.5 to the first attribute
                            // and -2.6 to the second. The -2.6 is higher than the glaive's -3
                            // while the damage is 4 higher. The first argument of each is the UUID
                            // held in field_111210_e and field_185050_h respectively.
                            multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
                                    new AttributeModifier(field_111210_e, "Weapon modifier", 15.5f, 0));
                            multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                                    new AttributeModifier(field_185050_h, "Weapon modifier", -2.6, 0));
                        }

                        return multimap;
                    }

                    @Override
                    public Set<String> getToolClasses(ItemStack stack)
                    {
                        // The map exists only to produce its key set, so the result is a set
                        // containing sword alone and the 3 is dropped.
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

                        // One matching gemRuby ore name is enough to return true. Without one, the
                        // superclass's repair check is used.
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
                        .func_77655_b("ruby_greatsword")
                        .setRegistryName("ruby_greatsword")
                        .func_77637_a(TabNewFantasySpartanWeaponry.tab)
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation(
                        "new_fantasy_additions:ruby_greatsword", "inventory"));
    }
}
