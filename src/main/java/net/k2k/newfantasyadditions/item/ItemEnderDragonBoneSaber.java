/*
 * Registers an ender dragon bone saber through the named ItemBaseSaber subclass ItemCustom and
 * binds its inventory model. The supplier in initElements constructs ItemCustom, which builds its
 * own tool material and sets its creative tab. onSaberHit returns bonus damage to the base class:
 * +8 against three iceandfire dragon ids. With a 40% roll, gated by the world's field_72995_K
 * flag, it also returns +8 and spawns a dragon-breath cloud that deals 8 to other living entities
 * within a 6-block cube. Repair accepts the iceandfire dragon bone item in addition to the base
 * rule.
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonBoneSaber extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemEnderDragonBoneSaber(ElementsNewFantasyAdditionsMod instance) {
        // 439 is passed to ModElement as is, one above the rapier's 438.
        super(instance, 439);
    }

    @Override
    public void initElements() {
        // Each supplier call runs the ItemCustom constructor, so a fresh tool material is added
        // per call.
        elements.items.add((Supplier<Item>) () -> new ItemCustom());
    }

    public static class ItemCustom extends ItemBaseSaber {
        public ItemCustom() {
            // The material arguments are harvest level 4, 2000 uses, efficiency 10, damage 13 and
            // enchantability 22; the saber also passes 13 and -2.4F to ItemBaseSaber.
            super(EnumHelper.addToolMaterial("ENDER_DRAGON_BONE_SABER", 4, 2000, 10f, 13, 22),
                    "ender_dragon_bone_saber", 13, -2.4F);

            // The tab is set inside the constructor here, not chained at registration as in the
            // rapier.
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        protected float onSaberHit(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase attacker) {
            World world = attacker.field_70170_p;

            float bonusToReturn = 0;
            // 1. Bonus damage vs Ice and Fire dragons
            ResourceLocation key = EntityList.func_191301_a(entity);
            // A null key skips the comparison; only the exact namespaced strings below match.
            if (key != null) {
                String id = key.toString();

                if (id.equals("iceandfire:firedragon") || id.equals("iceandfire:icedragon")
                        || id.equals("iceandfire:lightningdragon")) {
                    bonusToReturn += 8;
                }
            }

            // 2. Dragon Breath Trail AOE
            if (!world.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4f) {
                // The surrounding condition draws from the attacker's random source only when the
                // field_72995_K flag is false; below 0.4 gives a 40% chance. The radius feeds both
                // the cloud and the box.
                float radius = 3.0f;

                // The cloud is placed at the target's current coordinates, read directly from the
                // entity fields rather than cached.
                EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
                cloud.func_184483_a(radius);
                cloud.func_184486_b(80);
                cloud.func_184487_c(-0.03f);
                cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                cloud.func_184481_a(attacker);
                cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));

                // Spawning happens before the query; the cloud is not an EntityLivingBase, so the
                // loop never sees it.
                world.func_72838_d(cloud);

                // The bounds are the target position ±3 on each axis; for a target at (0, 70, 0)
                // they run from (-3, 67, -3) to (3, 73, 3).
                AxisAlignedBB aabb = new AxisAlignedBB(entity.field_70165_t - radius, entity.field_70163_u - radius, entity.field_70161_v - radius, entity.field_70165_t + radius,
                        entity.field_70163_u + radius, entity.field_70161_v + radius);
                List<EntityLivingBase> affected = world.func_72872_a(EntityLivingBase.class, aabb);

                for (EntityLivingBase e : affected) {
                    // Skipping the attacker avoids self-damage. The target is skipped because its
                    // share arrives through the returned bonus.
                    if (e == attacker || e == entity) {
                        continue;
                    }
                    // Each bystander takes a flat 8 from a source tied to the attacker, whether or
                    // not the main target is a dragon.
                    e.func_70097_a(DamageSource.func_76358_a(attacker), 8.0f);
                }
                // Bonus
                bonusToReturn += 8;
            }

            // The result ranges over 0, 8 or 16; for instance, a proc on an iceandfire:icedragon
            // yields 8 + 8 = 16.
            return bonusToReturn;
        }

        @Override
        protected void addExtraNotes(ItemStack itemstack, World world, List<String> list, boolean b) {
            // Both branches add two lines; b selects the _full keys over the _short ones.
            if (b) {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
            } else {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
            }
        }

        // Allow repair with Iceandfire Dragon's Bone as well.
        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // A null lookup falls through to super. A repair stack of the resolved item returns
            // true regardless of the base rule.
            Item dragonsBone = Item.func_111206_d("iceandfire:dragonbone");
            return (dragonsBone != null && repair.func_77973_b() == dragonsBone ? true : super.func_82789_a(toRepair, repair));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Only metadata 0 gets a model, using the inventory variant of the saber's resource name.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_saber", "inventory"));
    }

    /**
     * Forge fills this field with the registered saber; registerModels reads it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_saber")
    public static final Item block = null;
}
