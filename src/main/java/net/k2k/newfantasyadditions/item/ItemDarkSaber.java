/*
 * Registers a saber item and binds its inventory model. initElements queues a supplier that
 * constructs ItemCustom, and ItemCustom sets its own creative tab. Forge then injects the
 * registered item into block, and registerModels needs that field to be filled.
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
public class ItemDarkSaber extends ElementsNewFantasyAdditionsMod.ModElement{
    /**
     * Null until Forge injects the item registered under this id.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:dark_saber")
    public static final Item block = null;

    public ItemDarkSaber(ElementsNewFantasyAdditionsMod instance){
        super(instance, 697);
    }

    @Override
    public void initElements(){
        elements.items.add(() -> new ItemCustom());
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event){
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:dark_saber", "inventory"));
    }

    /**
     * A named ItemBaseSaber subclass whose only change to the parent is an extra repair material.
     */
    public static class ItemCustom extends ItemBaseSaber{

        public ItemCustom(){
            // The material has harvest level 4, 2874 uses, efficiency 14, damage 19 and
            // enchantability 19. Each construction adds another DARK_SABER constant. The name and
            // the two trailing numbers are passed unchanged to ItemBaseSaber.
            super(EnumHelper.addToolMaterial("DARK_SABER", 4, 2874, 14.0F, 19.0F,
                    19), "dark_saber", 19.0f, -2.4f);
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // Resolved on every call, so the result reflects whatever item is registered under
            // ee:dark_ingot at that moment.
            Item darkIngot = Item.func_111206_d("ee:dark_ingot");

            // The null check makes the extra rule inert when the id is unregistered, and
            // ItemBaseSaber alone then decides.
            if (darkIngot != null && repair.func_77973_b() == darkIngot) {

                return true;
            }

            return super.func_82789_a(toRepair, repair);
        }
    }
}
