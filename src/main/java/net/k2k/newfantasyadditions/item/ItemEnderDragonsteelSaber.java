/*
 * Registers a rare dragonsteel saber item, declared as the nested ItemCustom over ItemBaseSaber,
 * and binds its inventory model. initElements queues a supplier that constructs ItemCustom, and
 * Forge later fills the static block field that registerModels reads. onSaberHit returns extra
 * damage to ItemBaseSaber: 8 for three named dragon types, plus 8 when a roll below 0.4 spawns a
 * dragon-breath cloud with field_72995_K false. That cloud step also deals 8 to other living
 * entities in a 6-block cube around the target.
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
public class ItemEnderDragonsteelSaber extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge's ObjectHolder injection assigns the registered saber here, and registerModels reads
     * it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_saber")
    public static final Item block = null;

    public ItemEnderDragonsteelSaber(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 458);
    }

    @Override
    public void initElements() {
        // The supplier defers construction, so EnumHelper.addToolMaterial inside the ItemCustom
        // constructor runs only when the loader calls it.
        elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_saber", "inventory"));
    }

    /**
     * The subclass is named and static, so it can be built by the supplier above without an
     * enclosing instance.
     */
    public static class ItemCustom extends ItemBaseSaber {

        public ItemCustom() {
            // Material: harvest level 5, 3000 uses, efficiency 11, damage 24, enchantability 23.
            // The name, 24 and -2.4 go to ItemBaseSaber.
            super(EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_SABER", 5, 3000, 11f, 24f, 23), "ender_dragonsteel_saber", 24f, -2.4f);
            // The creative tab is set after super returns, because the call must follow the super
            // constructor.
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.RARE;
        }

        @Override
        protected float onSaberHit(ItemStack stack, EntityLivingBase probTarget, EntityLivingBase attacker) {

            World world = attacker.field_70170_p;
            float bonusToReturn = 0.0f;

            // A null name from the lookup leaves the dragon bonus out.
            ResourceLocation resource = EntityList.func_191301_a(probTarget);
            if (resource != null) {
                String targetMobName = resource.toString();
                if (targetMobName.equals("iceandfire:firedragon") || targetMobName.equals("iceandfire:icedragon") || targetMobName.equals("iceandfire:lightningdragon")) {
                    bonusToReturn += 8f;
                }
            }

            // Runs on field_72995_K being false and the attacker's random float being below 0.4.
            if (!world.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4F) {
                float radius = 3.0F;
                // Radius 3, values 80 and -0.03, dragon-breath particles, the attacker set through
                // func_184481_a, and a PotionEnderDragonFire effect of duration 1, amplifier 0.
                EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, probTarget.field_70165_t, probTarget.field_70163_u, probTarget.field_70161_v);
                cloud.func_184483_a(radius);
                cloud.func_184486_b(80);
                cloud.func_184487_c(-0.03F);
                cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                cloud.func_184481_a(attacker);
                cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                world.func_72838_d(cloud);

                // The box is built from the target's live coordinates rather than saved copies.
                // For a target at (0, 70, 0) it runs from (-3, 67, -3) to (3, 73, 3).
                AxisAlignedBB area = new AxisAlignedBB(probTarget.field_70165_t - radius, probTarget.field_70163_u - radius, probTarget.field_70161_v - radius,
                        probTarget.field_70165_t + radius, probTarget.field_70163_u + radius, probTarget.field_70161_v + radius);

                List<EntityLivingBase> affected = world.func_72872_a(EntityLivingBase.class, area);

                for (EntityLivingBase entity : affected) {
                    // The attacker and target are excluded, and the target's 8 comes back through
                    // the return value. The cloud is not an EntityLivingBase, so it is not
                    // matched.
                    if (entity == attacker || entity == probTarget) {
                        continue;
                    }
                    entity.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                }

                // This 8 is counted once per fired cloud, even when no other entity was in range.
                bonusToReturn += 8f;
            }

            return bonusToReturn;
        }

        @Override
        protected void addExtraNotes(ItemStack stack, World worldIn, List<String> list, boolean isShift) {
            // The shift flag chooses full or short text for the same three notes.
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
            // Repair accepts the ender dragonsteel ingot item, or the parent material's repair
            // item.
            return repair.func_77973_b() == ItemEnderDragonsteelIngot.block || super.func_82789_a(toRepair, repair);
        }
    }
}
