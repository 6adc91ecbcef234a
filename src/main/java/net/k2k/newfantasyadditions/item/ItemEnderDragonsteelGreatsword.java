/*
 * Builds the greatsword as an anonymous ItemSword subclass registered through a supplier, with a
 * static holder that registerModels reads to bind the inventory model. In the main hand it adds 53
 * attack damage and -2.6 on the second attribute. It reports a "sword" tool class and rare rarity,
 * and builds a tooltip whose lines change while shift is held. Each hit can add 8 damage to three
 * named dragon ids. On 40% of hits where the world's field_72995_K is false, it spawns a
 * PotionEnderDragonFire cloud at the target and deals 8 damage to all living entities in a 6-block
 * box around it except the attacker. Ingots from ItemEnderDragonsteelIngot repair it, alongside
 * whatever the sword's normal repair check allows.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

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
import net.minecraft.item.EnumRarity;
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
public class ItemEnderDragonsteelGreatsword extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge injects the registered item into this final field by id; before registration it reads
     * null, so anything reading it, such as registerModels, must run afterwards.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_greatsword")
    public static final Item block = null;

    public ItemEnderDragonsteelGreatsword(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 449);
    }

    @Override
    public void initElements() {
        // The supplier defers building the item until it is called. The material arguments are
        // harvest level 5, 3000 uses, efficiency 11, damage 53 and enchantability 23.
        elements.items.add((Supplier<Item>) () -> (new ItemSword(EnumHelper.addToolMaterial("ENDER_DRAGONSTEEL_GREATSWORD", 5, 3000, 11F, 53f, 23)) {

            @Override
            public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
                // Because the map does not start from super's result, these two modifiers are the
                // only ones reported, and any other slot gets an empty map.
                Multimap<String, AttributeModifier> multimap = HashMultimap.create();
                if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
                    // Operation 0 adds a flat amount: +53 on the first attribute and -2.6 on the
                    // second. Changing one number without the other leaves the material's 53 and
                    // this value out of step.
                    multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) 53, 0));
                    multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.6, 0));
                }
                return multimap;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // The map exists only for its keys, so the returned set is just {"sword"}.
                HashMap<String, Integer> i = new HashMap<String, Integer>();
                i.put("sword", 5);
                return i.keySet();
            }

            @Override
            public EnumRarity func_77613_e(ItemStack itemstack) {
                return EnumRarity.RARE;
            }

            @Override
            public boolean func_77644_a(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase sourceentity) {
                // dragon bonus vs Ice and Fire dragons
                ResourceLocation entityid = EntityList.func_191301_a(entity);
                // The registry id's text form is matched exactly against three ids. A null id
                // skips the bonus without affecting the breath roll.
                if (entityid != null && (entityid.toString().equals("iceandfire:firedragon")
                        || entityid.toString().equals("iceandfire:icedragon")
                        || entityid.toString().equals("iceandfire:lightningdragon"))) {
                    // field_70172_ad is zeroed right before this second damage call on the same
                    // entity within one swing.
                    entity.field_70172_ad = 0;
                    entity.func_70097_a(DamageSource.func_76358_a(sourceentity), 8);
                }

                // dragon breath chance
                if (!sourceentity.field_70170_p.field_72995_K && sourceentity.func_70681_au().nextFloat() < 0.4F) {
                    double x = entity.field_70165_t;
                    double y = entity.field_70163_u;
                    double z = entity.field_70161_v;
                    float range = 3f; // tweak as desired
                    // Over the full 80 ticks, the per-tick change of -0.03 adds up to -2.4.
                    int duration = 80; // cloud lifetime in ticks
                    float radius = 0.03f; // shrink rate per tick
                    // The cloud is positioned at the target and gets the attacker through
                    // func_184481_a before it is added to the world.
                    EntityAreaEffectCloud dragonBreath = new EntityAreaEffectCloud(sourceentity.field_70170_p, x, y, z);
                    dragonBreath.func_184483_a(range);
                    dragonBreath.func_184486_b(duration);
                    dragonBreath.func_184487_c(-radius);
                    dragonBreath.func_184491_a(EnumParticleTypes.DRAGON_BREATH);
                    dragonBreath.func_184481_a(sourceentity);
                    // The potion effect carries duration 1 and amplifier 0.
                    dragonBreath.func_184496_a(new PotionEffect(PotionEnderDragonFire.potion, 1, 0));
                    sourceentity.field_70170_p.func_72838_d(dragonBreath);
                    // damage everything around the target except the attacker
                    AxisAlignedBB area = new AxisAlignedBB(x - range, y - range, z - range, x + range, y + range, z + range);
                    List<EntityLivingBase> entitiesInRange = sourceentity.field_70170_p.func_72872_a(EntityLivingBase.class, area);
                    for (EntityLivingBase e : entitiesInRange) {
                        // Only the attacker is excluded; every other living entity found in the
                        // box takes the 8 damage, allies included.
                        if (e == sourceentity) continue;
                        // The target's field_70172_ad is reset again before its area hit, so a
                        // dragon can take the bonus 8 and this 8 in the same swing.
                        if (e == entity) e.field_70172_ad = 0;
                        e.func_70097_a(DamageSource.func_76358_a(sourceentity), 8);
                    }
                }

                // This runs on every hit regardless of the two effects, and true is always
                // returned.
                itemstack.func_77972_a(1, sourceentity);
                return true;
            }

            @SideOnly(Side.CLIENT)
            @Override
            public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
                super.func_77624_a(itemstack, world, list, flag);
                // shiftDown chooses between the _full and _short translation keys. In both cases
                // three lines are appended after weapon_properties, in the order dragon slayer,
                // dragon breath, fireproof.
                boolean shiftDown = GuiScreen.func_146272_n();
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
                if (shiftDown) {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_full"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                } else {
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_slayer_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dragon_breath_short"));
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
                }
            }

            // Repair with Ender Dragonsteel Ingots
            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // The ingot is checked by item identity against its holder field before falling
                // back to the sword's own repair check.
                return repair.func_77973_b() == ItemEnderDragonsteelIngot.block || super.func_82789_a(toRepair, repair);
            }

        }.func_77655_b("ender_dragonsteel_greatsword").setRegistryName("ender_dragonsteel_greatsword")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Only metadata 0 is mapped, and block must be non-null by the time this runs.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_greatsword", "inventory"));
    }
}
