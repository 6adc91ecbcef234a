/*
 * Adds an ender dragonsteel katana as the ItemCustom subclass of ItemBaseKatana and binds its
 * inventory model on the client. Unlike the other dragonsteel weapons, onKatanaHit does not damage
 * the target directly. It adds up bonus damage in extraDamage and returns it: 8.0 for the three
 * iceandfire dragon ids and 8.0 more when the 40% dragon-breath roll passes. When the roll passes,
 * it also spawns a cloud and deals 8.0 to every other living entity in a cube around the target,
 * leaving out both attacker and target.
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
import net.minecraft.item.EnumRarity;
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
public class ItemEnderDragonsteelKatana extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_katana")
    public static final Item block = null;

    public ItemEnderDragonsteelKatana(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 453);
    }

    /**
     * Each construction calls EnumHelper.addToolMaterial again, so each new ItemCustom gets its
     * own material. Its values are harvest level 5, 3000 uses, efficiency 11.0, damage 24.0 and
     * enchantability 23.
     */
    public static class ItemCustom extends ItemBaseKatana {

        public ItemCustom() {
            super(
                    EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_KATANA", 5, 3000, 11.0F, 24.0F, 23),
                    "ender_dragonsteel_katana",
                    24.0F,
                    -2.0F
            );

            // The creative tab is set in the constructor, so every ItemCustom instance is placed
            // in TabNewFantasySpartanWeaponry.
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.RARE;
        }

        @Override
        protected float onKatanaHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {

            World world = attacker.field_70170_p;
            // extraDamage starts at 0.0 and only grows by fixed 8.0 steps, so the return value is
            // 0.0, 8.0 or 16.0.
            float extraDamage = 0.0f;

            // Ice and Fire compat
            ResourceLocation key = EntityList.func_191301_a(target);
            // A null key skips the dragon bonus, while the roll below still runs.
            if (key != null) {
                String id = key.toString();

                if (
                        id.equals("iceandfire:firedragon") ||
                                id.equals("iceandfire:icedragon") ||
                                id.equals("iceandfire:lightningdragon")
                ) {
                    extraDamage += 8.0F;
                }
            }

            // 40% ender dragonfire AoE
            if (!world.field_72995_K && attacker.func_70681_au().nextFloat() < 0.40f) {

                // The target position is read once, so the cloud and the box share one centre.
                double x = target.field_70165_t;
                double y = target.field_70163_u;
                double z = target.field_70161_v;
                float radius = 3.0f;

                // The cloud is set up like the hammer's: 3.0 radius, 80 and -0.03F as shown,
                // dragon-breath particles, the attacker, and PotionEnderDragonFire with duration 1
                // and amplifier 0.
                EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, x, y, z);
                cloud.func_184483_a(radius);
                cloud.func_184486_b(80);
                cloud.func_184487_c(-0.03F);
                cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);

                cloud.func_184481_a(attacker);
                cloud.func_184496_a(new PotionEffect(
                        PotionEnderDragonFire.potion, 1, 0
                ));

                world.func_72838_d(cloud);

                // The box is a cube 6 blocks on a side. A target at (0, 70, 0) gives (-3, 67, -3)
                // to (3, 73, 3).
                AxisAlignedBB aabb = new AxisAlignedBB(
                        x - radius,
                        y - radius,
                        z - radius,
                        x + radius,
                        y + radius,
                        z + radius
                );

                List<EntityLivingBase> affected =
                        world.func_72872_a(EntityLivingBase.class, aabb);

                for (EntityLivingBase entity : affected) {
                    // The target is left out of the sweep because its share comes from the 8.0
                    // added to the return value below.
                    if (entity != attacker && entity != target) {
                        entity.func_70097_a(
                                DamageSource.func_76358_a(attacker),
                                8.0F
                        );
                    }
                }

                // For example, a dragon hit with a passing roll returns 16.0, a non-dragon with a
                // passing roll returns 8.0, and a failed roll on a non-dragon returns 0.0.
                extraDamage += 8.0F;
            }

            return extraDamage;
        }

        @Override
        protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean shift) {
            // With shift, the three full keys are added; otherwise the three short keys, in the
            // same order.
            if (shift) {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
            } else {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // The ender dragonsteel ingot repairs this item; any other stack is left to the
            // superclass.
            return repair.func_77973_b() == ItemEnderDragonsteelIngot.block || super.func_82789_a(toRepair, repair);
        }
    }

    @Override
    public void initElements() {
        // Each supplier call builds a fresh ItemCustom, and with it a fresh tool material.
        elements.items.add((Supplier<Item>) () -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
                block,
                0,
                new ModelResourceLocation(
                        "new_fantasy_additions:ender_dragonsteel_katana",
                        "inventory"
                )
        );
    }
}
