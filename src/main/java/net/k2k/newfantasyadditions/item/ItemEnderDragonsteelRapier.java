/*
 * Registers a rare dragonsteel rapier, built on ItemBaseRapier, together with its inventory model.
 * initElements queues a supplier for an anonymous subclass, and Forge fills the static block field
 * that registerModels later reads. Rather than dealing its own bonus damage, onRapierHit returns a
 * number to ItemBaseRapier: 8 against three named dragon types, plus 8 when the dragon-breath
 * cloud fires. The cloud step also deals 8 directly to nearby living entities other than the
 * attacker and the target. The tooltip notes switch between short and full forms on the shift
 * flag.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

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
public class ItemEnderDragonsteelRapier extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge sets this field to the item registered under this name, and registerModels reads it
     * from here.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_rapier")
    public static final Item block = null;

    public ItemEnderDragonsteelRapier(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 457);
    }

    @Override
    public void initElements() {
        // Supplier only: the material and the item are built when the loader calls it. The
        // material has harvest level 5, 3000 uses, efficiency 11, damage 22 and enchantability 23.
        // The 22 and -1.6 after the name are passed on to ItemBaseRapier.
        elements.items.add(() -> new ItemBaseRapier(EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_RAPIER", 5, 3000, 11f, 22f, 23), "ender_dragonsteel_rapier", 22f, -1.6f) {

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key set is returned, so callers see just "sword"; the stored 5 is
                // dropped.
                HashMap<String, Integer> ret = new HashMap<>();
                ret.put("sword", 5);
                return ret.keySet();
            }

            @Override
            public EnumRarity func_77613_e(ItemStack stack) {
                return EnumRarity.RARE;
            }

            // Possible results are 0, 8 or 16. A dragon hit with a failed roll returns 8, a
            // non-dragon with a passing roll returns 8, and a dragon with a passing roll returns
            // 16.
            @Override
            protected float onRapierHit(ItemStack stack, EntityLivingBase probTarget, EntityLivingBase attacker) {

                World world = attacker.field_70170_p;
                float bonusToReturn = 0.0f;

                // A null registry name skips the dragon check and leaves the bonus at 0.
                ResourceLocation resource = EntityList.func_191301_a(probTarget);
                if (resource != null) {
                    String targetMobName = resource.toString();
                    if (targetMobName.equals("iceandfire:firedragon") || targetMobName.equals("iceandfire:icedragon") || targetMobName.equals("iceandfire:lightningdragon")) {
                        bonusToReturn += 8f;
                    }
                }

                // The cloud step needs field_72995_K to be false and the attacker's random float
                // to be below 0.4.
                if (!world.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4F) {
                    double ax = probTarget.field_70165_t;
                    double ay = probTarget.field_70163_u;
                    double az = probTarget.field_70161_v;
                    float radius = 3.0F;

                    // The cloud is placed at the target's position with radius 3, values 80 and
                    // -0.03, dragon-breath particles, and the attacker passed to func_184481_a. It
                    // carries a PotionEnderDragonFire effect of duration 1 and amplifier 0.
                    EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, ax, ay, az);
                    cloud.func_184483_a(radius);
                    cloud.func_184486_b(80);
                    cloud.func_184487_c(-0.03F);
                    cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                    cloud.func_184481_a(attacker);
                    cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                    world.func_72838_d(cloud);

                    // The cube spans 3 blocks each way from the target, 6 wide in total. It also
                    // reaches corners about 5.2 blocks away.
                    AxisAlignedBB area = new AxisAlignedBB(
                        ax - radius, ay - radius, az - radius,
                        ax + radius, ay + radius, az + radius
                    );

                    List<EntityLivingBase> affected = world.func_72872_a(EntityLivingBase.class, area);

                    for (EntityLivingBase entity : affected) {
                        // The target is skipped here, and its extra 8 is carried in the returned
                        // value below instead. The cloud is not a living entity, so it never
                        // appears in this list.
                        if (entity == attacker || entity == probTarget) {
                            continue;
                        }
                        entity.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                    }

                    // This 8 is added whenever the cloud fires, no matter how many entities were
                    // in range.
                    bonusToReturn += 8f;
                }

                return bonusToReturn;
            }

            @Override
            protected void addExtraNotes(ItemStack stack, World worldIn, List<String> list, boolean isShift) {
                // isShift picks the three _full keys; otherwise the three _short keys are used, in
                // the same order.
                if (isShift) {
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
                // Repair accepts the ender dragonsteel ingot item, or whatever the parent material
                // accepts.
                return repair.func_77973_b() == ItemEnderDragonsteelIngot.block || super.func_82789_a(toRepair, repair);
            }

        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Client-only binding of metadata 0 of the injected item to its inventory model.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_rapier", "inventory"));
    }
}
