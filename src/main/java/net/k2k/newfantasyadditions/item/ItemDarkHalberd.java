/*
 * Registers a halberd built on ItemBaseHalberd with a DARK_HALBERD material, binds its inventory
 * model on the client, and lets an "ee:dark_ingot" item repair it. initElements queues a supplier,
 * so ItemCustom and its material are created only when that supplier runs. registerModels reads
 * block, which Forge fills with the registered item.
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
public class ItemDarkHalberd extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemDarkHalberd(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 692);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:dark_halberd", "inventory"));
    }

    @GameRegistry.ObjectHolder("new_fantasy_additions:dark_halberd")
    public static final Item block = null;

    public static class ItemCustom extends ItemBaseHalberd {
        public ItemCustom() {
            // The material has harvest level 4, 2874 uses, efficiency 14, damage 28 and
            // enchantability 19. The constructor adds a material under this name again each time
            // an ItemCustom is built, and it also passes 28f and -2.8f directly.
            super(EnumHelper.addToolMaterial("DARK_HALBERD", 4, 2874, 14f, 28f, 19), "dark_halberd", 28f, -2.8f);
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }
    
        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            Item darkIngot = Item.func_111206_d("ee:dark_ingot");
            if (darkIngot != null && repair.func_77973_b() == darkIngot) {
                return true;
            }
    
            return super.func_82789_a(toRepair, repair);
        }
    }
}
