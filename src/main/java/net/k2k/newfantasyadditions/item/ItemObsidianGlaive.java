/*
 * Registers an obsidian glaive as an anonymous ItemSword subclass on a new material with harvest
 * level 3, 1900 uses, efficiency 6, damage 12 and enchantability 16. The subclass replaces the
 * slot modifiers with fixed main-hand values, reports only the sword tool class, adds a
 * shift-dependent fireproof tooltip and accepts ingotObsidian for repair. initElements queues the
 * builder, Forge injects the registered item into block, and registerModels binds the model to it
 * afterwards.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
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
public class ItemObsidianGlaive extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Null until Forge injects the registered item; registerModels depends on it being set.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_glaive")
    public static final Item block = null;

    public ItemObsidianGlaive(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 556);
    }

    @Override
    public void initElements() {
        // The anonymous class is built lazily inside the supplier; the creative tab is applied
        // last, to the result of setRegistryName.
        this.elements.items.add(() -> ((Item) new ItemSword(
                EnumHelper.addToolMaterial("OBSIDIAN_GLAIVE", 3, 1900, 6f, 12f,
                                           16)) {
            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
                // A new map per call, so callers never share or alter a cached instance.
                Multimap<String, AttributeModifier> multimap = HashMultimap.create();
                // Only the main hand gets modifiers; every other slot returns an empty map, and
                // super is never consulted, so no inherited modifiers appear.
                if (slot == EntityEquipmentSlot.MAINHAND) {
                    // Operation 0 adds the flat 12.0 to the attribute named by field_111264_e,
                    // using the inherited ID field_111210_e.
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(
                            field_111210_e, "Weapon modifier", 12.0, 0));
                    // A flat -3.2 on the attribute named by field_188790_f, with ID
                    // field_185050_h.
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                                 new AttributeModifier(field_185050_h, "Weapon modifier",
                                                       -3.2, 0));
                }
                return multimap;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // The map only serves to build the result; the caller sees just the key set, a
                // single entry, sword, and the value 3 is not returned.
                HashMap<String, Integer> ret = new HashMap<String, Integer>();
                ret.put("sword", 3);
                return ret.keySet();
            }

            @SideOnly(Side.CLIENT)
            @Override
            public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
                // Superclass tooltip lines come first.
                super.func_77624_a(stack, worldIn, list, flagIn);

                // Picks between the full and short fireproof line below.
                boolean isShift = GuiScreen.func_146272_n();

                // Added on every call, before the fireproof line.
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));

                if (isShift) {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                } else {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
                }
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Returns false at once when func_190926_b is true for the repair stack.
                if (repair.func_190926_b()) return false;
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    String oreName = OreDictionary.getOreName(id);
                    // A match on any ore ID returns true; with no match the ItemSword repair rule
                    // decides.
                    if ("ingotObsidian".equals(oreName)) return true;
                }
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("obsidian_glaive")
                       .setRegistryName("obsidian_glaive")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Binds metadata 0 to the inventory model once block has been injected.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation(
                "new_fantasy_additions:obsidian_glaive", "inventory"));
    }
}
