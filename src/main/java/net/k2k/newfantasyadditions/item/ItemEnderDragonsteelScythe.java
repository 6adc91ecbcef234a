/*
 * Registers a rare dragonsteel scythe, the nested ItemCustom over ItemBaseScythe, and its
 * inventory model. initElements queues a supplier for ItemCustom, and Forge then fills the static
 * block field that registerModels reads. onScytheHit returns extra damage to ItemBaseScythe: 8 for
 * three named dragon types, plus 8 when a dragon-breath cloud fires. The cloud step also deals 8
 * directly to other living entities in a 6-block cube around the target.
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
public class ItemEnderDragonsteelScythe extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Filled by Forge's ObjectHolder injection, and read by registerModels.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_scythe")
    public static final Item block = null;

    public ItemEnderDragonsteelScythe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 459);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_scythe", "inventory"));
    }

    public static class ItemCustom extends ItemBaseScythe {

        public ItemCustom() {
            // Material: harvest level 5, 3000 uses, efficiency 11, damage 44, enchantability 23.
            // The name, 44 and -3 are passed to ItemBaseScythe.
            super(EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_SCYTHE", 5, 3000, 11f, 44f, 23), "ender_dragonsteel_scythe", 44f, -3f); 
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.RARE;
        }

        @Override
        protected float onScytheHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
            World world = attacker.field_70170_p;
            float extraDamage = 0.0f; 
            // A null registry name skips the dragon bonus.
            ResourceLocation resource = EntityList.func_191301_a(target);
            if (resource != null) {
                String targetMobName = resource.toString();
                if (targetMobName.equals("iceandfire:firedragon") || targetMobName.equals("iceandfire:icedragon") || targetMobName.equals("iceandfire:lightningdragon")) {
                    extraDamage += 8f;
                }
            }
            // Unlike the other dragonsteel weapons, the 0.4 roll draws from field_77697_d rather
            // than the attacker's generator. field_72995_K must still be false.
            if (!world.field_72995_K && field_77697_d.nextFloat() < 0.4F) {
                double x = target.field_70165_t;
                double y = target.field_70163_u;
                double z = target.field_70161_v;
                float radius = 3.0F; 
                // Cloud at the target's position: radius 3, values 80 and -0.03, dragon-breath
                // particles, the attacker passed to func_184481_a, and one PotionEnderDragonFire
                // effect of duration 1, amplifier 0.
                EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(world, x, y, z);
                cloud.func_184483_a(radius);
                cloud.func_184486_b(80);
                cloud.func_184487_c(-0.03F); 
                cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                cloud.func_184481_a(attacker);
                cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                world.func_72838_d(cloud);
                // The cube extends 3 blocks each way, so its corners reach about 5.2 blocks from
                // the target.
                AxisAlignedBB area = new AxisAlignedBB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
                List<EntityLivingBase> affected = world.func_72872_a(EntityLivingBase.class, area);
                for (EntityLivingBase entity : affected) {
                    // The attacker and target are left out; the target's 8 travels in extraDamage
                    // instead.
                    if (entity != attacker && entity != target) { 
                        entity.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                    }
                }
                // This 8 is counted whenever the cloud fires, even if the loop hit nobody.
                extraDamage += 8f; 
            }
            return extraDamage;
        }

        @Override
        protected void addExtraNotes(ItemStack stack, World worldIn, List<String> list, boolean isShift) {
            // The suffix picks the long or short key variant for all three notes, keeping their
            // order fixed.
            String suffix = isShift ? "_full" : "_short";
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer" + suffix));
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath" + suffix));
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof" + suffix));
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Repair accepts the ender dragonsteel ingot item, or the parent material's repair
            // item.
            return repair.func_77973_b() == ItemEnderDragonsteelIngot.block || super.func_82789_a(toRepair, repair);
        }
    }

}
