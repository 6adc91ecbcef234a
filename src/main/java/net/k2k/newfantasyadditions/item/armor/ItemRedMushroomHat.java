/*
 * Registers a single helmet. initElements creates a low-durability armor material and queues the
 * helmet's supplier. Forge injects the registered item into the helmet field, and the client-side
 * registerModels maps that field to its inventory model.
 */
package net.k2k.newfantasyadditions.item.armor;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemRedMushroomHat extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:red_mushroom_hathelmet")
    public final static Item helmet = null;

    public ItemRedMushroomHat(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 601);
    }

    @Override
    public void initElements() {
        // Only the last reduction entry is nonzero because the array is indexed feet, legs, chest,
        // head, so the helmet gives 2 points with zero toughness. In vanilla ItemArmor, durability
        // factor 11 gives a helmet 11 × 11 = 121 uses.
        ItemArmor.ArmorMaterial material = (ItemArmor.ArmorMaterial) EnumHelper.addArmorMaterial("RED_MUSHROOM_HAT",
                "new_fantasy_additions:placeholder",11, new int[]{0, 0, 0, 2},20, (net.minecraft.util.SoundEvent)
                        net.minecraft.util.SoundEvent.field_187505_a.func_82594_a(new net.minecraft.util.ResourceLocation("item.armor.equip_leather")),0.0F);
        elements.items.add(()-> new RedMushroomHat(material,0,EntityEquipmentSlot.HEAD,"red_mushroom_hathelmet"));


    }


    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Reads the injected holder, so it relies on the item already being registered as
        // red_mushroom_hathelmet.
        ModelLoader.setCustomModelResourceLocation(helmet,0,new ModelResourceLocation("new_fantasy_additions:red_mushroom_hathelmet","inventory"));

    }

    public static class RedMushroomHat extends BaseArmorItem{
        public RedMushroomHat(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String name){
            super(material,renderIndex,slot);
            func_77655_b(name);
            setRegistryName(name);
            func_77637_a(TabNewFantasyItems.tab);
        }

        @Override
        public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type){
            // Every slot and layer type gets this same texture path.
            return  "new_fantasy_additions:textures/models/armor/red_mushroom_hat.png";
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Repair succeeds when the repair stack's item is the item form of the listed block.
            // Otherwise the inherited check decides.
            return repair.func_77973_b() == Item.func_150898_a(Blocks.field_150419_aX) || super.func_82789_a(toRepair, repair);
        }

    }

}
