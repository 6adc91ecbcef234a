/*
 * Defines a four-piece armor set. initElements builds one armor material and queues a supplier per
 * slot into the shared element item list. Forge later fills the four ObjectHolder fields with the
 * registered items, and the client-only registerModels binds each of those items to its inventory
 * model. The nested item class picks a texture per slot and accepts any ore-dictionary iron ingot
 * as repair material. registerModels reads the holder fields, so it only works after item
 * registration has run.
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
public class ItemRavager extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Stays null until Forge injects the registered item whose id matches this string. The id must
     * equal the name given in initElements, with the mod domain prefix.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ravagerhelmet")
    public final static Item helmet = null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:ravagerbody")
    public final static Item body = null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:ravagerlegs")
    public final static Item legs = null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:ravagerboots")
    public final static Item boots = null;

    public ItemRavager(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 592);
    }

    @Override
    public void initElements() {

        // Arguments are name, texture prefix, durability factor, per-slot reduction,
        // enchantability, equip sound and toughness. ItemArmor indexes reduction as feet, legs,
        // chest, head, which gives boots 3, leggings 5, chestplate 6 and helmet 3. A vanilla
        // helmet lasts 11 × 25 = 275 uses.
        ItemArmor.ArmorMaterial material = (ItemArmor.ArmorMaterial) EnumHelper.addArmorMaterial("RAVAGER",
                "new_fantasy_additions:placeholder",25, new int[]{3, 5, 6, 3},9, (net.minecraft.util.SoundEvent)
                        net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new net.minecraft.util.ResourceLocation(
                                "item.armor.equip_iron")),1.5F);
        // Each supplier captures the same material and runs when the element system builds items,
        // not here. Every piece is given renderIndex 0.
        elements.items.add(()-> new RavagerArmor(material,0,EntityEquipmentSlot.HEAD,"ravagerhelmet"));
        elements.items.add(()-> new RavagerArmor(material,0,EntityEquipmentSlot.CHEST,"ravagerbody"));
        elements.items.add(()-> new RavagerArmor(material,0,EntityEquipmentSlot.LEGS,"ravagerlegs"));
        elements.items.add(()-> new RavagerArmor(material,0,EntityEquipmentSlot.FEET,"ravagerboots"));

    }


    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {

        ModelLoader.setCustomModelResourceLocation(helmet,0,new ModelResourceLocation("new_fantasy_additions:ravagerhelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body,0,new ModelResourceLocation("new_fantasy_additions:ravagerbody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs,0,new ModelResourceLocation("new_fantasy_additions:ravagerlegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots,0,new ModelResourceLocation("new_fantasy_additions:ravagerboots", "inventory"));
    }

    public static class RavagerArmor extends BaseArmorItem {
        public RavagerArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String name) {
            super(material, renderIndex, slot);
            func_77655_b(name);
            setRegistryName(name);
            func_77637_a(TabNewFantasyItems.tab);
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            // The helmet has its own sheet, chestplate and boots share layer_1, and leggings use
            // layer_2. The hand slots fall through to null.
            if (slot == EntityEquipmentSlot.HEAD) {
                return "new_fantasy_additions:textures/models/armor/ravager_helmet.png";
            } else if (slot == EntityEquipmentSlot.CHEST || slot == EntityEquipmentSlot.FEET) {
                return "new_fantasy_additions:textures/models/armor/ravager_layer_1.png";
            } else if (slot == EntityEquipmentSlot.LEGS) {
                return "new_fantasy_additions:textures/models/armor/ravager_layer_2.png";
            } else {
                return null;
            }
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // An empty stack is rejected before the ore dictionary is queried. Otherwise any ore
            // name equal to ingotIron allows repair, and the inherited check decides only when
            // none match.
            if (repair.func_190926_b()) return false;
            int[] orids = OreDictionary.getOreIDs(repair);
            for (int orid : orids) {
                String orename = OreDictionary.getOreName(orid);
                if ("ingotIron".equals(orename)) return true;
            }
            return super.func_82789_a(toRepair, repair);
        }
    }

}
