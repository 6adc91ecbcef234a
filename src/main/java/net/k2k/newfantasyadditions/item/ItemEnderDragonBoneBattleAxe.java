/*
 * Defines a battle axe as mod element 430, an ItemAxe subclass over its own EnumHelper material
 * (level 4, 2000 uses, efficiency 10, damage 18, enchantability 22) with axe harvest level 4. On
 * each hit it adds 8 damage to three Ice and Fire dragon entity types, and, on the server side
 * with a 40% chance, spawns a dragon-breath cloud carrying PotionEnderDragonFire at the target and
 * deals 8 damage to every other living entity in a cube around it before the ItemAxe hit logic
 * runs. The client tooltip shows a short or full description depending on Shift, and repair
 * accepts the Ice and Fire dragon bone item when it exists. initElements names, registers and tabs
 * the item; registerModels binds the injected block field to its model.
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
public class ItemEnderDragonBoneBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_battle_axe")
    public static final Item block = null;

    public ItemEnderDragonBoneBattleAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 430);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> {
            // The registry name set here must equal the ObjectHolder id, or block stays null and
            // registerModels binds nothing.
            Item item = new ItemAxeCustom()
                    .func_77655_b("ender_dragon_bone_battle_axe")
                    .setRegistryName("ender_dragon_bone_battle_axe")
                    .func_77637_a(TabNewFantasySpartanWeaponry.tab);
            return item;
        });
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_battle_axe", "inventory"));
    }

    /**
     * Private because only the supplier in initElements constructs it.
     */
    private static class ItemAxeCustom extends ItemAxe {

        protected ItemAxeCustom() {
            // 18.0F and -3.0F go to the ItemAxe constructor in addition to the 18.0F damage inside
            // the material.
            super(
                EnumHelper.addToolMaterial("ENDER_DRAGON_BONE_BATTLE_AXE", 4, 2000, 10.0F, 18.0F, 22),
                18.0F,
                -3.0F
            );
            // Sets the axe harvest level explicitly to 4, the same level the material carries.
            this.setHarvestLevel("axe", 4);
        }

        @Override
        public boolean func_77644_a(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
            // Null-safe entity key
            ResourceLocation key = EntityList.func_191301_a(target);
            if (key != null) {
                String id = key.toString();
                // Compared as full namespaced strings, so dragons from other mods or other Ice and
                // Fire entities get no bonus.
                if (id.equals("iceandfire:firedragon") || id.equals("iceandfire:icedragon") || id.equals("iceandfire:lightningdragon")) {
                    // field_70172_ad is zeroed right before the bonus 8 damage so that the extra
                    // func_70097_a call is applied on the same hit.
                    target.field_70172_ad = 0;
                    target.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                }
            }

            // Skipped whenever field_72995_K is true for the attacker's world; otherwise nextFloat
            // below 0.4 triggers it, e.g. 0.39 spawns the cloud and 0.40 does not.
            if (!attacker.field_70170_p.field_72995_K && attacker.func_70681_au().nextFloat() < 0.4F) {
                double cx = target.field_70165_t;
                double cy = target.field_70163_u;
                double cz = target.field_70161_v;
                float radius = 3.0F;

                // The cloud is created at the target's position; radius 3, 80, -0.03, the particle
                // type and the attacker as owner are set before it is added to the world.
                EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(attacker.field_70170_p, cx, cy, cz);
                cloud.func_184483_a(radius);
                cloud.func_184486_b(80);
                cloud.func_184487_c(-0.03F);
                cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                cloud.func_184481_a(attacker);
                // The potion effect has duration 1 and amplifier 0; the cloud applies it to
                // entities inside it.
                cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                attacker.field_70170_p.func_72838_d(cloud);

                // An axis-aligned cube of side 6 centred on the target, not a sphere: a target at
                // 10, 64, 10 gives bounds 7 to 13, 61 to 67, 7 to 13, so an entity near a corner
                // about 5.2 blocks away is still hit.
                AxisAlignedBB aabb = new AxisAlignedBB(
                    cx - radius, cy - radius, cz - radius,
                    cx + radius, cy + radius, cz + radius
                );
                List<EntityLivingBase> affected = attacker.field_70170_p.func_72872_a(EntityLivingBase.class, aabb);
                for (EntityLivingBase e : affected) {
                    // The attacker is skipped so it never damages itself; the target is not
                    // skipped and gets its field_70172_ad zeroed again, so it can take this 8 as
                    // well as the dragon bonus.
                    if (e == attacker) continue;
                    if (e == target) e.field_70172_ad = 0;
                    e.func_70097_a(DamageSource.func_76358_a(attacker), 8.0F);
                }
            }

            // Called last, so the ItemAxe hit handling runs after the bonus and splash damage.
            return super.func_77644_a(stack, target, attacker);
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
            super.func_77624_a(stack, worldIn, list, flagIn);
            // Shift is read once, so the chosen pair of lines matches the key state when the
            // tooltip is built.
            boolean isShift = GuiScreen.func_146272_n();
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
            if (isShift) {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
            } else {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Looked up by name on each call; when no item is registered under
            // iceandfire:dragonbone the lookup yields null and the check falls through to ItemAxe.
            Item dragonsBone = Item.func_111206_d("iceandfire:dragonbone");
            // Only the item from func_77973_b is compared, so any metadata or NBT of the bone
            // stack is ignored.
            if (dragonsBone != null && repair.func_77973_b() == dragonsBone) {
                return true;
            }
            return super.func_82789_a(toRepair, repair);
        }
    }
}
