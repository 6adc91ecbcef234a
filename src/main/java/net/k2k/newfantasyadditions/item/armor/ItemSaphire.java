/*
 * Builds one armor material and queues a supplier per slot, so the element system constructs the
 * four items later. On the client it binds the ObjectHolder-injected items to their inventory
 * models. The item class returns one shared texture for every slot and accepts ore-dictionary
 * gemSapphire as repair material. Registry names use the saphire spelling throughout, and the
 * holder ids depend on it.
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
public class ItemSaphire extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge sets this after registering saphirehelmet, so the spelling must stay identical to the
     * name used in initElements.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:saphirehelmet")
    public final static Item helmet = null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:saphirebody")
    public final static Item body= null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:saphirelegs")
    public final static Item legs = null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:saphireboots")
    public final static Item boots = null;

    public ItemSaphire(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 623);
    }

    @Override
    public void initElements() {

        // Durability factor 37 gives boots 13 × 37 = 481 uses in vanilla ItemArmor, with toughness
        // 2.5. Reductions for feet, legs, chest and head are 3, 7, 9 and 3.
        ItemArmor.ArmorMaterial material = (ItemArmor.ArmorMaterial) EnumHelper.addArmorMaterial("SAPHIRE",
                "new_fantasy_additions:placeholder",37, new int[]{3, 7, 9, 3},16, (net.minecraft.util.SoundEvent)
                        net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new net.minecraft.util.ResourceLocation(
                                "item.armor.equip_diamond")),2.5F);
        // Registry names keep the saphire spelling although the class is SapphireArmor, and the
        // holder ids above must follow the registry names.
        elements.items.add(()-> new SapphireArmor(material, 0, EntityEquipmentSlot.HEAD,"saphirehelmet"));
        elements.items.add(()-> new SapphireArmor(material, 0, EntityEquipmentSlot.CHEST,"saphirebody"));
        elements.items.add(()-> new SapphireArmor(material, 0, EntityEquipmentSlot.LEGS,"saphirelegs"));
        elements.items.add(()-> new SapphireArmor(material, 0, EntityEquipmentSlot.FEET,"saphireboots"));

    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Client-only, and it depends on the holder fields having been injected.
        ModelLoader.setCustomModelResourceLocation(helmet,0,new ModelResourceLocation("new_fantasy_additions:saphirehelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body,0,new ModelResourceLocation("new_fantasy_additions:saphirebody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs,0,new ModelResourceLocation("new_fantasy_additions:saphirelegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots,0,new ModelResourceLocation("new_fantasy_additions:saphireboots", "inventory"));
    }

    public static class SapphireArmor extends BaseArmorItem {
        public SapphireArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String name) {
            super(material, renderIndex, slot);
            func_77655_b(name);
            setRegistryName(name);
            func_77637_a(TabNewFantasyItems.tab);
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
            // Returns the same path for every slot and layer type.
            return "new_fantasy_additions:textures/models/armor/saphire_armor.png";
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Empty stacks are rejected. Each ore name of the stack is compared with gemSapphire,
            // and the inherited check is the fallback.
            if (repair.func_190926_b()) return false;
            int[] orids = OreDictionary.getOreIDs(repair);
            for (int orid : orids) {
                String orename = OreDictionary.getOreName(orid);
                if ("gemSapphire".equals(orename)) return true;
            }
            return super.func_82789_a(toRepair, repair);
        }
    }
}
