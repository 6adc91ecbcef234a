/*
 * Builds a four-piece armor set whose pieces share one armor material and each add a flat
 * knockback-resistance modifier when worn in their own slot. initElements creates the material and
 * queues one supplier per piece. Forge then fills the four static holders, and registerModels
 * needs them filled to bind each piece to its inventory model. Only the helmet runs per-tick
 * logic, which keeps a potion effect going while its block position cannot see the sky. The set
 * also accepts any ore-dictionary iron ingot for repair.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemGoblinSlayer extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Each holder stays null until Forge injects the registered item with this id. The ids must
     * match the registry names given to the pieces in initElements.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:goblin_slayerhelmet")
    public static final Item helmet = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:goblin_slayerbody")
    public static final Item body = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:goblin_slayerlegs")
    public static final Item legs = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:goblin_slayerboots")
    public static final Item boots = null;

    public ItemGoblinSlayer(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 485);
    }

    @Override
    public void initElements() {
        // Reduction values are indexed feet, legs, chest, head: boots 3, leggings 5, chestplate 7,
        // helmet 3. 29 scales durability, 9 is enchantability and 2 the toughness. This single
        // material is shared by all four pieces.
        ItemArmor.ArmorMaterial armorMaterial = EnumHelper.addArmorMaterial("GOBLIN_SLAYER", "new_fantasy_additions:placeholder", 29, new int[]{3, 5, 7, 3}, 9, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")), 2F);
        // Each supplier builds its piece only when called, with its own slot, name and UUID. The
        // distinct UUIDs let all four 0.1 modifiers apply together, so a full set adds 0.4.
        elements.items.add(() -> new GoblinSlayerArmor(armorMaterial, 0, EntityEquipmentSlot.HEAD,
                "goblin_slayerhelmet", UUID.fromString("2104db3a-41fd-4b37-b4a6-cbc5446855d5"), 0.1));
        elements.items.add(() -> new GoblinSlayerArmor(armorMaterial, 0, EntityEquipmentSlot.CHEST,
                "goblin_slayerbody", UUID.fromString("f375932a-46eb-4974-9647-6933047aeb8b"), 0.1));
        elements.items.add(() -> new GoblinSlayerArmor(armorMaterial, 0, EntityEquipmentSlot.LEGS,
                "goblin_slayerlegs", UUID.fromString("371e81f0-efd5-4303-9f06-b94f7cb234cf"), 0.1));
        elements.items.add(() -> new GoblinSlayerArmor(armorMaterial, 0, EntityEquipmentSlot.FEET,
                "goblin_slayerboots", UUID.fromString("25036d89-33cc-4cac-944c-f2b6f016fb7d"), 0.1));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // This passes the injected holders, so it has to run after item registration; before that,
        // each argument would be null.
        ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:goblin_slayerhelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:goblin_slayerbody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:goblin_slayerlegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:goblin_slayerboots", "inventory"));
    }

    public static class GoblinSlayerArmor extends BaseArmorItem
    {
        /**
         * Identifies this piece's modifier on the attribute. It must differ between pieces so that
         * worn pieces add up instead of colliding.
         */
        private final UUID KNOCKBACK_UUID;
        private final double armorKnockbackResist;

        public GoblinSlayerArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot equipmentSlot, String name, UUID knockbackUUID, double knockbackResist)
        {
            super(material, renderIndex, equipmentSlot);
            // The one name feeds both func_77655_b and setRegistryName. The registry name has to
            // equal the ObjectHolder ids above for injection and model binding to find the item.
            func_77655_b(name);
            setRegistryName(name);
            func_77637_a(TabNewFantasyItems.tab);
            KNOCKBACK_UUID = knockbackUUID;
            armorKnockbackResist = knockbackResist;
        }

        @Override
        public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot equipmentSlot, ItemStack stack) {

            Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(equipmentSlot, stack);
            // The modifier is added only when the queried slot equals field_77881_a; for any other
            // slot the inherited map comes back unchanged. Operation 0 adds the amount flat, so
            // each worn piece contributes 0.1.
            if (equipmentSlot == this.field_77881_a){
                multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(),
                        new AttributeModifier(KNOCKBACK_UUID, "Armor knockback resist", armorKnockbackResist, 0));
            }
            return multimap;
        }


        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            return "new_fantasy_additions:textures/models/armor/goblin_slayer_armor.png";
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.UNCOMMON;
        }

        @Override
        public void onArmorTick(World world, EntityPlayer player, ItemStack itemStack)
        {
            // Returns at once when world.field_72995_K is true, so the rest runs only when it is
            // false.
            if (world.field_72995_K) return;

            // Only the helmet goes past this point, so the other pieces worn without it give no
            // effect.
            if (!(this.field_77881_a == EntityEquipmentSlot.HEAD)) return;

            // BlockPos floors the three player coordinates to the block the player occupies, which
            // is the position tested below.
            BlockPos position = new BlockPos(player.field_70165_t, player.field_70163_u, player.field_70161_v);

            // Keep night vision topped up while the helmet wearer cannot see the sky
            boolean isUnderground = !world.func_175678_i(position);
            if (isUnderground){
                PotionEffect effectNightVision = player.func_70660_b(MobEffects.field_76439_r);
                // Refreshing below 210 instead of at expiry means the effect never runs out: a new
                // 220 effect counts down and is replaced about ten ticks later, while a missing
                // effect is handled like a short one.
                if (effectNightVision == null || effectNightVision.func_76459_b() < 210){
                    PotionEffect nightVisionEffect = new PotionEffect(MobEffects.field_76439_r, 220, 0, false, false);
                    player.func_70690_d(nightVisionEffect);
                }
            }
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
            // The helmet gets its extra line before the shared set line. super is not called, so
            // only these lines are added.
            if (this.field_77881_a == EntityEquipmentSlot.HEAD){
                tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.goblin_slayer_helmet_info"));
            }
            tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.goblin_slayer_armor_info"));
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // An empty stack is rejected before the ore dictionary or super is asked.
            if (repair.func_190926_b())
                return false;
            // Any stack registered as ingotIron repairs the armor. A stack with no ore ids skips
            // the loop and falls through to super.
            int[] ids = OreDictionary.getOreIDs(repair);
            for (int id : ids) {
                String oreName = OreDictionary.getOreName(id);
                if ("ingotIron".equals(oreName)) {
                    return true;
                }
            }
            return super.func_82789_a(toRepair, repair);
        }
    }

}
