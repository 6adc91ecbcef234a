/*
 * Registers the phoenix greatsword as an anonymous ItemSword with the heaviest damage of the
 * phoenix weapons, then binds its inventory model on the client. Like the glaive, it gets
 * main-hand modifiers, a "sword" tool class, UNCOMMON rarity, fire-on-hit with a magic-damage
 * fallback, a shift-switched tooltip and "ingotPhoenix" repair. Construction waits inside the
 * supplier, and the chained calls attach its translation key, registry name and creative tab. The
 * ObjectHolder field read in registerModels is only set after item registration.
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
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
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
public class ItemPhoenixGreatsword extends ElementsNewFantasyAdditionsMod.ModElement
{
    /**
     * Forge injects the registered phoenix_greatsword item here; until then the field is null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:phoenix_greatsword")
    public static final Item block = null;

    public ItemPhoenixGreatsword(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 578);
    }

    @Override
    public void initElements()
    {
        // Material: harvest level 4, 2480 uses, efficiency 14, damage 26, enchantability 28; held
        // damage comes from the modifier override rather than from ItemSword's own calculation.
        elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("PHOENIX_GREATSWORD", 4, 2480, 14F, 26F, 28))
        {
            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
            {
                // A new map per call, filled only for the main hand, so every other slot yields no
                // modifiers.
                Multimap<String, AttributeModifier> multimap = HashMultimap.<String, AttributeModifier>create();

                if (slot == EntityEquipmentSlot.MAINHAND) {
                    // Adds 26 to a player's base damage of 1, giving 27 per hit.
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e,
                            "Weapon modifier", 26d, 0));
                    // 4 - 2.6 = 1.4 attacks per second, the same speed as the obsidian sword but
                    // with far higher damage.
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h,
                            "Weapon modifier", -2.6d, 0));
                }

                return multimap;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack)
            {
                // Only "sword" reaches the caller; the level stored in the map is dropped with the
                // values.
                HashMap<String,Integer> ret = new HashMap<String, Integer>();
                ret.put("sword", 4);
                return ret.keySet();
            }

            @Override
            public EnumRarity func_77613_e(ItemStack itemstack)
            {
                // Fixed at UNCOMMON regardless of the stack passed in.
                return EnumRarity.UNCOMMON;
            }

            @Override
            public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
                // Sets the target on fire; fire-immune targets take magic damage instead
                if (!target.func_70045_F()) target.func_70015_d(10);
                else {
                    // The triggering hit has just started the target's immunity window; resetting
                    // it lets the following 4 magic damage apply in the same tick.
                    target.field_70172_ad = 0;
                    target.func_70097_a(DamageSource.field_76376_m, 4F);
                }

                // Both branches continue into the parent's hit logic, which also charges
                // durability.
                return super.func_77644_a(stack, target, attacker);
            }

            @Override
            @SideOnly(Side.CLIENT)
            public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
                // Parent tooltip lines are added first.
                super.func_77624_a(stack, worldIn, list, flagIn);
                // Checked on each tooltip build: shift held gives the _full descriptions,
                // otherwise the _short ones, after the shared properties header.
                boolean isShift = GuiScreen.func_146272_n();

                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
                if(isShift)
                {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_full"));
                }
                else
                {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_short"));
                }
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Empty stacks never repair the greatsword.
                if (repair.func_190926_b()) return false;

                // Any one of the stack's ore names equal to "ingotPhoenix" is enough; otherwise
                // the parent's repair rule decides.
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    String oreName = OreDictionary.getOreName(id);
                    if ("ingotPhoenix".equals(oreName)) return true;
                }

                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("phoenix_greatsword").setRegistryName("phoenix_greatsword").func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:phoenix_greatsword", "inventory"));
    }
}
