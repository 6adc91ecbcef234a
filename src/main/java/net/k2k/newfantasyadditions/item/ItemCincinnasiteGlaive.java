/*
 * Defines a cincinnasite glaive as an anonymous ItemSword subclass, queued by initElements with a
 * name and the mod's Spartan weaponry creative tab. The subclass replaces the inherited attribute
 * modifiers with two fixed main-hand values and reports a single "sword" tool class. It also
 * appends weapon-property and fireproof tooltip lines, and accepts
 * "betternether:cincinnasite_forged" as repair material when that item exists. registerModels
 * binds the inventory model to the Forge-injected block field on the client.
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCincinnasiteGlaive extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Null until Forge injects the item registered under this name, and read by registerModels.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_glaive")
    public static final Item block = null;

    public ItemCincinnasiteGlaive(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 342);
    }

    @Override
    public void initElements() {
        // The tool material has harvest level 3, 1049 uses, efficiency 14, damage 11.5 and
        // enchantability 10. Because the item is built inside the supplier, each invocation
        // registers a fresh material under "CINCINNASITE_GLAIVE".
        elements.items.add(() -> ((Item) new ItemSword(EnumHelper.addToolMaterial("CINCINNASITE_GLAIVE", 3, 1049, 14f, 11.5f, 10)) {

            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
                Multimap<String, AttributeModifier> multimap;
                // A new multimap is built on each call, so callers never share or alter one
                // instance.
                multimap = HashMultimap.create();

                // Any slot other than MAINHAND gets an empty multimap and no modifiers.
                if (slot == EntityEquipmentSlot.MAINHAND) {
                    // Amount 11.5 with operation 0, which adds the amount to the attribute. It
                    // matches the 11.5f damage given to the material above.
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 11.5, 0));
                    // Adds -3.0, also with operation 0. A base of 4.0 would end at 1.0 while the
                    // glaive is held.
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -3.0, 0));
                }

                return multimap;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key set escapes, so the level 3 stored as the value is not visible to
                // callers.
                HashMap<String, Integer> ret = new HashMap<String, Integer>();
                ret.put("sword", 3);
                return ret.keySet();
            }

            @Override
            @SideOnly(Side.CLIENT)
            public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
                // Inherited tooltip lines come first, then the weapon-properties line, then one
                // fireproof line.
                super.func_77624_a(stack, worldIn, list, flagIn);
                // When this is true the full fireproof text is added, otherwise the short one.
                boolean isShift = GuiScreen.func_146272_n();
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
                if(isShift)
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                else
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));

            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Looked up by name on each call. A null result skips straight to the ItemSword
                // repair rule.
                Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");
                if(cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged) {
                    return true;
                }

                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("cincinnasite_glaive").setRegistryName("cincinnasite_glaive")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_glaive", "inventory"));
    }
}
