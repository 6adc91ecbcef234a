/*
 * Registers one scythe item built on ItemBaseScythe with a CORDIUM_SCYTHE tool material, binds its
 * inventory model on the client, and lets an item registered as "ee:amber_ingot" repair it.
 * initElements only queues a supplier, so ItemCustom and its material are built when that supplier
 * is invoked. Forge later places the registered item into the holder field block, and
 * registerModels reads that field, so it relies on the field having been filled.
 */
package net.k2k.newfantasyadditions.item;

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
public class ItemCordiumScythe extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemCordiumScythe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 376);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cordium_scythe", "inventory"));
    }

    @GameRegistry.ObjectHolder("new_fantasy_additions:cordium_scythe")
    public static final Item block = null;

    public static class ItemCustom extends ItemBaseScythe {
        public ItemCustom() {
            // The material has harvest level 4, 1874 uses, efficiency 14, damage 25 and
            // enchantability 17. Because the call sits in the constructor, each new ItemCustom
            // adds a material under the same name again.
            super(EnumHelper.addToolMaterial("CORDIUM_SCYTHE", 4, 1874, 14f, 25f, 17), "cordium_scythe", 25f, -3f);
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }
    
        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            Item amberIngot = Item.func_111206_d("ee:amber_ingot");
            if (amberIngot != null && repair.func_77973_b() == amberIngot) {
                return true;
            }
    
            return super.func_82789_a(toRepair, repair);
        }
    }
}
