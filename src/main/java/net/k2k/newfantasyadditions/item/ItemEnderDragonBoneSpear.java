/*
 * Registers an ender dragon bone spear, an anonymous ItemBaseSpear subclass, and binds its
 * inventory model. Unlike the other weapons, onSpearHit returns nothing and applies its extras as
 * separate damage calls. A hit on one of three iceandfire dragon ids deals an extra 8 directly. A
 * 40% roll, gated by the world's field_72995_K flag, spawns a dragon-breath cloud and deals 8 to
 * every living entity in a ±3 cube except the attacker. The struck target is included in that
 * sweep, so it can take two extra hits.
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
public class ItemEnderDragonBoneSpear extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemEnderDragonBoneSpear(ElementsNewFantasyAdditionsMod instance) {
        // 441 is passed to ModElement as given.
        super(instance, 441);
    }

    @Override
    public void initElements() {
        // Each supplier call builds a new material with harvest level 4, 2000 uses, efficiency 10,
        // damage 13 and enchantability 22. The chained func_77637_a return is what gets added.
        elements.items.add(
            (Supplier<Item>) () -> new ItemBaseSpear(
                EnumHelper.addToolMaterial("ENDER_DRAGON_BONE_SPEAR", 4, 2000, 10f, 13, 22),
                "ender_dragon_bone_spear",
                13,
                -2.6F
            ) {
                public Set<String> getToolClasses(ItemStack stack) {
                    // Only the key set is returned, so the stored 4 is lost and the result is
                    // always {"sword"}.
                    HashMap<String, Integer> ret = new HashMap<>();
                    ret.put("sword", 4);
                    return ret.keySet();
                }

                @Override
                protected void onSpearHit(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase attacker) {
                    // Dragon bonus
                    ResourceLocation key = EntityList.func_191301_a(entity);
                    if (key != null) {
                        String id = key.toString();
                        if (id.equals("iceandfire:firedragon") || id.equals("iceandfire:icedragon") || id.equals("iceandfire:lightningdragon")) {
                            // field_70172_ad is cleared on the target immediately before the extra
                            // 8-point call, which is issued right after the base hit.
                            entity.field_70172_ad = 0;
                            entity.func_70097_a(DamageSource.func_76358_a(attacker), 8.0f);
                        }
                    }

                    // This early return ends the method when the flag is true or the roll is 0.4
                    // or above, so the cloud and sweep run on 40% of eligible hits.
                    if (attacker.field_70170_p.field_72995_K || attacker.func_70681_au().nextFloat() >= 0.4f) return;

                    double cx = entity.field_70165_t;
                    double cy = entity.field_70163_u;
                    double cz = entity.field_70161_v;
                    float radius = 3.0f;

                    // The cloud is placed at the target position captured above; its setters all
                    // run before it is spawned, so their order here does not matter.
                    EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(attacker.field_70170_p, cx, cy, cz);
                    cloud.func_184483_a(radius);
                    cloud.func_184487_c(-0.03f);
                    cloud.func_184486_b(80);
                    cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                    cloud.func_184481_a(attacker);
                    cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                    attacker.field_70170_p.func_72838_d(cloud);

                    // The box is the target position ±3; a target at (1, 64, 1) gives (-2, 61, -2)
                    // to (4, 67, 4).
                    AxisAlignedBB aabb = new AxisAlignedBB(cx - radius, cy - radius, cz - radius, cx + radius, cy + radius, cz + radius);
                    List<EntityLivingBase> affected = attacker.field_70170_p.func_72872_a(EntityLivingBase.class, aabb);

                    for (EntityLivingBase e : affected) {
                        // Only the attacker is skipped here; the target stays in the loop.
                        if (e == attacker) continue;
                        // field_70172_ad is cleared again just before the target's sweep damage. A
                        // dragon target on a proc therefore receives three damage calls: the base
                        // hit, the dragon 8 and the sweep 8.
                        if (e == entity) e.field_70172_ad = 0;
                        // Every non-attacker in the box, the target included, takes a flat 8 tied
                        // to the attacker.
                        e.func_70097_a(DamageSource.func_76358_a(attacker), 8.0f);
                    }
                }

                @Override
                protected void addExtraNotes(ItemStack itemstack, World world, List<String> list, boolean b) {
                    // b chooses the full or short keys; two lines are added either way.
                    if (b) {
                        list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                        list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
                    } else {
                        list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
                        list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
                    }
                }

                @Override
                public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                    Item dragonBone = Item.func_111206_d("iceandfire:dragonbone");
                    // The OR gives the same result as the ternary used in the sibling weapons:
                    // true for the resolved dragon bone item, otherwise the base rule.
                    return (dragonBone != null && repair.func_77973_b() == dragonBone) || super.func_82789_a(toRepair, repair);
                }
            }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Only metadata 0 is mapped, to the spear's inventory variant.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_spear", "inventory"));
    }

    /**
     * Forge injects the registered spear here; registerModels reads it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_spear")
    public static final Item block = null;
}
