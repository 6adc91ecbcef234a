/*
 * Registers a battle axe with the same dragon bonus and 40% server-side dragon-breath burst as the
 * mod's other dragon weapons, but with higher attack damage. It is listed in the mod's Spartan
 * Weaponry tab. Its tooltip switches between short and full descriptions depending on whether
 * Shift is held. Unlike the plain copies of this hit logic, the hit handler ends by delegating to
 * ItemAxe's own hit handling, which then decides the durability cost and the return value. Forge
 * fills the block holder after registration, and registerModels uses it to bind the inventory
 * model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.k2k.newfantasyadditions.potion.PotionEnderDragonFire;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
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
public class ItemEnderDragonsteelBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Injected by Forge from the registry name after registration; null before then.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_battle_axe")
    public static final Item block = null;

    public ItemEnderDragonsteelBattleAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 447);
    }

    @Override
    public void initElements() {
        // Construction is deferred until the supplier runs, and the item goes into the mod's
        // Spartan Weaponry creative tab.
        elements.items.add(() -> new ItemAxeCustom().func_77655_b("ender_dragonsteel_battle_axe").setRegistryName("ender_dragonsteel_battle_axe").func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_battle_axe", "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe {

        protected ItemAxeCustom() {
            // Same material as the dragonsteel axe except for damage: the material and the axe
            // both get 44. Attack speed stays at -3.
            super(EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_BATTLE_AXE", 5, 3000, 11F, 44F, 23), 44F, -3f);
            // Harvest level 5 for the axe tool class, so it can mine blocks needing axes up to
            // that level.
            setHarvestLevel("axe", 5);
        }

        @Override
        public boolean func_77644_a(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase attacker) {
            ResourceLocation key = EntityList.func_191301_a(entity);
            if (key != null) {
                String id = key.toString();
                // Compares the full registry key, so only these three exact ids from that
                // namespace get the bonus.
                if (id.equals("iceandfire:firedragon") || id.equals("iceandfire:icedragon") || id.equals("iceandfire:lightningdragon")) {
                    // Clears the hurt timer that the main hit just set, so the bonus 8 damage is
                    // not absorbed by it.
                    entity.field_70172_ad = 0;
                    entity.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                }
            }

            // Runs only on the server and only on a roll below 0.4, so about 40% of hits.
            if (!attacker.field_70170_p.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4f) {
                double posX = entity.field_70165_t;
                double posY = entity.field_70163_u;
                double posZ = entity.field_70161_v;
                float range = 3.0F;
                EntityAreaEffectCloud entityareaeffectcloud = new EntityAreaEffectCloud(attacker.field_70170_p, posX, posY, posZ);
                entityareaeffectcloud.func_184483_a(range);
                // With 80 ticks and -0.03 per tick, the radius shrinks from 3 to 0.6.
                entityareaeffectcloud.func_184486_b(80);
                entityareaeffectcloud.func_184487_c(-0.03f);
                entityareaeffectcloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                entityareaeffectcloud.func_184481_a(attacker);
                entityareaeffectcloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                attacker.field_70170_p.func_72838_d(entityareaeffectcloud);
                // The box extends 3 blocks each way from the target, 6 on a side, and ignores the
                // cloud's later radius.
                AxisAlignedBB region = new AxisAlignedBB(posX - range, posY - range, posZ - range, posX + range, posY + range, posZ + range);
                List<EntityLivingBase> nearbyEntities = attacker.field_70170_p.func_72872_a(EntityLivingBase.class, region);

                for (EntityLivingBase nearbyEntity : nearbyEntities) {
                    if (nearbyEntity == attacker) {
                        continue;
                    }

                    // Only the struck target has its timer reset; other entities in the box may
                    // resist the 8 damage through their own timers.
                    if (nearbyEntity == entity) nearbyEntity.field_70172_ad = 0;
                    nearbyEntity.func_70097_a(DamageSource.func_76358_a(attacker), 8F);
                }
            }
            // Defers to ItemAxe for durability loss and the return value, rather than charging 1
            // durability directly.
            return super.func_77644_a(itemstack, entity, attacker);
        }

        /**
         * Matches the parent's signature, so it replaces the rarity and tints the item name as
         * RARE.
         */
        public EnumRarity func_77613_e(ItemStack itemstack) {
            return EnumRarity.RARE;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
            super.func_77624_a(itemstack, world, list, flag);
            // Shift is checked each time the tooltip is built, so the lines switch as soon as the
            // key is pressed or released.
            boolean isShift = GuiScreen.func_146272_n();
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));

            // Held Shift shows the full descriptions; otherwise the short ones are shown. Both
            // forms list the same three properties in the same order.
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
        public boolean func_82789_a(ItemStack itemstack, ItemStack repair) {
            // The ender dragonsteel ingot repairs it; any other item defers to the material's
            // normal rule.
            return repair.func_77973_b() == ItemEnderDragonsteelIngot.block ? true : super.func_82789_a(itemstack, repair);
        }
    }
}
