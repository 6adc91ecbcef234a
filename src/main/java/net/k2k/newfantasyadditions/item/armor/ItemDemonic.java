/*
 * Defines the four-piece DEMONIC armor set and its full-set bonus. initElements creates one shared
 * material and queues a supplier per slot, each with its own UUID and a 0.2 modifier value. Forge
 * fills the DemonicArmor holder fields after registration, and registerModels binds their
 * inventory models. The same holder fields are compared by identity at runtime. On each armor
 * tick, only the chestplate piece checks that all four slots hold these exact items and then
 * grants the potion effects. So the bonus depends on the holders being filled and on the body
 * piece being worn.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemDemonic extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * These holders are typed as DemonicArmor and are compared by identity in onArmorTick and
     * isFullSetEquipped. They read null until registration fills them.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:demonichelmet")
    public static final DemonicArmor helmet = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:demonicbody")
    public static final DemonicArmor body = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:demoniclegs")
    public static final DemonicArmor legs = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:demonicboots")
    public static final DemonicArmor boots = null;

    public ItemDemonic(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 386);
    }

    @Override
    public void initElements() {
        // This value is used directly as the durability factor (52), with no multiplication.
        int durability = 52;
        // ArmorMaterial reads this array by slot index, so boots get 6, leggings 11, chestplate 13
        // and helmet 6.
        int[] protection = {6, 11, 13, 6};
        int enchantWeight = 28;
        float toughness = 6.0F;

        // One DEMONIC material is shared by all four pieces. Rendering uses the fixed path from
        // getArmorTexture, not this texture name.
        ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial(
                "DEMONIC",
                "new_fantasy_additions:placeholder",
                durability,
                protection,
                enchantWeight,
                SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")),
                toughness
        );

        // Each piece gets a distinct UUID so the four 0.2 modifiers add to 0.8 with the full set
        // worn. The suppliers delay construction and share the captured material.
        elements.items.add(() -> new DemonicArmor(material, 0, EntityEquipmentSlot.HEAD, "demonichelmet",
                UUID.fromString("fd66e233-0e11-4a94-8442-efd9572e4cd7"), 0.2D));
        elements.items.add(() -> new DemonicArmor(material, 0, EntityEquipmentSlot.CHEST, "demonicbody",
                UUID.fromString("901a722b-bffb-4e77-91da-043702ba7ab9"), 0.2D));
        elements.items.add(() -> new DemonicArmor(material, 0, EntityEquipmentSlot.LEGS, "demoniclegs",
                UUID.fromString("5322f226-1479-4aba-9aa0-05d9497e553d"), 0.2D));
        elements.items.add(() -> new DemonicArmor(material, 0, EntityEquipmentSlot.FEET, "demonicboots",
                UUID.fromString("6f6a1fd7-b708-4f11-a27b-59cf005e0a90"), 0.2D));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Requires the holder fields to be filled already. Each piece's metadata 0 maps to the
        // inventory variant of the model named after it.
        ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:demonichelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:demonicbody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:demoniclegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:demonicboots", "inventory"));
    }

    public static class DemonicArmor extends BaseArmorItem {
        /**
         * Identifies this piece's modifier. A UUID shared between pieces would keep their
         * modifiers from stacking.
         */
        private final UUID KNOCKBACK_UUID;
        private final double armorKnockbackResist;

        public DemonicArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType,
                                String name, UUID uuid, double knockbackResist) {
            super(material, renderIndex, armorType);
            func_77655_b(name);
            setRegistryName(name);
            func_77637_a(TabNewFantasyItems.tab);
            this.KNOCKBACK_UUID = uuid;
            this.armorKnockbackResist = knockbackResist;
        }

        @Override
        public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot equipmentSlot, ItemStack itemStack) {
            // Builds on the parent's map. The entry labeled "Armor knockback resist" is added only
            // when the queried slot equals this.field_77881_a, and operation 0 makes it a flat
            // addition.
            Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(equipmentSlot, itemStack);
            if (equipmentSlot == this.field_77881_a) {
                multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(),
                        new AttributeModifier(
                                KNOCKBACK_UUID,
                                "Armor knockback resist",
                                armorKnockbackResist,
                                0
                        ));
            }
            return multimap;
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            // The same image is returned for every slot and layer type, whatever the arguments.
            return "new_fantasy_additions:textures/models/armor/demonic_armor.png";
        }

        @Override
        public void onArmorTick(World world, EntityPlayer entity, ItemStack itemStack) {
            // onArmorTick runs for each worn armor piece every tick. Gating on the body item makes
            // the bonus run once per tick instead of four times, and the full-set check then
            // confirms the other three slots.
            if(itemStack.func_77973_b() == ItemDemonic.body && isFullSetEquipped(entity)) {
                // Lasts 100 ticks at amplifier 0, with the ambient flag off and no particles.
                // Because it is reapplied every tick while the set is worn, it never runs out
                // then, and it lingers for up to 100 ticks after a piece comes off.
                entity.func_70690_d(new PotionEffect(MobEffects.field_76426_n, 100, 0, false, false));
                // A second effect at amplifier 1 is added only when entity.field_71093_bK equals
                // -1; otherwise the first effect is the only one given.
                if (entity.field_71093_bK == -1) {
                    entity.func_70690_d(new PotionEffect(MobEffects.field_76420_g, 100, 1, false, false));
                }
            }
        }

        /**
         * True only when all four slots hold exactly the registered Demonic items. An empty slot
         * or any other item, including pieces of another set, makes it false.
         */
        private boolean isFullSetEquipped(EntityPlayer player) {
            return player.func_184582_a(EntityEquipmentSlot.HEAD).func_77973_b() == ItemDemonic.helmet
                    && player.func_184582_a(EntityEquipmentSlot.CHEST).func_77973_b() == ItemDemonic.body
                    && player.func_184582_a(EntityEquipmentSlot.LEGS).func_77973_b() == ItemDemonic.legs
                    && player.func_184582_a(EntityEquipmentSlot.FEET).func_77973_b() == ItemDemonic.boots;
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.RARE;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
            // The parent's lines are not added here. Exactly one line is appended, the full or the
            // short text, chosen by GuiScreen.func_146272_n().
            if (GuiScreen.func_146272_n()) {
                tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_armor_full"));
            } else {
                tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_armor_short"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repairItem) {
            // Accepts the candidate when any of its ore dictionary names equals ingotDemonic; with
            // no match, or no ore names at all, the parent decides.
            int[] oreIDs = OreDictionary.getOreIDs(repairItem);
            for (int oreID : oreIDs) {
                String oreName = OreDictionary.getOreName(oreID);
                if ("ingotDemonic".equals(oreName)) return true;
            }
            return super.func_82789_a(toRepair, repairItem);
        }
    }
}
