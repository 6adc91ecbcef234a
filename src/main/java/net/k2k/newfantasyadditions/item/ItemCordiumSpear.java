/*
 * Registers a spear as an anonymous ItemBaseSpear with a CORDIUM_SPEAR material, reports it as a
 * sword-class tool, accepts an "ee:amber_ingot" item for repair and binds its inventory model on
 * the client. The supplier handed to elements.items builds the material, the item and its tab
 * assignment together when it is invoked. registerModels later reads the holder field block, which
 * Forge fills with the registered item.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCordiumSpear extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemCordiumSpear(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 379);
    }

    @Override
    public void initElements() {
        elements.items.add(
                () -> new ItemBaseSpear(EnumHelper.addToolMaterial("CORDIUM_SPEAR", 4, 1874, 14f, 19f, 17), "cordium_spear", 19f, -2.6f) {
                    @Override
                    public Set<String> getToolClasses(ItemStack stack) {
                        HashMap<String, Integer> ret = new HashMap<>();
                        ret.put("sword", 4);
                        return ret.keySet();
                    }
    
                    @Override
                    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                        Item amberIngot = Item.func_111206_d("ee:amber_ingot");
                        if (amberIngot != null && repair.func_77973_b() == amberIngot) {
                            return true;
                        }
    
                        return super.func_82789_a(toRepair, repair);
                    }
                }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cordium_spear", "inventory"));
    }

    /**
     * Forge injects the item registered under this ID into the field after registration, replacing
     * the null initializer. registerModels depends on that injection.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:cordium_spear")
    public static final Item block = null;
}
