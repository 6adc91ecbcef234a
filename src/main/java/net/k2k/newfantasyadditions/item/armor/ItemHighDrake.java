/*
 * Builds a second four-piece armor set in the same pattern: one shared material and one supplier
 * per piece. Each piece adds two attribute modifiers, labelled max health and movement speed, when
 * worn in its own slot. Forge fills the static holders, which registerModels binds to inventory
 * models. Each piece receives its health UUID from the caller and derives its speed UUID from its
 * name. Repair looks up an item by id at call time and then falls back to the inherited check.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemHighDrake extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:high_drakehelmet")
    public static final Item helmet = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:high_drakebody")
    public static final Item body = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:high_drakelegs")
    public static final Item legs = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:high_drakeboots")
    public static final Item boots = null;

    public ItemHighDrake(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 508);
    }

    @Override
    public void initElements() {
        // Reduction values are indexed feet, legs, chest, head: boots 5, leggings 8, chestplate
        // 11, helmet 6. 42 scales durability, 33 is enchantability and 3 the toughness.
        ItemArmor.ArmorMaterial armorMaterial = EnumHelper.addArmorMaterial("HIGH_DRAKE", "new_fantasy_additions:placeholder", 42, new int[]{5, 8, 11, 6}, 33, SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_chain")), 3F);
        // All four pieces pass 1.5 with distinct UUIDs, so a full set adds 6.0 to the health
        // attribute.
        elements.items.add(() -> new HighDrakeArmor(armorMaterial, 0, EntityEquipmentSlot.HEAD,
                "high_drakehelmet", UUID.fromString("c53fdd7d-c28d-429a-bf31-41067d871520"), 1.5));
        elements.items.add(() -> new HighDrakeArmor(armorMaterial, 0, EntityEquipmentSlot.CHEST,
                "high_drakebody", UUID.fromString("ece19f9c-702a-4499-a9e8-775e66003760"), 1.5));
        elements.items.add(() -> new HighDrakeArmor(armorMaterial, 0, EntityEquipmentSlot.LEGS,
                "high_drakelegs", UUID.fromString("85cecc7e-45a1-49d8-83c0-3c3293c5c0df"), 1.5));
        elements.items.add(() -> new HighDrakeArmor(armorMaterial, 0, EntityEquipmentSlot.FEET,
                "high_drakeboots", UUID.fromString("a92a1450-398a-4a5d-8d69-90f4794bfaef"), 1.5));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:high_drakehelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:high_drakebody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:high_drakelegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:high_drakeboots", "inventory"));
    }

    public static class HighDrakeArmor extends BaseArmorItem
    {
        /**
         * Both UUIDs must differ per piece so the modifiers of all worn pieces stack.
         * MAX_HEALTH_UUID is supplied by the caller, while SPEED_UUID is derived below.
         */
        private final UUID MAX_HEALTH_UUID;
        private final UUID SPEED_UUID;
        private final double extraHealth;

        public HighDrakeArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot equipmentSlot, String name, UUID maxHealthUUID, double extraHealth)
        {
            super(material, renderIndex, equipmentSlot);
            func_77655_b(name);
            setRegistryName(name);
            func_77637_a(TabNewFantasyAetherAdditions.tab);
            this.MAX_HEALTH_UUID = maxHealthUUID;
            // nameUUIDFromBytes returns the same UUID for the same name on every run. Different
            // names, such as high_drakehelmet_speed and high_drakebody_speed, give different
            // UUIDs, so the speed modifiers stay stable and separate without fixed values.
            this.SPEED_UUID = UUID.nameUUIDFromBytes((name+"_speed").getBytes());

            this.extraHealth = extraHealth;
        }

        @Override
        public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot equipmentSlot, ItemStack stack) {

            Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(equipmentSlot, stack);
            // Both modifiers are added only for the piece's own slot. Operation 1 adds 0.05 times
            // the base value per piece, so four pieces sum to 20 percent of base speed.
            if (equipmentSlot == this.field_77881_a){
                multimap.put(SharedMonsterAttributes.field_111267_a.func_111108_a(),
                        new AttributeModifier(MAX_HEALTH_UUID, "Max health", extraHealth, 0));
                multimap.put(SharedMonsterAttributes.field_111263_d.func_111108_a(),
                        new AttributeModifier(SPEED_UUID, "Armor movement speed modifier", 0.05, 1));
            }
            return multimap;
        }


        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            return "new_fantasy_additions:textures/models/armor/high_drake_armor.png";
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.RARE;
        }
        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
            // The inherited lines come first, then the set description line.
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.high_drake_armor_info"));
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // The id is resolved on every check. If no item has that id the lookup gives null and
            // only super decides, so repair still works when that item is absent.
            Item repairItem = Item.func_111206_d("da:dragon_scale");
            if (repairItem != null && repair.func_77973_b() == repairItem)
                return true;
            return super.func_82789_a(toRepair, repair);
        }
    }

}
