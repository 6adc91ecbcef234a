/*
 * Registers a four-piece armor set on one shared material and binds each piece's inventory model
 * on the client. initElements queues one supplier per slot, Forge registers the built items and
 * injects them into the static holder fields by registry name, and registerModels then reads those
 * fields. Each PaladinArmor piece adds an attribute modifier labelled Armor knockback resist while
 * worn in its own slot, and accepts ingotSilver stacks for repair.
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
public class ItemPaladin extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemPaladin(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 572);
    }

    @Override
    public void initElements() {
        // Armor points run boots, legs, chest, helmet, so a full set gives 3 + 5 + 7 + 3 = 18; 30
        // is the durability factor, 16 the enchantability and 3.0 the toughness, and all four
        // lambdas below capture this one material.
        ItemArmor.ArmorMaterial mat = EnumHelper.addArmorMaterial(
                "PALADIN",
                "new_fantasy_additions:placeholder",
                30,
                new int[]{3, 5, 7, 3},
                16,
                SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")),
                3.0f
        );

        // Each entry is a supplier, so the piece is built only when the supplier is called. Every
        // piece has its own fixed UUID so the four modifiers stack on the attribute rather than
        // replace one another; at 0.1 each a full set adds 0.4.
        elements.items.add(() ->
                new PaladinArmor(mat, 0, EntityEquipmentSlot.HEAD, "paladinhelmet",
                        UUID.fromString("02545175-75e4-4e93-94c6-efb27d9fb668"), 0.1)
        );
        elements.items.add(() ->
                new PaladinArmor(mat, 0, EntityEquipmentSlot.CHEST, "paladinbody",
                        UUID.fromString("c8d9669e-c7e8-4ca9-b956-cb06b492d930"), 0.1)
        );
        elements.items.add(() ->
                new PaladinArmor(mat, 0, EntityEquipmentSlot.LEGS, "paladinlegs",
                        UUID.fromString("bbbc2e68-5cd0-46a4-af4b-7cd058092d7e"), 0.1)
        );
        elements.items.add(() ->
                new PaladinArmor(mat, 0, EntityEquipmentSlot.FEET, "paladinboots",
                        UUID.fromString("c9e1d163-fbed-4cc7-bc34-9f37dbfe1b38"), 0.1)
        );
    }

    /**
     * Forge injects the item registered under this name after item registration; the field reads
     * null before that.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:paladinhelmet")
    public static final Item helmet = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:paladinbody")
    public static final Item body = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:paladinlegs")
    public static final Item legs = null;
    @GameRegistry.ObjectHolder("new_fantasy_additions:paladinboots")
    public static final Item boots = null;

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(helmet, 0,
                new ModelResourceLocation("new_fantasy_additions:paladinhelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body, 0,
                new ModelResourceLocation("new_fantasy_additions:paladinbody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs, 0,
                new ModelResourceLocation("new_fantasy_additions:paladinlegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots, 0,
                new ModelResourceLocation("new_fantasy_additions:paladinboots", "inventory"));
    }

    public static class PaladinArmor extends BaseArmorItem {
        private final UUID KNOCKBACK_UUID;
        private final double armorKnockbackResist;

        /**
         * The id goes to both func_77655_b and setRegistryName, so it must match the ObjectHolder
         * and model names above.
         */
        public PaladinArmor(ArmorMaterial mat, int renderIndex, EntityEquipmentSlot equipmentSlot, String id,
                            UUID knockbackID, double knockbackResist){
            super(mat, renderIndex, equipmentSlot);
            func_77655_b(id);
            setRegistryName(id);
            func_77637_a(TabNewFantasyItems.tab);

            KNOCKBACK_UUID = knockbackID;
            armorKnockbackResist = knockbackResist;
        }

        @Override
        public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
            // The extra modifier is added only for the slot held in field_77881_a, so a piece held
            // in a hand adds nothing; operation 0 adds the amount as is.
            Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
            if (slot == this.field_77881_a) {
                multimap.put(
                        SharedMonsterAttributes.field_111266_c.func_111108_a()
                        , new AttributeModifier(KNOCKBACK_UUID, "Armor knockback resist", this.armorKnockbackResist, 0));
            }


            return multimap;
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            // All pieces and layers share this one texture; the slot and type arguments are
            // ignored.
            return "new_fantasy_additions:textures/models/armor/paladin_armor.png";
        }

        @Override
        public EnumRarity func_77613_e(ItemStack stack){
            return EnumRarity.UNCOMMON;
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag){
            // Exactly one tooltip line is added: the full key when GuiScreen.func_146272_n() is
            // true, the short key otherwise.
            if(GuiScreen.func_146272_n()) {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.paladin_armor_full"));
            }else{
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.paladin_armor_short"));
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair){
            // An empty repair stack is rejected before the ore dictionary is queried.
            if(repair.func_190926_b()){
                return false;
            }

            // One ore name equal to ingotSilver suffices; a stack with no ore entries falls
            // through to the base check.
            int[] oreIds = OreDictionary.getOreIDs(repair);
            for(int id : oreIds){
                final String oreName = OreDictionary.getOreName(id);
                if("ingotSilver".equals(oreName)){
                    return true;
                }
            }

            return super.func_82789_a(toRepair, repair);
        }

    }
}
