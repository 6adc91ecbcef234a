/*
 * Registers a hammer as an anonymous ItemBaseHammer with a DARK_HAMMER material. It reports the
 * hammer as a pickaxe-class tool, accepts an "ee:dark_ingot" item for repair and binds its
 * inventory model on the client. The supplier given to elements.items creates the material, the
 * item and its tab together when invoked. Forge then injects the registered item into block for
 * registerModels.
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
public class ItemDarkHammer extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemDarkHammer(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 693);
    }

    @Override
    public void initElements() {
        elements.items.add(
                () -> new ItemBaseHammer(EnumHelper.addToolMaterial("DARK_HAMMER", 4, 2874, 14f, 22f, 19), "dark_hammer", 22f, -3.2f) {
                    @Override
                    public Set<String> getToolClasses(ItemStack stack) {
                        HashMap<String, Integer> ret = new HashMap<>();
                        ret.put("pickaxe", 4);
                        return ret.keySet();
                    }
                    
                    @Override
                    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                        Item darkIngot = Item.func_111206_d("ee:dark_ingot");
                        if (darkIngot != null && repair.func_77973_b() == darkIngot) {
                            return true;
                        }
    
                        return super.func_82789_a(toRepair, repair);
                    }
                }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:dark_hammer", "inventory"));
    }

    /**
     * Holds the item registered as "dark_hammer" once Forge injects it, and stays null before
     * that.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:dark_hammer")
    public static final Item block = null;
}
