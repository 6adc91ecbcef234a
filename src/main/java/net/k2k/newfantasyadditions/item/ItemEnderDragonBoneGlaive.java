/*
 * Registers a sword-based glaive whose main-hand attack stats come from fixed modifiers rather
 * than its tool material. Hits on three named dragon entity ids deal 8 extra damage. On about 40%
 * of server-side hits, it spawns a shrinking dragon-breath cloud at the target and deals 8 damage
 * to every living entity nearby except the wielder. initElements queues a supplier that builds the
 * item. The object holder then injects the registered item into block, which registerModels needs
 * in order to bind the inventory model.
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
public class ItemEnderDragonBoneGlaive extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge's object-holder injection fills this with the registered item, and it stays null until
     * then, so registerModels must run after item registration.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragon_bone_glaive")
    public static final Item block = null;
    public ItemEnderDragonBoneGlaive(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 431);
    }


    @Override
    public void initElements() {
        // The item is built only when the supplier is called. The material gives harvest level 4,
        // 2000 uses, efficiency 10, damage 16 and enchantability 22, but the displayed attack
        // stats come from the overridden modifiers below.
        elements.items.add(() -> ((Item) new ItemSword(EnumHelper.addToolMaterial("ENDER_DRAGON_BONE_GLAIVE", 4, 2000, 10f, 16f, 22)) {
            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
            {
                Multimap<String, AttributeModifier> multimap = HashMultimap.create();

                // Any slot other than the main hand gets the empty map, so holding the glaive in
                // the off-hand changes no attributes.
                if (slot == EntityEquipmentSlot.MAINHAND)
                {
                    // Both modifiers use operation 0 (add) and Item's shared weapon-modifier
                    // UUIDs. For a player, base damage 1 plus 16 gives 17, and base speed 4 minus
                    // 3 gives 1 attack per second.
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(Item.field_111210_e, "Weapon modifier", 16.0D, 0));
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(Item.field_185050_h, "Weapon modifier", -3.0D, 0));
                }

                return multimap;
            }

            @Override
            public boolean func_77644_a(ItemStack stack, EntityLivingBase entity, EntityLivingBase sourceentity) {
                ResourceLocation entityName = EntityList.func_191301_a(entity);
                if (entityName != null){
                    String idString = entityName.toString();
                    // Only these exact ids get the bonus, so any other entity, including one with
                    // no registered id (null above), is skipped.
                    if (idString.equals("iceandfire:firedragon") || idString.equals("iceandfire:icedragon") || idString.equals("iceandfire:lightningdragon")) {
                        // The swing has just started the target's hurt-resistance timer, and
                        // clearing it lets this extra 8 damage land instead of being ignored.
                        entity.field_70172_ad = 0;
                        entity.func_70097_a(DamageSource.func_76358_a(sourceentity), 8);
                    }
                }

                // The proc runs only on the server, so the cloud and area damage happen once per
                // hit.
                if(!sourceentity.field_70170_p.field_72995_K){
                    float chance = 0.4f;

                    // nextFloat is uniform in [0, 1), so 0.4 makes roughly 2 hits in 5 trigger the
                    // breath.
                    if (sourceentity.func_70681_au().nextFloat() < chance) {
                        double x = entity.field_70165_t;
                        double y = entity.field_70163_u;
                        double z = entity.field_70161_v;

                        float radius = 3.0F;
                        // The cloud lasts 80 ticks (4 seconds at 20 ticks a second). At -0.03 per
                        // tick, its radius shrinks from 3 to 3 - 80 × 0.03 = 0.6.
                        int durationTicks = 80;
                        int effectDuration = 1;


                        EntityAreaEffectCloud cloud = new EntityAreaEffectCloud(sourceentity.field_70170_p, x, y, z);
                        cloud.func_184483_a(radius);
                        cloud.func_184486_b(durationTicks);
                        cloud.func_184487_c(-0.03F);
                        cloud.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                        cloud.func_184481_a(sourceentity);

                        cloud.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, effectDuration, 0));

                        // The query box is a cube 6 blocks wide centred on the target's position,
                        // so its corners reach farther than the cloud's radius of 3.
                        AxisAlignedBB aab = new AxisAlignedBB(x - radius, y - radius, z - radius, x + radius, y + radius, z + radius);
                        sourceentity.field_70170_p.func_72838_d(cloud);

                        List nearby = sourceentity.field_70170_p.func_72872_a(EntityLivingBase.class, aab);

                        // The cloud is not a living entity, so spawning it before this query does
                        // not add it to the list.
                        for (EntityLivingBase e : (List<EntityLivingBase>) nearby) {
                            if (e == sourceentity) continue;

                            // The target was just hurt by the dragon bonus or the swing, so its
                            // timer is cleared again and it takes this 8 as well. Other entities
                            // keep their timers, so any hurt recently may take less or nothing.
                            if (e == entity) e.field_70172_ad = 0;
                            e.func_70097_a(DamageSource.func_76358_a(sourceentity), 8.0f);
                        }
                    }
                }

                // One durability is lost on every hit, whether or not the proc fired.
                stack.func_77972_a(1, sourceentity);
                return true;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // The result is a set holding only "sword", and the 4 stored against it is not
                // returned.
                HashMap<String, Integer> ret = new HashMap<>();
                ret.put("sword", 4);
                return ret.keySet();
            }

            @Override
            @SideOnly(Side.CLIENT)
            public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
                super.func_77624_a(stack, worldIn, list, flagIn);

                // Shift is read each time the tooltip is built, so the lines switch between the
                // full and short versions while the key is held.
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
                // The lookup gives null when no item is registered under that id, and then only
                // the superclass check can accept the repair.
                Item dragonsBone = Item.func_111206_d("iceandfire:dragonbone");
                // && binds before ||, so the repair is accepted when the material is that
                // dragonbone item or when the superclass accepts it.
                return dragonsBone != null && (repair.func_77973_b() == dragonsBone) || super.func_82789_a(toRepair, repair);
            }
        }).func_77655_b("ender_dragon_bone_glaive").setRegistryName("ender_dragon_bone_glaive").func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Binds metadata 0 of the injected item to its inventory model variant.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragon_bone_glaive", "inventory"));
    }
}
