/*
 * Registers a spear item built as an anonymous ItemBaseSpear subclass and binds its inventory
 * model. initElements queues a supplier that builds the item and sets its creative tab. Forge
 * fills block after registration, and registerModels depends on that.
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
public class ItemDarkSpear extends ElementsNewFantasyAdditionsMod.ModElement{
    /**
     * Null until Forge injects the item registered under this id.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:dark_spear")
    public static final Item block = null;

    public ItemDarkSpear(ElementsNewFantasyAdditionsMod instance){
        super(instance, 700);
    }

    @Override
    public void initElements(){
        // The material has harvest level 4, 2874 uses, efficiency 14, damage 19 and enchantability
        // 19. It is created inside the supplier, so each call adds another DARK_SPEAR constant.
        // The name, 19.0 and -2.6 go to ItemBaseSpear unchanged.
        elements.items.add(() -> new ItemBaseSpear(EnumHelper.addToolMaterial("DARK_SPEAR", 4, 2874, 14.0F, 19.0F,
                19), "dark_spear", 19.0f, -2.6f) {
            // Always reports exactly one tool class, sword. The value 4 is put into the map but
            // discarded, because only the keys are returned.
            public Set<String> getToolClasses(ItemStack stack) {
                HashMap ret = new HashMap();
                ret.put("sword", Integer.valueOf(2 * 2));
                return ret.keySet();
            }

            // Accepts the item registered under ee:dark_ingot as repair material. If the id is
            // unknown, the lookup gives null and only the parent rule applies.
            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                Item darkIngot = Item.func_111206_d("ee:dark_ingot");

                if (darkIngot != null && repair.func_77973_b() == darkIngot) {

                    return true;
                }

                return super.func_82789_a(toRepair, repair);
            }
        }
                 .func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event){
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:dark_spear", "inventory"));
    }
}
