/*
 * Registers an ender dragon bone scythe through ItemCustom, an ItemBaseScythe subclass, and binds
 * its inventory model. onScytheHit adds 8 damage against three iceandfire dragon ids. On a 40%
 * roll it also adds 8, spawns a dragon-breath cloud at the target and deals 8 to other living
 * entities within a cube of ±3. Unlike the other weapons here, the roll draws from the item's
 * field_77697_d random rather than the attacker's. Tooltip keys are assembled from a shared
 * suffix.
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
public class ItemEnderDragonBoneScythe extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemEnderDragonBoneScythe(ElementsNewFantasyAdditionsMod instance) {
        // 440 is passed to ModElement unchanged.
        super(instance, 440);
    }

    @Override
    public void initElements() {
        elements.items.add((Supplier<Item>) () -> new ItemCustom());
    }

    public static class ItemCustom extends ItemBaseScythe {
        public ItemCustom() {
            // The material arguments are harvest level 4, 2000 uses, efficiency 10, damage 19 and
            // enchantability 22; ItemBaseScythe also receives 19 and -3.0f.
            super(EnumHelper.addToolMaterial("ENDER_DRAGON_BONE_SCYTHE", 4, 2000, 10f, 19, 22), "ender_dragon_bone_scythe", 19, -3.0f);

            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        protected float onScytheHit(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase attacker) {
            World world = attacker.field_70170_p;

            float extraDamage = 0.0f;

            // Without a key there is no dragon bonus; with one, the string must equal one of three
            // full ids.
            ResourceLocation key = EntityList.func_191301_a(entity);
            if (key != null) {
                String id = key.toString();
                if (id.equals("iceandfire:firedragon") || id.equals("iceandfire:icedragon") || id.equals("iceandfire:lightningdragon")) {
                    extraDamage += 8.0f;
                }
            }

            // field_77697_d is a field of the item and is shared by every stack of it. The draw is
            // skipped when the field_72995_K flag is true. nextFloat below 0.4 means 40% of
            // eligible hits proc.
            if (!world.field_72995_K && field_77697_d.nextFloat() < 0.4f) {
                double x = entity.field_70165_t;
                double y = entity.field_70163_u;
                double z = entity.field_70161_v;
                float radius = 3.0f;

                // x, y and z are captured once, so the cloud and the box share the same centre.
                EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, x, y, z);
                cloud.func_184483_a(radius);
                cloud.func_184486_b(80);
                cloud.func_184487_c(-0.03f);
                cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                cloud.func_184481_a(attacker);
                cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));

                world.func_72838_d(cloud);

                // The cube runs from centre −3 to centre +3 on every axis; a target at (5, 60, 5)
                // gives (2, 57, 2) to (8, 63, 8).
                AxisAlignedBB aabb = new AxisAlignedBB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);

                List<EntityLivingBase> affected = world.func_72872_a(EntityLivingBase.class, aabb);
                for (EntityLivingBase e : affected) {
                    // The wielder and the struck target are excluded; the target gets its extra
                    // damage through the return value.
                    if (e == attacker || e == entity) continue;
                    // The damage is a flat 8 attributed to the attacker and does not depend on the
                    // dragon check.
                    e.func_70097_a(DamageSource.func_76358_a(attacker), 8.0f);
                }

                // The proc always adds 8 on top of any dragon bonus.
                extraDamage += 8.0f;
            }

            // Possible results are 0, 8 or 16; a proc on a lightning dragon returns 16.
            return extraDamage;
        }

        @Override
        protected void addExtraNotes(ItemStack itemstack, World world, List<String> list, boolean b) {
            // The suffix produces the same four keys the other weapons use, such as
            // tooltip.new_fantasy_additions.dragon_slayer_full when b is true.
            String suffix = b ? "_full" : "_short";

            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer" + suffix));
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath" + suffix));
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // When the name resolves to null, only the base repair rule applies.
            Item dragonsBone = Item.func_111206_d("iceandfire:dragonbone");
            return (dragonsBone != null && repair.func_77973_b() == dragonsBone ? true : super.func_82789_a(toRepair, repair));
        }
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Metadata 0 maps to the inventory variant of the scythe's resource name.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_scythe", "inventory"));
    }

    /**
     * Forge injects the registered scythe here for registerModels.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_scythe")
    public static final Item block = null;
}
