/*
 * Defines a hammer item and registers it as a mod element. initElements queues a supplier that
 * builds an anonymous ItemBaseHammer subclass, and registerModels later binds an inventory model
 * to the instance held in the static block field. On a hit, onHammerHit gives an extra 8-point hit
 * to a target whose entity key names one of three IceAndFire dragons. With a 40% roll it also
 * spawns an area cloud at the target and deals 8 damage to every living entity in a cube around it
 * except the attacker. IceAndFire dragon bone is accepted for repair in addition to whatever the
 * base class accepts.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.k2k.newfantasyadditions.potion.PotionEnderDragonFire;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Registers the Ender Dragon Bone Hammer item.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonBoneHammer extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * The ObjectHolder annotation fills this field by registry name. It starts as null because
     * Java requires a final field to be initialized. registerModels reads it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_hammer")
    public static final Item block = null;

    public ItemEnderDragonBoneHammer(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 434);
    }

    @Override
        public void initElements() {
            // The tool material is created inside the supplier, so EnumHelper adds it when the
            // supplier is invoked rather than when initElements runs. The material and the hammer
            // both use 16.0F attack damage.
            elements.items.add((Supplier<Item>) () -> new ItemBaseHammer(
                EnumHelper.addToolMaterial("ENDER_DRAGON_BONE_HAMMER", 4, 2000, 10.0F, 16.0F, 22),
                "ender_dragon_bone_hammer", 16.0F, -3.2F
            ) {
                // Reports pickaxe as the only tool class, whatever the stack.
                public Set<String> getToolClasses(ItemStack stack) {
                    HashMap ret = new HashMap();
                    ret.put("pickaxe", 4);
                    return ret.keySet();
                }

                @Override
                protected void onHammerHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
                    World world = attacker.field_70170_p;

                    // Extra damage vs specific IceAndFire dragon types
                    ResourceLocation key = EntityList.func_191301_a(target);
                    // With no key there is no dragon bonus. The id is compared as the full
                    // namespace:path string, so only these three exact ids qualify.
                    if (key != null) {
                        String id = key.toString();
                        if (id.equals("iceandfire:firedragon")
                                || id.equals("iceandfire:icedragon")
                                || id.equals("iceandfire:lightningdragon")) {
                            target.field_70172_ad = 0;
                            // The bonus is a separate 8.0F damage call sourced from the attacker.
                            // It does not raise the weapon's own damage.
                            target.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                        }
                    }

                    // 40% chance to leave an Ender Dragon Fire AreaEffectCloud
                    if (!world.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4F) {
                        // This is reached only when field_72995_K is false and nextFloat(), which
                        // is uniform in [0, 1), falls below 0.4F. The 3.0F radius sizes both the
                        // cloud and the damage box.
                        float radius = 3.0F; // AoE radius
                        EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, target.field_70165_t, target.field_70163_u, target.field_70161_v);
                        cloud.func_184483_a(radius);
                        cloud.func_184486_b(80);
                        cloud.func_184487_c(-0.03F);
                        cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                        cloud.func_184481_a(attacker); // cloud owner = attacker
                        // The cloud carries PotionEnderDragonFire with a 1-tick duration and
                        // amplifier 0.
                        cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                        world.func_72838_d(cloud);

                        // Immediate damage to living entities within the radius (except the attacker)
                        AxisAlignedBB aabb = new AxisAlignedBB(
                                target.field_70165_t - radius, target.field_70163_u - radius, target.field_70161_v - radius,
                                target.field_70165_t + radius, target.field_70163_u + radius, target.field_70161_v + radius
                        );
                        // The box reaches 3 units each way from the target, forming a 6 by 6 by 6
                        // cube rather than a sphere. An entity offset by 3 on every axis, about
                        // 5.2 units away, is still caught.
                        java.util.List<EntityLivingBase> entities = (java.util.List<EntityLivingBase>) world.func_72872_a(EntityLivingBase.class, aabb);
                        for (EntityLivingBase e : entities) {
                            // Only the attacker is skipped, so the target is included. A dragon
                            // target therefore receives two extra 8.0F calls on one hit, 16 in
                            // total.
                            if (e == attacker) continue;
                            if (e == target) e.field_70172_ad = 0;
                            e.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                        }
                    }
                }

                @Override
                protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
                    if (isShift) {
                        // A true isShift gives the two full-text keys, otherwise the two short
                        // keys. Either way the tooltip gains two lines.
                        list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                        list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
                    } else {
                        list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
                        list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
                    }
                }

                // Allow repairing Ender Dragon Bone Hammer with IceAndFire Dragon Bone
                @Override
                public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                    // The bone item is looked up by name on every call. If the lookup gives null,
                    // only the base class's repair rule decides.
                    Item dragonsBone = Item.func_111206_d("iceandfire:dragonbone");
                    return (dragonsBone != null && repair.func_77973_b() == dragonsBone) || super.func_82789_a(toRepair, repair);
                }
            }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
        }

    /**
     * Runs on the client only and reads block, so it needs that field filled before model
     * registration.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_hammer", "inventory"));
    }
}
