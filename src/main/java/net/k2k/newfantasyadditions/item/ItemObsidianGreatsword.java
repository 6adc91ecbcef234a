/*
 * Registers an obsidian greatsword as an anonymous ItemSword subclass on a new material with
 * harvest level 3, 1900 uses, efficiency 6, damage 16 and enchantability 16. Its slot modifiers
 * are fixed main-hand values of 16.0 and -2.8, it reports only the sword tool class, it shows a
 * weapon line and a shift-dependent fireproof line, and it also repairs with ingotObsidian.
 * initElements stores the builder, Forge injects the registered item into block, and
 * registerModels uses block afterwards.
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
public class ItemObsidianGreatsword extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Stays null until Forge injects the registered item; registerModels reads it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_greatsword")
    public static final Item block = null;

    public ItemObsidianGreatsword(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 557);
    }

    @Override
    public void initElements() {
        // Construction happens only when the stored supplier is called; the tab is set on the
        // object setRegistryName returns.
        this.elements.items.add(() -> ((Item) new ItemSword(EnumHelper.addToolMaterial("OBSIDIAN_GREATSWORD", 3, 1900, 6f, 16f, 16)) {
            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
                // Built fresh per call; it is not shared between calls.
                Multimap<String, AttributeModifier> multimap = HashMultimap.create();
                // Any slot other than the main hand gets an empty map, and super is never called,
                // so base modifiers are dropped.
                if (slot == EntityEquipmentSlot.MAINHAND) {
                    // Operation 0 applies a flat 16.0 under the attribute name from
                    // field_111264_e, with ID field_111210_e.
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(
                            field_111210_e, "Weapon modifier", 16.0, 0));
                    // A flat -2.8 under the attribute name from field_188790_f, with ID
                    // field_185050_h, which differs from the glaive's -3.2.
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
                                 new AttributeModifier(field_185050_h, "Weapon modifier",
                                                       -2.8, 0));
                }
                return multimap;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key set leaves this method, so callers see the single class sword and
                // the value 3 is dropped.
                HashMap<String, Integer> ret = new HashMap<String, Integer>();
                ret.put("sword", 3);
                return ret.keySet();
            }

            @SideOnly(Side.CLIENT)
            @Override
            public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
                // The tooltip keeps the superclass lines ahead of the added ones.
                super.func_77624_a(stack, worldIn, list, flagIn);

                // Chooses the full or short fireproof text below.
                boolean isShift = GuiScreen.func_146272_n();

                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));

                // Exactly one of the two fireproof lines is added on each call.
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
                    // Returns true on the first ore name equal to ingotObsidian; otherwise the
                    // ItemSword rule decides.
                    if ("ingotObsidian".equals(oreName)) return true;
                }
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("obsidian_greatsword").setRegistryName("obsidian_greatsword")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Requires block to be injected; binds only metadata 0.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:obsidian_greatsword", "inventory"));
    }
}
