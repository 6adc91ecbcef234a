/*
 * Adds an ender dragonsteel hammer item and binds its inventory model on the client. initElements
 * registers a supplier that builds an anonymous ItemBaseHammer subclass in
 * TabNewFantasySpartanWeaponry, with its own rarity, tool classes, tooltip notes and repair rule.
 * On a hit, onHammerHit deals an extra 8.0 damage to the three iceandfire dragon ids. Then, on a
 * 40% roll while world.field_72995_K is false, it spawns a dragon-breath cloud at the target and
 * deals 8.0 to each living entity in a cube around the target except the attacker. registerModels
 * reads the injected block field, so it depends on that injection having happened.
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
public class ItemEnderDragonsteelHammer extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge fills this through ObjectHolder injection once an item with this registry name is
     * registered; until then it is null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_hammer")
    public static final Item block = null;

    public ItemEnderDragonsteelHammer(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 451);
    }

    @Override
    public void initElements() {
        // Each call of this supplier builds a new item and a new tool material: harvest level 5,
        // 3000 uses, efficiency 11.0, damage 43.0, enchantability 23. The 43.0F and -3.2F go to
        // the ItemBaseHammer constructor.
        elements.items.add((Supplier<Item>) () -> new ItemBaseHammer(
                EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_HAMMER", 5, 3000, 11.0F, 43.0F, 23),
                "ender_dragonsteel_hammer", 43.0F, -3.2F) {

            @Override
            public EnumRarity func_77613_e(ItemStack stack) {
                return EnumRarity.RARE;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key set is returned, so the level 5 stored as the value is dropped and
                // callers see just {"pickaxe"}.
                HashMap<String, Integer> ret = new HashMap<String, Integer>();
                ret.put("pickaxe", 5);
                return ret.keySet();
            }

            @Override
            protected void onHammerHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {

                World world = attacker.field_70170_p;

                // A null key skips the dragon bonus, but the cloud roll below still runs.
                ResourceLocation key = EntityList.func_191301_a(target);
                if (key != null) {
                    String id = key.toString();

                    // The match is on the exact full id string, so any other entity id gets no
                    // bonus here.
                    if (
                            id.equals("iceandfire:firedragon") ||
                                    id.equals("iceandfire:icedragon") ||
                                    id.equals("iceandfire:lightningdragon")
                    ) {
                        // The field is cleared on the target just before the bonus damage call,
                        // and nothing runs between the two lines.
                        target.field_70172_ad = 0;
                        target.func_70097_a(
                                DamageSource.func_76358_a(attacker),
                                8.0F
                        );
                    }
                }

                // The roll is independent of the dragon check, so a dragon can take both the bonus
                // and the sweep. For example, nextFloat() of 0.39 passes and 0.40 fails.
                if (!world.field_72995_K && attacker.func_70681_au().nextFloat() < 0.40f) {

                    float radius = 3.0f;

                    EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world,
                            target.field_70165_t,
                            target.field_70163_u,
                            target.field_70161_v
                    );

                    // The cloud uses the same 3.0 radius as the sweep box, with 80 and -0.03F
                    // passed as shown and dragon-breath particles.
                    cloud.func_184483_a(radius);
                    cloud.func_184486_b(80);
                    cloud.func_184487_c(-0.03F);
                    cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);

                    cloud.func_184481_a(attacker);
                    // The cloud carries PotionEnderDragonFire with duration 1 and amplifier 0.
                    cloud.func_184496_a(new PotionEffect(
                            PotionEnderDragonFire.potion, 1, 0
                    ));

                    // The cloud is spawned before the sweep, and the sweep's 8.0 damage is dealt
                    // directly rather than through the cloud.
                    world.func_72838_d(cloud);

                    // The box is a cube 6 blocks on a side centred on the target. A target at (10,
                    // 64, -5) gives (7, 61, -8) to (13, 67, -2).
                    AxisAlignedBB aabb = new AxisAlignedBB(
                            target.field_70165_t - radius,
                            target.field_70163_u - radius,
                            target.field_70161_v - radius,
                            target.field_70165_t + radius,
                            target.field_70163_u + radius,
                            target.field_70161_v + radius
                    );

                    List<EntityLivingBase> entities =
                            world.func_72872_a(EntityLivingBase.class, aabb);

                    for (EntityLivingBase e : entities) {

                        // The attacker is skipped even when standing inside the box.
                        if (e == attacker) continue;

                        // Only the target has the field cleared again, so its sweep damage call
                        // comes right after the dragon bonus call within the same hit. Other
                        // entities keep their current value.
                        if (e == target) e.field_70172_ad = 0;
                        e.func_70097_a(
                                DamageSource.func_76358_a(attacker),
                                8.0F
                        );
                    }
                }
            }

            @Override
            protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean shift) {
                // With shift, the three full tooltip keys are added; otherwise the three short
                // keys, in the same order.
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
                // A stack whose func_77973_b is the ender dragonsteel ingot counts as a repair
                // material; anything else is decided by the superclass.
                return repair.func_77973_b() == ItemEnderDragonsteelIngot.block || super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_hammer", "inventory")
        );
    }
}
