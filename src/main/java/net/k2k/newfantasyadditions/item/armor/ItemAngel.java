/*
 * Defines and registers a four-piece armor set whose pieces each raise a max-health attribute
 * while worn. initElements creates one shared material and queues one supplier per slot; each
 * supplier builds an AngelArmor with its own UUID and health bonus. Forge injects the registered
 * items into the static ObjectHolder fields. registerModels then binds each of those items to its
 * inventory model on the client. Each piece also picks a tooltip line by shift state and accepts
 * ore-dictionary angelic ingots for repair.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.gui.GuiScreen;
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemAngel extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * The fields are typed BaseArmorItem, so the item injected under each name must be of that
     * type, which AngelArmor is. The names must match the registry names set in the constructor.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:angelhelmet")
    public static final BaseArmorItem helmet = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:angelbody")
    public static final BaseArmorItem body = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:angellegs")
    public static final BaseArmorItem legs = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:angelboots")
    public static final BaseArmorItem boots = null;

    public ItemAngel(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 293);
    }

    @Override
    public void initElements() {
        // With the slot order feet, legs, chest, head, the boots get 5 armor points, the leggings
        // 9, the chestplate 12 and the helmet 5. 39 is the durability factor, 28 the
        // enchantability and 3 the toughness. The one material instance is shared by all four
        // suppliers.
        ItemArmor.ArmorMaterial enumarmormaterial = EnumHelper.addArmorMaterial("ANGEL",
                "new_fantasy_additions:placeholder", 39,
                new int[]{5, 9, 12, 5}, 28,
                SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_gold")),
                3F);

        // Every piece adds 2.5 under its own UUID, so the bonuses stack: the full set gives 4 ×
        // 2.5 = 10 extra max health. Reusing a UUID across pieces would keep them from adding up
        // as separate modifiers.
        this.elements.items.add((Supplier<Item>)
                () -> new AngelArmor(enumarmormaterial ,0, EntityEquipmentSlot.HEAD,
                "angelhelmet", UUID.fromString("bc6012f9-1687-47ba-a4c8-5c295363fd23"),
                2.5D));

        this.elements.items.add((Supplier<Item>)
                () -> new AngelArmor(enumarmormaterial ,0, EntityEquipmentSlot.CHEST,
                        "angelbody", UUID.fromString("22ef5a72-fa14-48a4-b8f3-ae9cb5e75b69"),
                        2.5D));

        this.elements.items.add((Supplier<Item>)
                () -> new AngelArmor(enumarmormaterial ,0, EntityEquipmentSlot.LEGS,
                        "angellegs", UUID.fromString("c93f9f1b-852a-4b24-992b-904dcf3dfc39"),
                        2.5D));

        this.elements.items.add((Supplier<Item>)
                () -> new AngelArmor(enumarmormaterial ,0, EntityEquipmentSlot.FEET,
                        "angelboots", UUID.fromString("f7a00c64-13e7-446d-b15f-d32330662c36"),
                        2.5D));
    }

    /**
     * Client-only. It must run after the holders are filled, or null items would be passed to the
     * model loader.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(helmet, 0,
                new ModelResourceLocation("new_fantasy_additions:angelhelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body, 0,
                new ModelResourceLocation("new_fantasy_additions:angelbody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0,
                new ModelResourceLocation("new_fantasy_additions:angellegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots, 0,
                new ModelResourceLocation("new_fantasy_additions:angelboots", "inventory"));
    }

    public static class AngelArmor extends BaseArmorItem {
        private final UUID MAX_HEALTH_UUID;
        private final double extraHealth;

        /**
         * name feeds both func_77655_b and setRegistryName, and the item goes on the Aether
         * creative tab rather than the main one.
         */
        public AngelArmor(ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn
                , String name, UUID max_health_uuid, double health) {
            super(materialIn, renderIndexIn, equipmentSlotIn);

            String unlocalizedName = name;
            this.func_77655_b(unlocalizedName);
            this.setRegistryName(name);
            this.func_77637_a(TabNewFantasyAetherAdditions.tab);

            MAX_HEALTH_UUID = max_health_uuid;
            extraHealth = health;
        }

        /**
         * The health modifier uses operation 0, a flat addition of extraHealth. It is added only
         * when the queried slot equals this piece's field_77881_a. Any other slot returns the
         * superclass map unchanged.
         */
        @Override
        public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot equipmentSlot, ItemStack stack) {
            Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(equipmentSlot, stack);

            if (equipmentSlot == this.field_77881_a) {
                multimap.put(SharedMonsterAttributes.field_111267_a.func_111108_a(),
                        new AttributeModifier(MAX_HEALTH_UUID, "Max health", extraHealth, 0));
            }

            return multimap;
        }

        /**
         * The path is fixed, so all slots and layer types share one texture.
         */
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            return "new_fantasy_additions:textures/models/armor/angel_armor.png";
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.UNCOMMON;
        }

        /**
         * Exactly one line is added: the full key while GuiScreen.func_146272_n() is true,
         * otherwise the short key. Nothing comes from the superclass.
         */
        @Override
        @SideOnly(Side.CLIENT)
        public void func_77624_a(ItemStack stack, World playerIn, List<String> tooltip, ITooltipFlag advanced) {
            if (GuiScreen.func_146272_n()) {
                tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angel_armor_full"));
            }
            else {
                tooltip.add(I18n.func_74838_a("tooltip.new_fantasy_additions.angel_armor_short"));
            }
        }

        /**
         * An empty stack returns false at once. A stack registered as ingotAngelic returns true on
         * the first matching ore name. Anything else is left to the superclass, so its own repair
         * material still works.
         */
        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            if (repair.func_190926_b()) {
                return false;
            } else {
                int[] aint = OreDictionary.getOreIDs(repair);

                for (int i : aint) {
                    String s = OreDictionary.getOreName(i);

                    if ("ingotAngelic".equals(s)) {
                        return true;
                    }
                }

                return super.func_82789_a(toRepair, repair);
            }
        }
    }
}
