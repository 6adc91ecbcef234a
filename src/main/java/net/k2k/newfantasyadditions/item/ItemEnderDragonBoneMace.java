/*
 * Defines a mace item and registers it as a mod element. initElements creates the tool material
 * once, then queues a supplier that builds an anonymous BaseItemMace subclass sharing that
 * material. registerModels binds an inventory model to the registry-filled block field. onMaceHit
 * deals an extra 8-point hit to three IceAndFire dragon ids. With a 40% roll it spawns a cloud at
 * the target and deals 8 to every living entity in a cube around it except the attacker. The
 * tooltip shows three translated lines, and IceAndFire dragon bone is accepted for repair.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;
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
 * Registers the Ender Dragon Bone Mace item.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonBoneMace extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * The ObjectHolder annotation sets this by registry name. registerModels reads it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_mace")
    public static final Item block = null;

    public ItemEnderDragonBoneMace(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 437);
    }

    @Override
    public void initElements() {
        // Built once per initElements call, outside the supplier, so every item the supplier
        // builds shares this one material.
        Item.ToolMaterial material = EnumHelper.addToolMaterial(
                "ENDER_DRAGON_BONE_MACE",
                4,      // Harvest level
                2000,   // Durability
                10.0F,  // Efficiency
                16.0F,  // Attack damage
                22      // Enchantability
        );

        // The supplier captures material and builds a new mace on each call. The item and the
        // material both carry 16.0F damage.
        elements.items.add((Supplier<Item>) () -> new BaseItemMace(
                material,
                "ender_dragon_bone_mace",
                16.0F,  // Attack damage
                -2.8F,  // Attack speed
                1.0F
        ) {

            // Deals its bonuses directly, as the hammer does, and returns nothing. The attacker's
            // world is read afresh at each use.
            @Override
            protected void onMaceHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
                // Extra 8 damage vs IceAndFire dragons (fire, ice, lightning)
                ResourceLocation key = EntityList.func_191301_a(target);
                if (key != null) {
                    String id = key.toString();
                    if (id.equals("iceandfire:firedragon")
                            || id.equals("iceandfire:icedragon")
                            || id.equals("iceandfire:lightningdragon")) {
                        target.field_70172_ad = 0;
                        // This is a separate 8.0F damage call, made only for the three exact
                        // dragon ids. A null key skips it.
                        target.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                    }
                }

                // 40% chance to leave an Ender Dragon Fire AreaEffectCloud
                if (!attacker.field_70170_p.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4F) {
                    // This is reached only when field_72995_K is false and nextFloat(), in [0, 1),
                    // is below 0.4F. The target's position becomes the centre of both the cloud
                    // and the box.
                    double cx = target.field_70165_t;
                    double cy = target.field_70163_u;
                    double cz = target.field_70161_v;
                    float radius = 3.0F;

                    EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(attacker.field_70170_p, cx, cy, cz);
                    cloud.func_184483_a(radius);
                    cloud.func_184486_b(80);
                    cloud.func_184487_c(-0.03F); // shrinking
                    cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                    cloud.func_184481_a(attacker);
                    // The cloud carries PotionEnderDragonFire for 1 tick at amplifier 0.
                    cloud.func_184496_a(new PotionEffect(
                            PotionEnderDragonFire.potion, 1, 0));
                    attacker.field_70170_p.func_72838_d(cloud);

                    // Immediate damage to nearby living entities (except the attacker)
                    AxisAlignedBB aabb = new AxisAlignedBB(cx - radius, cy - radius, cz - radius, cx + radius, cy + radius, cz + radius);
                    // The search covers a 6-unit cube around the target. An entity 3 units off on
                    // every axis, about 5.2 away, is included.
                    List<EntityLivingBase> affected = (List<EntityLivingBase>) attacker.field_70170_p.func_72872_a(EntityLivingBase.class, aabb);
                    for (EntityLivingBase e : affected) {
                        // Only the attacker is excluded. A dragon target gets both this 8.0F and
                        // the bonus above, 16 extra on one hit.
                        if (e == attacker) continue;
                        if (e == target) e.field_70172_ad = 0;
                        e.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                    }
                }
            }

            @Override
            protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
                // A true isShift selects the three full-text keys, otherwise the three short ones.
                // Both branches add three lines in the same order.
                if (isShift) {
                    // Full description (detailed)
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
                } else {
                    // Short description (summary)
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
                }
            }

            // Allow repairing Ender Dragon Bone Mace with IceAndFire Dragon Bone
            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // The item is looked up by name on every call. A null result leaves only the base
                // class's repair rule.
                Item dragonsBone = Item.func_111206_d("iceandfire:dragonbone");
                return (dragonsBone != null && repair.func_77973_b() == dragonsBone) || super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    /**
     * Client only. It relies on block having been filled by the registry before models are
     * registered.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_mace", "inventory"));
    }
}
