/*
 * Registers an axe with the same hit effects as the mod's dragon weapons: 8 bonus damage against
 * three named dragon types and, on about 40% of server-side hits, a shrinking dragon-breath cloud
 * plus 8 damage in a 6-block cube around the target. initElements queues a supplier for the
 * private ItemAxeCustom and places it in a vanilla creative tab. Forge fills the block holder
 * after registration, and registerModels binds the inventory model through it. Repair accepts the
 * ender dragonsteel ingot held by its own holder.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.potion.PotionEnderDragonFire;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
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
public class ItemEnderDragonsteelAxe extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge fills this from the registry name once the item is registered; until then it is null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_axe")
    public static final Item block = null;

    public ItemEnderDragonsteelAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 446);
    }

    @Override
    public void initElements() {
        // The supplier delays construction, so the tool material is created only when the item is
        // actually built.
        elements.items.add(() -> new ItemAxeCustom().func_77655_b("ender_dragonsteel_axe").setRegistryName("ender_dragonsteel_axe").func_77637_a(CreativeTabs.field_78040_i));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_axe", "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe {

        protected ItemAxeCustom() {
            // Material values are harvest level 5, 3000 uses, efficiency 11, damage 27 and
            // enchantability 23. The axe itself is given damage 27 and attack speed -3.
            super(EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_AXE", 5, 3000, 11F, 27F, 23), 27F, -3f);
            // Declaring harvest level 5 for the axe tool class lets it mine blocks that require
            // axes up to that level.
            setHarvestLevel("axe", 5);
        }

        /**
         * Runs after a hit lands. It costs 1 durability and returns true on every path, without
         * calling ItemAxe's own hit handling.
         */
        @Override
        public boolean func_77644_a(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase attacker) {
            ResourceLocation key = EntityList.func_191301_a(entity);
            if (key != null) {
                String id = key.toString();
                if (id.equals("iceandfire:firedragon") || id.equals("iceandfire:icedragon") || id.equals("iceandfire:lightningdragon")) {
                    // The main hit has just set the hurt-immunity timer; clearing it lets the
                    // bonus 8 damage apply to these dragon types.
                    entity.field_70172_ad = 0;
                    entity.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                }
            }

            // Server only, and only when the roll is below 0.4, so about 40% of hits.
            if (!attacker.field_70170_p.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4f) {
                double posX = entity.field_70165_t;
                double posY = entity.field_70163_u;
                double posZ = entity.field_70161_v;
                float range = 3.0F;
                EntityAreaEffectCloud entityareaeffectcloud = new EntityAreaEffectCloud(attacker.field_70170_p, posX, posY, posZ);
                entityareaeffectcloud.func_184483_a(range);
                // Over 80 ticks at -0.03 per tick the radius falls from 3 to 0.6.
                entityareaeffectcloud.func_184486_b(80);
                entityareaeffectcloud.func_184487_c(-0.03f);
                entityareaeffectcloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                entityareaeffectcloud.func_184481_a(attacker);
                entityareaeffectcloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                attacker.field_70170_p.func_72838_d(entityareaeffectcloud);
                // A fixed 6x6x6 box centred on the target, independent of the cloud's shrinking
                // radius.
                AxisAlignedBB region = new AxisAlignedBB(posX - range, posY - range, posZ - range, posX + range, posY + range, posZ + range);
                List<EntityLivingBase> nearbyEntities = attacker.field_70170_p.func_72872_a(EntityLivingBase.class, region);

                for (EntityLivingBase nearbyEntity : nearbyEntities) {
                    if (nearbyEntity == attacker) {
                        continue;
                    }

                    // The target's timer is reset because it was just hit; other entities may
                    // still be shielded by their own timers.
                    if (nearbyEntity == entity) nearbyEntity.field_70172_ad = 0;
                    nearbyEntity.func_70097_a(DamageSource.func_76358_a(attacker), 8F);
                }
            }
            itemstack.func_77972_a(1, attacker);
            return true;
        }

        /**
         * Replaces the parent method by matching its signature. RARE tints the item name.
         */
        public EnumRarity func_77613_e(ItemStack itemstack) {
            return EnumRarity.RARE;
        }

        /**
         * Client-only tooltip: the parent's lines, then the two full descriptions from the
         * language file.
         */
        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
            super.func_77624_a(itemstack, world, list, flag);
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
        }

        @Override
        public boolean func_82789_a(ItemStack itemstack, ItemStack repair) {
            // Returns true for the ingot in that holder; any other item falls back to the
            // material's repair check.
            return repair.func_77973_b() == ItemEnderDragonsteelIngot.block ? true : super.func_82789_a(itemstack, repair);
        }
    }
}
