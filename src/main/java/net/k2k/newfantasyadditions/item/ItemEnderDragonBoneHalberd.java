/*
 * Registers a halberd built on the shared halberd base, giving it a tool material, a name and two
 * extra stat values. Its hit hook adds 8 damage to three named dragon entity ids. On about 40% of
 * server-side hits, the hook spawns a dragon-breath cloud at the target and damages every living
 * entity nearby except the attacker. The tooltip hook adds short or full notes depending on the
 * shift flag it receives. Forge injects the registered item into block, and registerModels binds
 * the inventory model to it.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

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
public class ItemEnderDragonBoneHalberd extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge injects the registered halberd here, and the field is null before that.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_halberd")
    public static final Item block = null;

    public ItemEnderDragonBoneHalberd(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 433);
    }

    @Override
    public void initElements() {
        // The constructor reference serves as the supplier, so ItemCustom is created only when the
        // element list is processed.
        elements.items.add(ItemCustom::new);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_halberd", "inventory"));
    }

    public static class ItemCustom extends ItemBaseHalberd {

        public ItemCustom() {
            // The material gives harvest level 4, 2000 uses, efficiency 10, damage 22 and
            // enchantability 22. The name, 22.0 and -2.8 are passed to the halberd base along with
            // it.
            super(
                    EnumHelper.addToolMaterial(
                            "ENDER_DRAGON_BONE_HALBERD",
                            4,
                            2000,
                            10f,
                            22f,
                            22
                    ),
                    "ender_dragon_bone_halberd",
                    22.0F,
                    -2.8F
            );

            // The creative tab is set after the base constructor finishes.
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        protected void onHalberdHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
            World world = attacker.field_70170_p;

            ResourceLocation entityName = EntityList.func_191301_a(target);
            // An entity with no registered id gives null and gets no dragon bonus.
            if (entityName != null) {
                String idString = entityName.toString();
                if (idString.equals("iceandfire:firedragon")
                        || idString.equals("iceandfire:icedragon")
                        || idString.equals("iceandfire:lightningdragon")) {
                    // Zeroing the hurt-resistance timer left by the hit lets the bonus 8 damage
                    // apply right away.
                    target.field_70172_ad = 0;
                    target.func_70097_a(DamageSource.func_76358_a(attacker), 8.0f);
                }
            }

            // Only the server spawns the cloud and deals the area damage, so each proc happens
            // once.
            if (!world.field_72995_K) {
                // nextFloat is below 0.4 about 40% of the time.
                if (attacker.func_70681_au().nextFloat() < 0.4f) {
                    double x = target.field_70165_t;
                    double y = target.field_70163_u;
                    double z = target.field_70161_v;

                    float radius = 3.0f;
                    // Over 80 ticks at -0.03 per tick, the radius shrinks from 3 to 0.6.
                    int durationTicks = 80;
                    int effectDuration = 1;

                    EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, x, y, z);
                    cloud.func_184483_a(radius);
                    cloud.func_184486_b(durationTicks);
                    cloud.func_184487_c(-0.03f);
                    cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                    cloud.func_184481_a(attacker);
                    cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, effectDuration, 0));

                    // The cloud is spawned before the query, but it is not a living entity, so it
                    // never appears in the list.
                    world.func_72838_d(cloud);

                    // The cube reaches 3 blocks each way from the target, making it 6 blocks
                    // across.
                    AxisAlignedBB aab = new AxisAlignedBB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
                    List<EntityLivingBase> entities = world.func_72872_a(EntityLivingBase.class, aab);

                    for (EntityLivingBase entity : entities) {
                        if (entity != attacker) {
                            // Only the target's timer is reset, so it takes this 8 too. Others
                            // hurt recently may take less or nothing.
                            if (entity == target) entity.field_70172_ad = 0;
                            entity.func_70097_a(DamageSource.func_76358_a(attacker), 8.0f);
                        }
                    }
                }
            }
        }


        @Override
        protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean shift) {
            // Shift adds the two full lines and returns early, and otherwise the two short lines
            // are added.
            if (shift) {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
                return;
            }

            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            Item dragonBone = Item.func_111206_d("iceandfire:dragonbone");
            // The dragonbone item is accepted when it is registered and matches. Otherwise the
            // base class decides, so a missing item never causes a null comparison.
            return (dragonBone != null && repair.func_77973_b() == dragonBone) || super.func_82789_a(toRepair, repair);
        }
    }
}
