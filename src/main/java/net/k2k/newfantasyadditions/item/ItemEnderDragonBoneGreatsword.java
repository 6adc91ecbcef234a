/*
 * Registers a sword-based greatsword that hits harder and swings faster than a plain modifier
 * setup would suggest from its material. It adds 8 damage against three specific dragon entity
 * ids. On about 40% of server-side hits, it drops a dragon-breath cloud at the target and damages
 * every living entity in a cube around it except the wielder. The item is created lazily by the
 * supplier in initElements. Forge later injects it into block, and registerModels uses that field
 * to bind the inventory model.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.k2k.newfantasyadditions.potion.PotionEnderDragonFire;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityAreaEffectCloud;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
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
public class ItemEnderDragonBoneGreatsword extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * This stays null until Forge injects the registered item, so any use before registration,
     * including model binding, sees null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_greatsword")
    public static final Item block = null;
    public ItemEnderDragonBoneGreatsword(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 432);
    }


    @Override
    public void initElements() {
        // The material sets harvest level 4, 2000 uses, efficiency 10, damage 20 and
        // enchantability 22. The overridden modifier method below decides what attack stats the
        // holder actually gets.
        elements.items.add(() -> ((Item) new ItemSword(EnumHelper.addToolMaterial("ENDER_DRAGON_BONE_GREATSWORD", 4, 2000, 10f, 20f, 22)) {
            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
            {
                Multimap<String, AttributeModifier> multimap = HashMultimap.create();

                // Only the main hand carries the modifiers, and any other slot returns the empty
                // map.
                if (slot == EntityEquipmentSlot.MAINHAND)
                {
                    // Both modifiers are additive (operation 0) under Item's shared weapon UUIDs.
                    // For a player, damage becomes 1 + 20 = 21, and attack speed becomes 4 - 2.6 =
                    // 1.4 attacks per second.
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(Item.field_111210_e, "Weapon modifier", 20.0D, 0));
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(Item.field_185050_h, "Weapon modifier", -2.6D, 0));
                }

                return multimap;
            }

            @Override
            public boolean func_77644_a(ItemStack stack, EntityLivingBase entity, EntityLivingBase sourceentity) {
                ResourceLocation entityName = EntityList.func_191301_a(entity);
                // An entity with no registered id yields null, so it never gets the dragon bonus.
                if (entityName != null){
                    String idString = entityName.toString();
                    if (idString.equals("iceandfire:firedragon") || idString.equals("iceandfire:icedragon") || idString.equals("iceandfire:lightningdragon")) {
                        // Clearing the hurt-resistance timer that the swing just started lets this
                        // second 8 damage apply in the same tick.
                        entity.field_70172_ad = 0;
                        entity.func_70097_a(DamageSource.func_76358_a(sourceentity), 8);
                    }
                }

                // This branch runs only in the server world, so clients never spawn a duplicate
                // cloud or deal damage.
                if(!sourceentity.field_70170_p.field_72995_K){
                    float chance = 0.4f;

                    // The attacker's random source gives a value in [0, 1), and values below 0.4
                    // trigger the breath.
                    if (sourceentity.func_70681_au().nextFloat() < chance) {
                        double x = entity.field_70165_t;
                        double y = entity.field_70163_u;
                        double z = entity.field_70161_v;

                        float radius = 3.0F;
                        // 80 ticks is 4 seconds. With the -0.03 per-tick change set below, the
                        // radius falls from 3 to 0.6 by the end.
                        int durationTicks = 80;
                        int effectDuration = 1;


                        EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(sourceentity.field_70170_p, x, y, z);
                        cloud.func_184483_a(radius);
                        cloud.func_184486_b(durationTicks);
                        cloud.func_184487_c(-0.03F);
                        cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                        cloud.func_184481_a(sourceentity);

                        // The cloud carries the ender-dragon-fire effect for 1 tick at amplifier
                        // 0.
                        cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, effectDuration, 0));

                        // The box spans 3 blocks each way from the target, giving a cube 6 blocks
                        // wide rather than a sphere.
                        AxisAlignedBB aab = new AxisAlignedBB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
                        sourceentity.field_70170_p.func_72838_d(cloud);

                        List nearby = sourceentity.field_70170_p.func_72872_a(EntityLivingBase.class, aab);

                        for (EntityLivingBase e : (List<EntityLivingBase>) nearby) {
                            // The wielder is excluded, so standing inside the blast never hurts
                            // the attacker.
                            if (e == sourceentity) continue;

                            // The target's timer is cleared again so this 8 is not blocked by the
                            // hit just dealt. Bystanders are not reset, so a bystander hurt
                            // recently may take reduced or no damage.
                            if (e == entity) e.field_70172_ad = 0;
                            e.func_70097_a(DamageSource.func_76358_a(sourceentity), 8.0f);
                        }
                    }
                }

                // Durability drops by 1 on every hit, regardless of the proc.
                stack.func_77972_a(1, sourceentity);
                return true;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // The map exists only for its key set, so the caller receives {"sword"} without
                // the 4.
                HashMap<String, Integer> ret = new HashMap<>();
                ret.put("sword", 4);
                return ret.keySet();
            }

            @Override
            @SideOnly(Side.CLIENT)
            public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
                super.func_77624_a(stack, worldIn, list, flagIn);

                // The shift state at tooltip time chooses between the two full lines and the two
                // short lines.
                boolean shift = GuiScreen.func_146272_n();
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
                if(shift) {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
                } else{
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
                }
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // A missing dragonbone item gives null, and then the material's own repair check
                // decides.
                Item dragonsBone = Item.func_111206_d("iceandfire:dragonbone");
                // Because && binds first, this reads as (is that dragonbone item) or (superclass
                // accepts).
                return dragonsBone != null && (repair.func_77973_b() == dragonsBone) || super.func_82789_a(toRepair, repair);
            }
        }).func_77655_b("ender_dragon_bone_greatsword").setRegistryName("ender_dragon_bone_greatsword").func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Maps metadata 0 of the injected item to the inventory model, and it needs block already
        // filled.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_greatsword", "inventory"));
    }
}
