/*
 * Defines a four-piece armor set whose items extend ItemArmor directly, so their textures come
 * from the material's texture name rather than an override. initElements builds the material and
 * queues one supplier per slot. Forge injects the registered items into the four holder fields,
 * and registerModels binds each one to its inventory model on the client. Repair accepts any stack
 * registered in the ore dictionary as ingotGold.
 */
package net.k2k.newfantasyadditions.item.armor;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class ItemReinforcedGold extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Null until Forge injects the item registered as reinforced_goldhelmet. The three fields
     * below follow the same pattern, so a renamed item must be renamed both here and in
     * initElements.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:reinforced_goldhelmet")
    public final static Item helmet = null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:reinforced_goldbody")
    public final static Item body = null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:reinforced_goldlegs")
    public final static Item legs = null;

    @GameRegistry.ObjectHolder("new_fantasy_additions:reinforced_goldboots")
    public final static Item boots = null;

    public ItemReinforcedGold(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 602);
    }

    @Override
    public void initElements() {

        // With no texture override, the name reinforced_gold resolves under textures/models/armor
        // to reinforced_gold_layer_1, or to reinforced_gold_layer_2 for leggings. Reduction
        // indexed feet, legs, chest, head gives boots 2, leggings 5, chestplate 6 and helmet 3. A
        // chestplate lasts 16 × 20 = 320 uses.
        ItemArmor.ArmorMaterial material = (ItemArmor.ArmorMaterial) EnumHelper.addArmorMaterial("REINFORCED_GOLD",
                "new_fantasy_additions:reinforced_gold",20, new int[]{2, 5, 6, 3},25, (net.minecraft.util.SoundEvent)
                        net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new net.minecraft.util.ResourceLocation(
                                "item.armor.equip_gold")),1.0F);
        // The suppliers defer construction, and all four share the single material created above.
        elements.items.add(()-> new ReinforcedGoldArmor(material,0,EntityEquipmentSlot.HEAD,"reinforced_goldhelmet"));
        elements.items.add(()-> new ReinforcedGoldArmor(material,0,EntityEquipmentSlot.CHEST,"reinforced_goldbody"));
        elements.items.add(()-> new ReinforcedGoldArmor(material,0,EntityEquipmentSlot.LEGS,"reinforced_goldlegs"));
        elements.items.add(()-> new ReinforcedGoldArmor(material,0,EntityEquipmentSlot.FEET,"reinforced_goldboots"));

    }


    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Runs only on the client and reads the injected holders, so it must follow item
        // registration.
        ModelLoader.setCustomModelResourceLocation(helmet,0,new ModelResourceLocation("new_fantasy_additions:reinforced_goldhelmet", "inventory"));
        ModelLoader.setCustomModelResourceLocation(body,0,new ModelResourceLocation("new_fantasy_additions:reinforced_goldbody", "inventory"));
        ModelLoader.setCustomModelResourceLocation(legs,0,new ModelResourceLocation("new_fantasy_additions:reinforced_goldlegs", "inventory"));
        ModelLoader.setCustomModelResourceLocation(boots,0,new ModelResourceLocation("new_fantasy_additions:reinforced_goldboots", "inventory"));
    }

    public static class ReinforcedGoldArmor extends ItemArmor{
        public ReinforcedGoldArmor (ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String name){
            super(material,renderIndex,slot);
            func_77655_b(name);
            setRegistryName(name);
            func_77637_a(TabNewFantasyItems.tab);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Empty stacks fail at once. A stack with several ore names is accepted as soon as one
            // equals ingotGold; otherwise the inherited repair rule applies.
            if (repair.func_190926_b()) return false;
            int[] orids = OreDictionary.getOreIDs(repair);
            for (int orid : orids) {
                String orename = OreDictionary.getOreName(orid);
                if ("ingotGold".equals(orename)) return true;
            }
            return super.func_82789_a(toRepair, repair);
        }
    }
}
