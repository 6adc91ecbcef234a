/*
 * Adds an ender dragonsteel mace built on BaseItemMace and binds its inventory model on the
 * client. initElements makes one tool material and registers a supplier for an anonymous subclass
 * placed in TabNewFantasySpartanWeaponry. onMaceHit deals an extra 8.0 to the three iceandfire
 * dragon ids. Then, on a 40% roll while the attacker's world has field_72995_K false, it spawns a
 * dragon-breath cloud and deals 8.0 to each living entity in a cube around the target except the
 * attacker. The tooltip adds an undead damage line ahead of the dragon lines.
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
public class ItemEnderDragonsteelMace extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_mace")
    public static final Item block = null;

    public ItemEnderDragonsteelMace(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 455);
    }

    @Override
    public void initElements() {

        // The material is created once per initElements call, outside the supplier, so repeated
        // supplier calls reuse it. Its values are harvest level 5, 3000 uses, efficiency 11.0,
        // damage 42.0 and enchantability 23.
        Item.ToolMaterial material =
                EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_MACE", 5, 3000, 11.0F, 42.0F, 23);

        // Each supplier call builds a new mace object. 42.0F, -2.8F and 1.0F are passed to the
        // BaseItemMace constructor as shown.
        elements.items.add((Supplier<Item>) () -> new BaseItemMace(
                material,
                "ender_dragonsteel_mace",
                42.0F,
                -2.8F,
                1.0F
        ) {

            @Override
            public EnumRarity func_77613_e(ItemStack stack) {
                return EnumRarity.RARE;
            }

            @Override
            protected void onMaceHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {

                // A null key skips only the dragon bonus; the cloud roll still runs.
                ResourceLocation key = EntityList.func_191301_a(target);
                if (key != null) {
                    String id = key.toString();

                    if (
                            id.equals("iceandfire:firedragon") ||
                                    id.equals("iceandfire:icedragon") ||
                                    id.equals("iceandfire:lightningdragon")
                    ) {
                        // The target's field is cleared just before the bonus damage call, and
                        // only for the three dragon ids.
                        target.field_70172_ad = 0;
                        target.func_70097_a(
                                DamageSource.func_76358_a(attacker),
                                8.0F
                        );
                    }
                }

                // The world is read from the attacker each time rather than stored in a local. For
                // example, a nextFloat() of 0.12 spawns the cloud and 0.73 does not.
                if (!attacker.field_70170_p.field_72995_K && attacker.func_70681_au().nextFloat() < 0.40f) {

                    double cx = target.field_70165_t;
                    double cy = target.field_70163_u;
                    double cz = target.field_70161_v;
                    float radius = 3.0f;

                    // The cloud is set up like the other dragonsteel weapons: 3.0 radius, 80 and
                    // -0.03F as shown, dragon-breath particles, the attacker, and
                    // PotionEnderDragonFire with duration 1 and amplifier 0.
                    EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(attacker.field_70170_p, cx, cy, cz);
                    cloud.func_184483_a(radius);
                    cloud.func_184486_b(80);
                    cloud.func_184487_c(-0.03F);
                    cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);

                    cloud.func_184481_a(attacker);
                    cloud.func_184496_a(new PotionEffect(
                            PotionEnderDragonFire.potion, 1, 0
                    ));

                    // The cloud is spawned before the sweep, and the sweep's damage does not
                    // depend on it.
                    attacker.field_70170_p.func_72838_d(cloud);

                    // The box is a cube 6 blocks on a side around the target. A target at (100,
                    // 64, 20) gives (97, 61, 17) to (103, 67, 23).
                    AxisAlignedBB aabb = new AxisAlignedBB(
                            cx - radius,
                            cy - radius,
                            cz - radius,
                            cx + radius,
                            cy + radius,
                            cz + radius
                    );

                    List<EntityLivingBase> affected =
                            attacker.field_70170_p.func_72872_a(EntityLivingBase.class, aabb);

                    for (EntityLivingBase e : affected) {

                        // The attacker is never hit by its own sweep.
                        if (e == attacker) continue;

                        // Only the target has the field cleared again, so its sweep damage call
                        // can follow the dragon bonus call in the same hit. A dragon in range can
                        // therefore take 8.0 twice from this method.
                        if (e == target) e.field_70172_ad = 0;
                        e.func_70097_a(
                                DamageSource.func_76358_a(attacker),
                                8.0F
                        );
                    }
                }
            }

            @Override
            protected void addExtraNotes(
                    ItemStack stack,
                    World world,
                    List<String> list,
                    boolean shift
            ) {
                // With shift, the four full keys are added; otherwise the four short keys. Both
                // start with the undead damage line.
                if (shift) {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                } else {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
                }
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // The ender dragonsteel ingot repairs the mace; other stacks fall through to the
                // superclass check.
                return repair.func_77973_b() == ItemEnderDragonsteelIngot.block
                        || super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // This reads the injected block field, so it depends on Forge having filled it before
        // model registration.
        ModelLoader.setCustomModelResourceLocation(
                block,
                0,
                new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_mace", "inventory")
        );
    }
}
