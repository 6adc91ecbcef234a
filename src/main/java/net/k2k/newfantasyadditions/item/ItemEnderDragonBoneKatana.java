/*
 * Defines a katana item and registers it as a mod element. initElements queues a supplier that
 * constructs ItemCustom, and registerModels binds an inventory model to the registry-filled block
 * field. Unlike the hammer and mace, onKatanaHit returns its bonus as a number instead of dealing
 * it to the target itself. Dragon targets add 8, and a successful 40% cloud roll adds another 8
 * while also damaging other entities nearby. Dragon bone from IceAndFire is accepted for repair
 * alongside the base class's rule.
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
 * Registers the Ender Dragon Bone Katana item.
 * 
 * Features:
 *  - +8 damage vs IceAndFire dragons (fire, ice, lightning)
 *  - 40% chance on hit to leave an Ender Dragon Fire area effect cloud and damage nearby entities
 *  - Durability: 2000 uses
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonBoneKatana extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * The ObjectHolder annotation sets this by registry name. registerModels depends on it being
     * set first.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_katana")
    public static final Item block = null;

    public ItemEnderDragonBoneKatana(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 435);
    }

    @Override
    public void initElements() {
        // Each supplier call builds a fresh ItemCustom, and with it a new EnumHelper tool material
        // from the constructor.
        elements.items.add((Supplier<Item>) () -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_katana", "inventory"));
    }

    /**
     * Custom katana item with Ender Dragon bone attributes.
     */
    public static class ItemCustom extends ItemBaseKatana {
        public ItemCustom() {
            super(
                // Tool material ENDER_DRAGON_BONE_KATANA:
                //   harvest level: 4
                //   max uses: 2000
                //   efficiency: 10.0
                //   attack damage: 13.0
                //   enchantability: 22
                EnumHelper.addToolMaterial("ENDER_DRAGON_BONE_KATANA", 4, 2000, 10.0F, 13.0F, 22),
                "ender_dragon_bone_katana", 13.0F, -2.0F
            );
            // The creative tab is set inside the constructor, so every instance gets it without
            // chaining at the call site.
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        /**
         * Accumulates extra damage in extraDamage and returns it. Worked values: a dragon with a
         * failed roll gives 8, a dragon with a successful roll gives 16, and a non-dragon with a
         * failed roll gives 0.
         */
        @Override
        protected float onKatanaHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
            World world = attacker.field_70170_p;

            float extraDamage = 0.0F;
            // 4 hearts extra damage vs IceAndFire mythic dragons
            ResourceLocation key = EntityList.func_191301_a(target);
            if (key != null) {
                String id = key.toString();
                if (id.equals("iceandfire:firedragon")
                        || id.equals("iceandfire:icedragon")
                        || id.equals("iceandfire:lightningdragon")) {
                    // Matches only the exact full ids checked above. A null key skips this bonus.
                    extraDamage += 8.0F;
                }
            }

            // 40% chance to leave an Ender Dragon Fire AreaEffectCloud
            if (!world.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4F) {
                // The target's position is read once. The cloud and the search box share the same
                // centre.
                double x = target.field_70165_t;
                double y = target.field_70163_u;
                double z = target.field_70161_v;

                // This is reached only when field_72995_K is false and nextFloat(), in [0, 1), is
                // below 0.4F.
                float radius = 3.0F; // AoE radius
                EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, x, y, z);
                cloud.func_184483_a(radius);
                cloud.func_184486_b(80);
                cloud.func_184487_c(-0.03F);
                cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                cloud.func_184481_a(attacker); // cloud owner = attacker
                // The cloud carries PotionEnderDragonFire for 1 tick at amplifier 0.
                cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                world.func_72838_d(cloud);

                // Immediate damage to nearby living entities (except attacker/target)
                AxisAlignedBB aabb = new AxisAlignedBB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
                // The box spans 3 units each way, a 6-unit cube around the target. Corner entities
                // about 5.2 units off still count.
                List<EntityLivingBase> affected = (List<EntityLivingBase>) world.func_72872_a(EntityLivingBase.class, aabb);
                for (EntityLivingBase entity : affected) {
                    // The target is skipped here because its share of the cloud damage comes
                    // through the returned value instead.
                    if (entity == attacker || entity == target) continue;
                    entity.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F); // 8 damage each time
                }
                // The target's cloud bonus is added only when the roll succeeds, matching the 8.0F
                // dealt to each bystander.
                extraDamage += 8.0F;
            }

            return extraDamage;
        }

        @Override
        protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
            // A true isShift selects the two full-text keys, otherwise the two short ones.
            if (isShift) {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
            } else {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
            }
        }

        // Allow repairing Ender Dragon Bone Katana with IceAndFire Dragon Bone
        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // The item is looked up by name on each call. A null result leaves the decision to the
            // base class.
            net.minecraft.item.Item dragonsBone = net.minecraft.item.Item.func_111206_d("iceandfire:dragonbone");
            return (dragonsBone != null && repair.func_77973_b() == dragonsBone) || super.func_82789_a(toRepair, repair);
        }
    }
}
