/*
 * Defines a four-piece armor set. initElements creates a high-durability material and queues one
 * supplier per equipment slot into the shared item list. Forge then injects the registered items
 * into the holder fields, which the client-only registerModels uses to attach inventory models.
 * Every piece renders from one texture sheet, and any stack with the ore name gemRuby can repair
 * them.
 */
package net.k2k.newfantasyadditions.item.armor;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemRubyArmor extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Injected by Forge after registration. It must match ruby_armorhelmet as passed in
     * initElements, or the field stays null and registerModels passes null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_armorhelmet")
    public final static Item helmet = null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_armorbody")
    public final static Item body = null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_armorlegs")
    public final static Item legs = null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_armorboots")
    public final static Item boots = null;

    public ItemRubyArmor(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 604);
    }

    @Override
    public void initElements() {

        // In vanilla ItemArmor, durability factor 34 gives a chestplate 16 × 34 = 544 uses.
        // Reduction indexed feet, legs, chest, head gives boots 3, leggings 7, chestplate 9 and
        // helmet 3, with toughness 2.0.
        ItemArmor.ArmorMaterial material = (ItemArmor.ArmorMaterial) EnumHelper.addArmorMaterial("RUBY_ARMOR",
                "new_fantasy_additions:placeholder",34, new int[]{3, 7, 9, 3},10, (net.minecraft.util.SoundEvent)
                        net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new net.minecraft.util.ResourceLocation(
                                "item.armor.equip_diamond")),2.0F);
        // The lambdas defer construction, and all four share the one material local.
        elements.items.add(()-> new RubyArmor(material, 0, EntityEquipmentSlot.HEAD, "ruby_armorhelmet"));
        elements.items.add(()-> new RubyArmor(material, 0, EntityEquipmentSlot.CHEST, "ruby_armorbody"));
        elements.items.add(()-> new RubyArmor(material, 0, EntityEquipmentSlot.LEGS, "ruby_armorlegs"));
        elements.items.add(()-> new RubyArmor(material, 0, EntityEquipmentSlot.FEET, "ruby_armorboots"));

    }


    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Each call reads an injected holder, so item registration must already be complete.
        ModelLoader.setCustomModelResourceLocation(helmet,0,new ModelResourceLocation("new_fantasy_additions:ruby_armorhelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body,0,new ModelResourceLocation("new_fantasy_additions:ruby_armorbody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs,0,new ModelResourceLocation("new_fantasy_additions:ruby_armorlegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots,0,new ModelResourceLocation("new_fantasy_additions:ruby_armorboots", "inventory"));
    }

    public static class RubyArmor extends BaseArmorItem {
        public RubyArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String name) {
            super(material, renderIndex, slot);
            func_77655_b(name);
            setRegistryName(name);
            func_77637_a(TabNewFantasyItems.tab);
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            // Slot and layer type are ignored, so this one sheet serves both the body and the
            // leggings layer.
            return "new_fantasy_additions:textures/models/armor/ruby_armor.png";
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Empty stacks are rejected first, and the stack is accepted on the first ore name
            // equal to gemRuby. A stack with no ore ids skips the loop and falls to the inherited
            // check.
            if (repair.func_190926_b()) return false;
            int[] orids = OreDictionary.getOreIDs(repair);
            for (int orid : orids) {
                String orename = OreDictionary.getOreName(orid);
                if ("gemRuby".equals(orename)) return true;
            }
            return super.func_82789_a(toRepair, repair);
        }
    }

}
