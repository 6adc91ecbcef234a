/*
 * Defines and registers a four-piece armor set. initElements builds one shared armor material and
 * queues one supplier per slot, each building an AdamantiteArmor with its own UUID and
 * knockback-resistance amount. Forge later fills the static ObjectHolder fields with the
 * registered items. registerModels, which runs only on the client, binds each of those items to
 * its inventory model, so it must run after registration. Each piece adds its attribute modifier
 * only for its own slot, shares one texture, reports a fixed rarity and accepts ore-dictionary
 * adamantite ingots for repair.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;
import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemAdamantite extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Each holder stays null until Forge injects the item with the matching registry name, so
     * these strings must equal the names passed to setRegistryName, prefixed with the mod
     * namespace.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:adamantitehelmet")
    public static final Item helmet = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:adamantitebody")
    public static final Item body = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:adamantitelegs")
    public static final Item legs = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:adamantiteboots")
    public static final Item boots = null;


    public ItemAdamantite(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 275);
    }

    @Override
    public void initElements() {
        // The reduction array is indexed by slot in the order feet, legs, chest, head, so the
        // boots get 10, the leggings 13, the chestplate 16 and the helmet 12. 64 is the durability
        // factor, 25 the enchantability and 6.5 the toughness. The material is created once and
        // captured by all four suppliers.
        ItemArmor.ArmorMaterial enumarmormaterial = EnumHelper.addArmorMaterial("ADAMANTITE",
                "new_fantasy_additions:placeholder", 64,
                new int[]{10, 13, 16, 12}, 25,
                SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")),
                6.5F);

        // Wrapping each construction in a supplier means no item object exists until the supplier
        // is called. Each piece gets a distinct UUID so the four modifiers stay separate and add
        // up: 4 × 0.25 = 1.0 with the full set worn.
        this.elements.items.add((Supplier<Item>)
                () -> new AdamantiteArmor(enumarmormaterial ,0, EntityEquipmentSlot.HEAD,
                        "adamantitehelmet", UUID.fromString("7605a867-3a03-46d6-9596-b60c53b132bf"),
                        0.25D));

        this.elements.items.add((Supplier<Item>)
                () -> new AdamantiteArmor(enumarmormaterial ,0, EntityEquipmentSlot.CHEST,
                        "adamantitebody", UUID.fromString("1ecfa9e0-63ac-4e73-9418-9e01a02fa038"),
                        0.25D));

        this.elements.items.add((Supplier<Item>)
                () -> new AdamantiteArmor(enumarmormaterial ,0, EntityEquipmentSlot.LEGS,
                        "adamantitelegs", UUID.fromString("25449330-f674-4756-ac05-995730538564"),
                        0.25D));

        this.elements.items.add((Supplier<Item>)
                () -> new AdamantiteArmor(enumarmormaterial ,0, EntityEquipmentSlot.FEET,
                        "adamantiteboots", UUID.fromString("8a3b08dc-23fc-4f3a-b179-628218f07ca7"),
                        0.25D));
    }

    /**
     * This reads the ObjectHolder fields, so it depends on registration having filled them.
     * Metadata 0 maps each item to the "inventory" variant of its same-named model.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(helmet, 0,
                new ModelResourceLocation("new_fantasy_additions:adamantitehelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body, 0,
                new ModelResourceLocation("new_fantasy_additions:adamantitebody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0,
                new ModelResourceLocation("new_fantasy_additions:adamantitelegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots, 0,
                new ModelResourceLocation("new_fantasy_additions:adamantiteboots", "inventory"));
    }

    public static class AdamantiteArmor extends BaseArmorItem {
        private final UUID KNOCKBACK_UUID;
        private final double armorKnockbackResist;

        /**
         * name goes both to func_77655_b and to setRegistryName, so it must match the ObjectHolder
         * path. renderIndexIn is only passed on to the superclass.
         */
        public AdamantiteArmor(ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn
                , String name, UUID knockback_uuid, double knockback) {
            super(materialIn, renderIndexIn, equipmentSlotIn);

            String unlocalizedName = name;
            this.func_77655_b(unlocalizedName);
            this.setRegistryName(name);
            this.func_77637_a(TabNewFantasyItems.tab);

            KNOCKBACK_UUID = knockback_uuid;
            armorKnockbackResist = knockback;
        }

        /**
         * Starts from the superclass map and adds one operation-0 modifier, which adds
         * armorKnockbackResist directly, only when the queried slot equals field_77881_a. Any
         * other slot returns the superclass map untouched, so boots held in a hand add nothing.
         */
        @Override
        public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot equipmentSlot, ItemStack stack) {
            Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(equipmentSlot, stack);

            if (equipmentSlot == this.field_77881_a) {
                multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(),
                        new AttributeModifier(KNOCKBACK_UUID, "Armor knockback resist", armorKnockbackResist, 0));
            }

            return multimap;
        }

        /**
         * The slot and layer type are ignored, so every piece renders from the same image.
         */
        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            return "new_fantasy_additions:textures/models/armor/adamantite_armor.png";
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack) {
            return EnumRarity.RARE;
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.adamantite_armor_info"));
        }

        /**
         * An empty repair stack is rejected before any ore lookup. Otherwise the first ore name
         * equal to ingotAdamantite returns true. A stack with no ore names, or none matching,
         * falls through to the superclass rule, which still applies.
         */
        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            if (repair.func_190926_b()) {
                return false;
            } else {
                int[] aint = OreDictionary.getOreIDs(repair);

                for (int i : aint) {
                    String s = OreDictionary.getOreName(i);

                    if ("ingotAdamantite".equals(s)) {
                        return true;
                    }
                }

                return super.func_82789_a(toRepair, repair);
            }
        }
    }
}
