/*
 * Defines a spear on ItemBaseSpear with its own tool material and binds its inventory model.
 * initElements queues a supplier whose item overrides tool classes, rarity, hit effects, tooltip
 * lines and repair. Forge's ObjectHolder injection fills the static block field with the
 * registered item, and registerModels then reads that field. Each spear hit can add 8 damage
 * against three dragon entity ids. On a 40% roll, a hit also spawns a cloud and deals 8 damage to
 * every living entity around the target except the attacker.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonsteelSpear extends ElementsNewFantasyAdditionsMod.ModElement
{
    public ItemEnderDragonsteelSpear(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 461);
    }

    @Override
    public void initElements()
    {
        // EnumHelper.addToolMaterial gets harvest level 5, 3000 uses, efficiency 11, damage 24 and
        // enchantability 23. The item is only constructed when the queued supplier runs.
        this.elements.items.add(() -> new ItemBaseSpear(EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_SPEAR", 5, 3000, 11f, 24, 23), "ender_dragonsteel_spear", 24f, -2.6f)
        {
            // Yields the one-element set {"sword"}, because only the map's keys are returned.
            public java.util.Set<String> getToolClasses(ItemStack stack)
            {
                HashMap ret = new HashMap();
                ret.put("sword", 5);
                return ret.keySet();
            }

            public EnumRarity func_77613_e(ItemStack stack)
            {
                return EnumRarity.RARE;
            }

            @Override
            protected void onSpearHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)
            {
                // Bonus damage against Ice and Fire dragons
                net.minecraft.util.ResourceLocation key = net.minecraft.entity.EntityList.func_191301_a(target);
                // A null key skips the bonus. Otherwise the id string must equal one of three
                // exact ids, so no other entity gets the extra damage.
                if (key != null)
                {
                    String id = key.toString();
                    if (id.equals("iceandfire:firedragon") || id.equals("iceandfire:icedragon") || id.equals("iceandfire:lightningdragon"))
                    {
                        // field_70172_ad is zeroed directly before the extra 8-damage call, which
                        // is sourced from the attacker. The spread loop below repeats this reset
                        // only for the target.
                        target.field_70172_ad = 0;
                        target.func_70097_a(net.minecraft.util.DamageSource.func_76358_a(attacker), 8f);
                    }
                }
                // nextFloat() is uniform in [0, 1), so about 4 hits in 10 pass when field_72995_K
                // is false. The two effects stack: a dragon hit on a passing roll takes 8 + 8 on
                // top of the spear's own damage.
                if (!attacker.field_70170_p.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4f)
                {
                    double x = target.field_70165_t;
                    double y = target.field_70163_u;
                    double z = target.field_70161_v;
                    float spreadRadius = 3f;
                    net.minecraft.entity.EntityAreaEffectCloud cloud = new net.minecraft.entity.EntityAreaEffectCloud(attacker.field_70170_p, x, y, z);
                    cloud.func_184483_a(spreadRadius);
                    cloud.func_184486_b(80);
                    cloud.func_184487_c(-0.03f);
                    cloud.func_184491_a(net.minecraft.util.EnumParticleTypes.DRAGON_BREATH);
                    cloud.func_184481_a(attacker);
                    cloud.func_184496_a(new net.minecraft.potion.PotionEffect(net.k2k.newfantasyadditions.potion.PotionEnderDragonFire.potion, 1, 0));
                    attacker.field_70170_p.func_72838_d(cloud);
                    // The box is a cube of side 2 * spreadRadius around the target's position. For
                    // example, a target at (10, 64, 10) gives a box from (7, 61, 7) to (13, 67,
                    // 13).
                    net.minecraft.util.math.AxisAlignedBB box = new net.minecraft.util.math.AxisAlignedBB(x - spreadRadius, y - spreadRadius, z - spreadRadius, x + spreadRadius, y + spreadRadius, z + spreadRadius);
                    java.util.List<EntityLivingBase> nearby = attacker.field_70170_p.func_72872_a(EntityLivingBase.class, box);
                    for (EntityLivingBase other : nearby)
                    {
                        // Only the attacker is skipped, so other players and mobs in range take
                        // the 8 damage as well.
                        if (other == attacker) continue;
                        if (other == target) other.field_70172_ad = 0;
                        other.func_70097_a(net.minecraft.util.DamageSource.func_76358_a(attacker), 8f);
                    }
                }
            }

            @Override
            protected void addExtraNotes(ItemStack stack, net.minecraft.world.World world, java.util.List<String> list, boolean shiftDown)
            {
                // shiftDown picks the _full or _short form of the same three keys, so the tooltip
                // always gains exactly three lines.
                if (shiftDown)
                {
                    list.add(net.minecraft.util.text.translation.I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                    list.add(net.minecraft.util.text.translation.I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
                    list.add(net.minecraft.util.text.translation.I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                }
                else
                {
                    list.add(net.minecraft.util.text.translation.I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
                    list.add(net.minecraft.util.text.translation.I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
                    list.add(net.minecraft.util.text.translation.I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
                }
            }

            @Override
            public boolean func_82789_a(ItemStack toolStack, ItemStack repairAgent)
            {
                // Allow repairing with ender dragonsteel ingots
                if (repairAgent.func_77973_b() == ItemEnderDragonsteelIngot.block)
                    return true;
                // Any item other than ItemEnderDragonsteelIngot.block falls through to the
                // ItemBaseSpear check.
                return super.func_82789_a(toolStack, repairAgent);
            }
        }
        .func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_spear", "inventory"));
    }

    /**
     * The field is null until ObjectHolder injection sets it to the item registered under this id,
     * so registerModels depends on registration having run first.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_spear")
    public static final Item block = null;
}
