/*
 * Defines the four-piece DARK_PALADIN armor set. initElements builds one shared armor material and
 * queues one supplier per slot into elements.items; each supplier makes a DarkPaladinArmor with
 * its own UUID and a modifier value of 0.2. Once items are registered, Forge fills the four static
 * holder fields by registry name, and registerModels (client only) reads those fields to bind each
 * piece to its inventory model. DarkPaladinArmor adds a per-slot attribute modifier, a fixed
 * texture, RARE rarity, extra tooltip lines and an ore-dictionary match on ingotDemonic.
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
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemDarkPaladin extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge injects the registered item into each holder by registry name after item registration;
     * until then these read null, so registerModels and any other reader must run after that
     * point.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:dark_paladinhelmet")
    public static final BaseArmorItem helmet = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:dark_paladinbody")
    public static final BaseArmorItem body = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:dark_paladinlegs")
    public static final BaseArmorItem legs = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:dark_paladinboots")
    public static final BaseArmorItem boots = null;

    public ItemDarkPaladin(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 383);
    }

    @Override
    public void initElements() {
        // The material's durability factor is durabilityMultiplier * 7 = 49, which is passed
        // straight to addArmorMaterial below.
        int durabilityMultiplier = 7;
        // ArmorMaterial reads this array by slot index, so boots get 5, leggings 10, chestplate 12
        // and helmet 5.
        int[] protection = {5, 10, 12, 5};
        int enchantWeight = 30;
        float toughness = 5.5F;

        // One material is shared by all four pieces and added as a new ArmorMaterial constant
        // named DARK_PALADIN. Rendering takes the fixed path from getArmorTexture instead of
        // deriving one from this texture name.
        ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial(
                "DARK_PALADIN",
                "new_fantasy_additions:placeholder",
                durabilityMultiplier * 7,
                protection,
                enchantWeight,
                SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")),
                toughness
        );

        // The suppliers delay building each piece, and all of them capture the same material. Each
        // piece gets its own UUID so the four modifiers stay separate and add up: a full set gives
        // 4 * 0.2 = 0.8.
        elements.items.add(() -> new DarkPaladinArmor(material, 0, EntityEquipmentSlot.HEAD, "dark_paladinhelmet",
                UUID.fromString("1dc4c188-da63-466f-a81d-267490eecd10"), 0.2D));
        elements.items.add(() -> new DarkPaladinArmor(material, 0, EntityEquipmentSlot.CHEST, "dark_paladinbody",
                UUID.fromString("a95458ac-8bf1-4333-a1c0-fbf6e2a3b017"), 0.2D));
        elements.items.add(() -> new DarkPaladinArmor(material, 0, EntityEquipmentSlot.LEGS, "dark_paladinlegs",
                UUID.fromString("aba9a736-9644-4d4b-89b1-ca59ec70b17d"), 0.2D));
        elements.items.add(() -> new DarkPaladinArmor(material, 0, EntityEquipmentSlot.FEET, "dark_paladinboots",
                UUID.fromString("d267f7ef-e56e-4ae1-b454-0c27b8b26955"), 0.2D));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Binds metadata 0 of each holder item to the inventory variant of a model whose path
        // equals its registry name.
        ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:dark_paladinhelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:dark_paladinbody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:dark_paladinlegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:dark_paladinboots", "inventory"));
    }

    public static class DarkPaladinArmor extends BaseArmorItem {
        /**
         * Identifies this piece's modifier. It must differ between pieces, because modifiers with
         * the same UUID on one attribute do not stack.
         */
        private final UUID KNOCKBACK_UUID;
        private final double armorKnockbackResist;

        public DarkPaladinArmor(ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType,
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
            // Builds on the map the parent returns, so the material's own entries remain. The
            // extra entry is added only when the queried slot equals this.field_77881_a; a query
            // for any other slot gets the parent's entries alone. Operation 0 adds the value as a
            // flat amount.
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
            // Every parameter is ignored, so one image serves every slot, entity and layer type.
            return "new_fantasy_additions:textures/models/armor/dark_paladin_armor.png";
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.RARE;
        }

        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
            // Adds the parent's lines first, then the short text, then exactly one of two further
            // lines: the full text or the item_sheak_info text. The choice depends on what
            // GuiScreen.func_146272_n() returns when the tooltip is built.
            super.func_77624_a(stack, worldIn, tooltip, flagIn);
            tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dark_paladin_armor_info_short"));
            if (GuiScreen.func_146272_n()) {
                tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.dark_paladin_armor_info_full"));
            } else {
                tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.item_sheak_info"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repairItem) {
            // A candidate for which func_190926_b() is true is refused before the ore dictionary
            // is consulted.
            if (repairItem.func_190926_b()) {
                return false;
            } else {
                // Accepts the candidate if any of its ore dictionary names equals ingotDemonic. A
                // stack with no ore names skips the loop, and the parent decides.
                int[] oreIDs = OreDictionary.getOreIDs(repairItem);
                for (int oreID : oreIDs) {
                    String oreName = OreDictionary.getOreName(oreID);
                    if ("ingotDemonic".equals(oreName)) return true;
                }
                return super.func_82789_a(toRepair, repairItem);
            }
        }

    }
}
