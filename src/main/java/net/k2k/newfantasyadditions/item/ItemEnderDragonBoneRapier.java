/*
 * Registers an ender dragon bone rapier, an anonymous ItemBaseRapier subclass, and links its
 * inventory model to the registered item. initElements adds a supplier to elements.items. On each
 * hit the item adds 8 bonus damage against three iceandfire dragon ids. With a 40% roll, gated by
 * the world's field_72995_K flag, it also spawns a dragon-breath cloud at the target and deals 8
 * damage to other nearby living entities. registerModels reads the ObjectHolder field block, so it
 * depends on Forge having filled that field first.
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonBoneRapier extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemEnderDragonBoneRapier(ElementsNewFantasyAdditionsMod instance) {
        // 438 is passed to ModElement as it stands; the saber, scythe and spear below pass 439,
        // 440 and 441.
        super(instance, 438);
    }

    @Override
    public void initElements() {
        // Every call of the supplier builds a new item and a new tool material. The
        // EnumHelper.addToolMaterial arguments are name, harvest level 4, 2000 uses, efficiency
        // 10, damage 11 and enchantability 22. The creative tab is set by func_77637_a on the
        // chained result, which is what gets returned as the Item.
        elements.items.add((Supplier<Item>) () -> new ItemBaseRapier(
                EnumHelper.addToolMaterial("ENDER_DRAGON_BONE_RAPIER", 4, 2000, 10f, 11, 22),
                "ender_dragon_bone_rapier", 11, -1.6F) {

            public Set<String> getToolClasses(ItemStack stack) {
                // The map only serves to produce a key set, so the 4 stored beside "sword" is
                // dropped. Every stack gets the one-element set {"sword"}.
                HashMap<String, Integer> ret = new HashMap<>();
                ret.put("sword", 4);
                return ret.keySet();
            }

            @Override
            protected float onRapierHit(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase attacker) {
                World world = attacker.field_70170_p;
                float bonusToReturn = 0;

                // A null key skips the dragon check. Otherwise the full namespaced id is compared,
                // so only these three exact ids earn the +8.
                ResourceLocation key = EntityList.func_191301_a(entity);
                if (key != null) {
                    String id = key.toString();

                    if (id.equals("iceandfire:firedragon") || id.equals("iceandfire:icedragon")
                            || id.equals("iceandfire:lightningdragon")) {
                        bonusToReturn += 8;
                    }
                }

                // The flag test short-circuits before any random draw. nextFloat lies in [0,1), so
                // values below 0.4 give a 40% chance per hit, drawn from the attacker's random
                // source.
                if (!world.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4f) {
                    double cx = entity.field_70165_t;
                    double cy = entity.field_70163_u;
                    double cz = entity.field_70161_v;
                    float radius = 3.0f;

                    // The cloud is centred on the target position captured above. It takes the
                    // same radius as the damage box and has the attacker passed to func_184481_a.
                    // The attached PotionEnderDragonFire effect has duration 1 and amplifier 0.
                    EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, cx, cy, cz);
                    cloud.func_184483_a(radius);
                    cloud.func_184486_b(80);
                    cloud.func_184487_c(-0.03f);
                    cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                    cloud.func_184481_a(attacker);
                    cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));

                    // An EntityAreaEffectCloud is not an EntityLivingBase, so spawning it before
                    // the query does not put it in affected.
                    world.func_72838_d(cloud);

                    // The box spans ±3 on each axis, a 6×6×6 cube. For example, a target at (10,
                    // 64, 10) gives corners (7, 61, 7) and (13, 67, 13), so the corners reach
                    // beyond a 3-block radius.
                    AxisAlignedBB aabb = new AxisAlignedBB(cx - radius, cy - radius, cz - radius, cx + radius,
                            cy + radius, cz + radius);
                    List<EntityLivingBase> affected = world.func_72872_a(EntityLivingBase.class, aabb);

                    for (EntityLivingBase e : affected) {
                        // The attacker and the struck target are skipped; the target's extra
                        // damage comes only through the returned bonus.
                        if (e == attacker || e == entity) {
                            continue;
                        }
                        e.func_70097_a(DamageSource.func_76358_a(attacker), 8.0f);
                    }

                    // A proc adds 8 to the main hit as well. A dragon hit with a proc returns 16,
                    // a proc on anything else returns 8, and no proc returns 8 or 0.
                    bonusToReturn += 8;
                }
                
                return bonusToReturn;
            }

            @Override
            protected void addExtraNotes(ItemStack itemstack, World world, List<String> list, boolean b) {
                // b picks the full or the short translation keys; either branch adds exactly two
                // lines, slayer before breath.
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
                
                // When the lookup returns null, the condition is false and only the base repair
                // rule applies. A matching repair item returns true without consulting super.
                Item dragonsBone = Item.func_111206_d("iceandfire:dragonbone");
                return (dragonsBone != null && repair.func_77973_b() == dragonsBone ? true : super.func_82789_a(toRepair, repair));
            }

        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // block is the ObjectHolder field below; only metadata 0 is mapped, to the inventory
        // variant of the same resource name.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_rapier", "inventory"));
    }

    /**
     * Forge injects the item registered under this name; until then the field holds null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_rapier")
    public static final Item block = null;
}
