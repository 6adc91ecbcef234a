/*
 * Registers the phoenix glaive as an anonymous ItemSword and binds its inventory model on the
 * client. The item has fixed main-hand attack modifiers, a "sword" tool class, uncommon rarity, a
 * fire-on-hit effect, a shift-dependent tooltip and repair by "ingotPhoenix" ore-dictionary items.
 * The instance is created only when the queued supplier runs, and chained calls set its
 * translation key, registry name and creative tab. registerModels depends on Forge having already
 * filled the ObjectHolder field with the registered item.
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
public class ItemPhoenixGlaive extends ElementsNewFantasyAdditionsMod.ModElement
{
    /**
     * Holds the registered phoenix_glaive item once Forge injects it; null before that.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:phoenix_glaive")
    public static final Item block = null;

    public ItemPhoenixGlaive(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 577);
    }

    @Override
    public void initElements()
    {
        // Material: harvest level 4, 2480 uses, efficiency 14, damage 22, enchantability 28; the
        // attribute override below decides the damage actually applied while held.
        elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("PHOENIX_GLAIVE", 4, 2480, 14F, 22F, 28))
        {
            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
            {
                // Built new on each call, so only these two modifiers apply and off-hand, armour
                // and other slots contribute nothing.
                Multimap<String, AttributeModifier> multimap = HashMultimap.<String, AttributeModifier>create();

                if (slot == EntityEquipmentSlot.MAINHAND) {
                    // Additive amount of 22 on top of a player's base 1 gives 23 attack damage.
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e,
                            "Weapon modifier", 22d, 0));
                    // A -3 offset from the base speed of 4 leaves one swing per second, slower
                    // than the greatsword's 1.4.
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h,
                            "Weapon modifier", -3d, 0));
                }

                return multimap;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack)
            {
                // Callers see only the key "sword"; the stored level does not travel with the
                // returned set.
                HashMap<String,Integer> ret = new HashMap<String, Integer>();
                ret.put("sword", 4);
                return ret.keySet();
            }

            @Override
            public EnumRarity func_77613_e(ItemStack itemstack)
            {
                // Rarity is fixed at UNCOMMON for every stack.
                return EnumRarity.UNCOMMON;
            }

            @Override
            public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
                // Sets the target on fire; fire-immune targets take magic damage instead
                if (!target.func_70045_F()) target.func_70015_d(10);
                else {
                    // Clears the post-hit immunity ticks left by the triggering melee hit, without
                    // which the extra 4 magic damage in the same tick would not land.
                    target.field_70172_ad = 0;
                    target.func_70097_a(DamageSource.field_76376_m, 4F);
                }

                // Runs after either branch, so the parent's hit handling and durability cost
                // always apply.
                return super.func_77644_a(stack, target, attacker);
            }

            @Override
            @SideOnly(value = Side.CLIENT)
            public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn)
            {
                // Parent lines are kept ahead of this item's own lines.
                super.func_77624_a(stack, worldIn, list, flagIn);
                // Sampled on each tooltip build; shift held selects the three _full keys,
                // otherwise the three _short keys, always after the properties header.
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
                // An empty repair stack is refused straight away.
                if (repair.func_190926_b()) return false;

                // The loop returns on the first "ingotPhoenix" name; a stack with no such entry
                // leaves the decision to the parent class.
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    String oreName = OreDictionary.getOreName(id);
                    if ("ingotPhoenix".equals(oreName)) return true;
                }

                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("phoenix_glaive").setRegistryName("phoenix_glaive").func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:phoenix_glaive", "inventory"));
    }
}
