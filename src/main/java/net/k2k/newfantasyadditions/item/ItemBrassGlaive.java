/*
 * Registers a brass glaive, an anonymous ItemSword subclass, in elements.items and binds its
 * inventory model on the client. It builds its own main-hand attribute modifiers from scratch and
 * deals a flat bonus to ILLAGER targets. It also handles durability itself on each hit, shows a
 * shift-dependent tooltip, and accepts "ingotBrass" ore items for repair. The block field is
 * filled by ObjectHolder injection and used only for the model binding.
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
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.DamageSource;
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
public class ItemBrassGlaive extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:brass_glaive")
    public static final Item block = null;

    public ItemBrassGlaive(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 316);
    }

    @Override
    public void initElements() {
        // The material is harvest level 2, 318 uses, efficiency 4, damage 6 and enchantability 15.
        // The double-brace block sets both names to "brass_glaive".
        elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("BRASS_GLAIVE", 2, 318, 4.0F, 6.0F, 15)) {{
            this.func_77655_b("brass_glaive");
            this.setRegistryName("brass_glaive");
        }

            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
                // This starts from an empty multimap rather than the superclass's. MAINHAND
                // therefore gets exactly the two additive modifiers below (+6.0 and -3.0), and
                // every other slot gets an empty map.
                Multimap multimap = HashMultimap.create();
                if (slot == EntityEquipmentSlot.MAINHAND) {
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 6.0D, 0));
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h,"Weapon modifier", -3.0D, 0));
                }
                return multimap;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // The result is the one-element set {"sword"}.
                HashMap ret = new HashMap();
                ret.put("sword", 3);
                return ret.keySet();
            }

            @Override
            public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
                // ILLAGER targets take a flat 4 extra through a second func_70097_a call, made
                // after field_70172_ad is zeroed.
                if (target.func_70668_bt() == EnumCreatureAttribute.ILLAGER) {
                    target.field_70172_ad = 0;
                    target.func_70097_a(DamageSource.func_76358_a(attacker), 4F);
                }
                // The superclass method is not called. Durability drops by 1 on every hit, and
                // true is returned for any target.
                stack.func_77972_a(1, attacker);
                return true;
            }

            @SideOnly(Side.CLIENT)
            @Override
            public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
                // Superclass lines come first, then the weapon_properties header, then one
                // rogue_slayer line picked by func_146272_n().
                super.func_77624_a(stack, worldIn, list, flagIn);
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
                if (GuiScreen.func_146272_n()) {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_full"));
                } else {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_short"));
                }
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Empty stacks are rejected first. Any "ingotBrass" ore name returns true;
                // otherwise the superclass decides.
                if (repair.func_190926_b())
                    return false;
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    if ("ingotBrass".equals(OreDictionary.getOreName(id)))
                        return true;
                }
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Maps metadata 0 of the injected item to the "inventory" variant; block must already be
        // filled when this runs.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:brass_glaive", "inventory"));
    }
}
