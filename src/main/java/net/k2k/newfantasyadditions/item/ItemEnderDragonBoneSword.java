/*
 * Registers a sword item whose hit handler adds 8 extra damage against three named dragon types.
 * On about 40% of server-side hits it also spawns a shrinking dragon-breath cloud and deals 8
 * damage to every other living entity in a cube around the target. initElements queues a supplier
 * that builds an anonymous ItemSword subclass on a new tool material. Forge later fills the block
 * holder with the registered item, and registerModels reads that holder to bind the inventory
 * model, so it must run after registration.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.potion.PotionEnderDragonFire;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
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
public class ItemEnderDragonBoneSword extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge injects the registered item here by its registry name once registration has run;
     * before that the field is still null, despite being final.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_sword")
    public static final Item block = null;

    public ItemEnderDragonBoneSword(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 442);
    }

    @Override
    public void initElements() {
        // The lambda defers construction, so the material and the item are created only when the
        // supplier is called. The material values are harvest level 1, 2000 uses, efficiency 4,
        // attack damage 10 and enchantability 22.
        elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("ENDER_DRAGON_BONE_SWORD", 1, 2000, 4.0F, 10F, 22)) {
            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
                Multimap multimap = super.func_111205_h(equipmentSlot);
                // Only the main hand gets these modifiers; every other slot returns the parent's
                // map unchanged.
                if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", this.func_150931_i(), 0));
                    // Operation 0 adds the amount to the base value, so -2.4 against the player's
                    // base attack speed of 4 leaves 1.6 swings per second.
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.4D, 0));
                }

                return multimap;
            }

            // Runs after the sword lands a hit. Whichever branches run, it costs the stack 1
            // durability and returns true.
            @Override
            public boolean func_77644_a(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase attacker) {
                // Entities with no registered id give a null key, and the dragon bonus is then
                // skipped.
                ResourceLocation key = EntityList.func_191301_a(entity);
                if (key != null) {
                    String id = key.toString();
                    if (id.equals("iceandfire:firedragon") || id.equals("iceandfire:icedragon") || id.equals("iceandfire:lightningdragon")) {
                        // The main hit has just set the target's hurt-immunity timer, so it is
                        // cleared first; otherwise the bonus 8 damage would be reduced or ignored.
                        entity.field_70172_ad = 0;
                        entity.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                    }
                }

                // The cloud and area damage happen only on the server, and only when the random
                // roll is below 0.4, so about 40% of hits.
                if (!attacker.field_70170_p.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4f) {
                    double posX = entity.field_70165_t;
                    double posY = entity.field_70163_u;
                    double posZ = entity.field_70161_v;
                    float range = 3.0F;
                    EntityAreaEffectCloud entityareaeffectcloud = new EntityAreaEffectCloud(attacker.field_70170_p, posX, posY, posZ);
                    // The cloud starts at radius 3, lives 80 ticks and changes by -0.03 per tick,
                    // so it shrinks by 2.4 and ends at radius 0.6.
                    entityareaeffectcloud.func_184483_a(range);
                    entityareaeffectcloud.func_184486_b(80);
                    entityareaeffectcloud.func_184487_c(-0.03f);
                    entityareaeffectcloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                    entityareaeffectcloud.func_184481_a(attacker);
                    // Each application the cloud hands out gives the effect for just 1 tick at
                    // level 0.
                    entityareaeffectcloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                    attacker.field_70170_p.func_72838_d(entityareaeffectcloud);
                    // The damage box reaches 3 blocks each way from the target's position, a cube
                    // of side 6, and does not shrink with the cloud.
                    AxisAlignedBB region = new AxisAlignedBB(posX - range, posY - range, posZ - range, posX + range, posY + range, posZ + range);
                    List<EntityLivingBase> nearbyEntities = attacker.field_70170_p.func_72872_a(EntityLivingBase.class, region);
                    for (EntityLivingBase nearbyEntity : nearbyEntities) {
                        // Only the attacker is skipped; every other living entity in the box is
                        // hit, the target included.
                        if (nearbyEntity == attacker) {
                            continue;
                        }
                        // Only the target's timer is reset, because that target was just hit.
                        // Other entities take the 8 damage subject to their own timers.
                        if (nearbyEntity == entity) nearbyEntity.field_70172_ad = 0;
                        nearbyEntity.func_70097_a(DamageSource.func_76358_a(attacker), 8F);
                    }
                }

                itemstack.func_77972_a(1, attacker);
                return true;
            }

            // Reports the single tool class "sword" as the key set of a one-entry map.
            public Set<String> getToolClasses(ItemStack stack) {
                HashMap ret = new HashMap();
                ret.put("sword", 1);
                return ret.keySet();
            }

            // Client-only tooltip: after the parent's lines it adds the two full-length lines,
            // translated from the language file.
            @Override
            @SideOnly(Side.CLIENT)
            public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
                super.func_77624_a(itemstack, world, list, flag);
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
            }

            @Override
            public boolean func_82789_a(ItemStack itemstack, ItemStack repair) {
                // The repair item is looked up by name on every call. When no item is registered
                // under that name, the lookup yields null and the check falls through to the
                // material's normal repair rule.
                Item dragonsBone = Item.func_111206_d("iceandfire:dragonbone");
                if (dragonsBone != null && repair.func_77973_b() == dragonsBone) {
                    return true;
                }
                return super.func_82789_a(itemstack, repair);
            }
        }.func_77655_b("ender_dragon_bone_sword").setRegistryName("ender_dragon_bone_sword").func_77637_a(TabNewFantasyItems.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Relies on the injected holder, so this must run after registration; metadata 0 maps to
        // the inventory variant of the same model name.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_sword", "inventory"));
    }
}
