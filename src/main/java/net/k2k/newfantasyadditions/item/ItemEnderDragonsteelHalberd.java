/*
 * Registers the halberd as a nested ItemBaseHalberd subclass through a supplier, with a static
 * holder that registerModels reads to bind the inventory model. The subclass hands its material,
 * name, 63 damage and -2.8 attack speed to the base constructor. It overrides rarity and repair,
 * and fills in two hooks: one for hit effects and one for extra tooltip notes. The hit hook adds 8
 * damage against three named dragon ids. On 40% of hits where the world's field_72995_K is false,
 * it spawns a PotionEnderDragonFire cloud and deals 8 damage to everything near the target except
 * the attacker.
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
public class ItemEnderDragonsteelHalberd extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge sets this final field to the registered item by id; until that happens it is null,
     * which registerModels cannot handle.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_halberd")
    public static final Item block = null;

    public ItemEnderDragonsteelHalberd(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 450);
    }

    @Override
    public void initElements() {
        // Each call of the supplier constructs a new ItemCustom.
        elements.items.add((Supplier<Item>) () -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_halberd", "inventory"));
    }

    public static class ItemCustom extends ItemBaseHalberd {

        public ItemCustom() {
            // The material takes harvest level 5, 3000 uses, efficiency 11, damage 63 and
            // enchantability 23. The 63 is passed again separately as the damage argument, so both
            // need changing together.
            super(
                    EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_HALBERD", 5, 3000, 11F, 63f, 23),
                    "ender_dragonsteel_halberd",
                    63f,   // damage
                    -2.8f  // attack speed
            );
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.RARE;
        }

        @Override
        protected void onHalberdHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
            // The attacker's world is read once and used for the side check, the cloud and the
            // entity query.
            final World world = attacker.field_70170_p;

            // Bonus vs Ice and Fire Dragons
            ResourceLocation entityId = EntityList.func_191301_a(target);
            // An entity without a registry id skips the bonus but can still trigger the breath
            // roll.
            if (entityId != null) {
                String registry = entityId.toString();
                if (registry.equals("iceandfire:firedragon") ||
                        registry.equals("iceandfire:icedragon") ||
                        registry.equals("iceandfire:lightningdragon")) {
                    // field_70172_ad is zeroed right before this extra damage call on the same
                    // target.
                    target.field_70172_ad = 0;
                    target.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                }
            }

            // Dragon breath chance 40%
            if (!world.field_72995_K && attacker.func_70681_au().nextFloat() < 0.40f) {
                double x = target.field_70165_t;
                double y = target.field_70163_u;
                double z = target.field_70161_v;

                float range = 3.0f;
                int duration = 80;
                float radius = 0.03f;

                // The cloud is centred on the target, with the attacker handed to func_184481_a
                // before the world receives it.
                EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, x, y, z);
                cloud.func_184483_a(range);
                cloud.func_184486_b(duration);
                cloud.func_184487_c(-radius);
                cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                cloud.func_184481_a(attacker);
                cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));

                world.func_72838_d(cloud);

                // With range 3, the box spans 6 blocks per axis around the target, so the target
                // is inside it and can take this 8 on top of the dragon bonus.
                AxisAlignedBB aabb = new AxisAlignedBB(
                        x - range, y - range, z - range,
                        x + range, y + range, z + range
                );

                List<EntityLivingBase> nearby = world.func_72872_a(EntityLivingBase.class, aabb);
                for (EntityLivingBase nearbyEntity : nearby) {
                    // Only the attacker is skipped; every other living entity in the box is hit.
                    if (nearbyEntity == attacker) continue;
                    if (nearbyEntity == target) nearbyEntity.field_70172_ad = 0;
                    nearbyEntity.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                }
            }
        }

				@Override
				protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean showSpoilers) {
						// showSpoilers selects between the _full and _short translation keys.
						// Either branch appends three lines in the order dragon slayer, dragon
						// breath, fireproof.
						if (showSpoilers) {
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
        // Repair with Ender Dragonsteel Ingots
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // True when the repair stack's item is exactly the ingot holder's value; otherwise the
            // base class's repair check decides.
            return repair.func_77973_b() == ItemEnderDragonsteelIngot.block || super.func_82789_a(toRepair, repair);
        }
    }
}
