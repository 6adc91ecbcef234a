/*
 * Registers a mace as an anonymous BaseItemMace with a DARK_MACE material. It adds a tooltip line
 * that changes with the isShift flag, accepts an "ee:dark_ingot" item for repair and binds its
 * inventory model on the client. Unlike a material created inside the supplier, this material is
 * built once in initElements and captured by the lambda, so every supplier call reuses it.
 * registerModels reads block after Forge injects the registered item.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemDarkMace extends ElementsNewFantasyAdditionsMod.ModElement {

    public ItemDarkMace(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 695);
    }

    @Override
    public void initElements() {
        // The material has harvest level 4, 2874 uses, efficiency 14, damage 22 and enchantability
        // 19. It is created before the supplier is queued, so it exists even if the supplier never
        // runs.
        final Item.ToolMaterial material = EnumHelper.addToolMaterial("DARK_MACE", 4, 2874, 14f, 22f, 19);
        elements.items.add(
                () -> new BaseItemMace(material, "dark_mace", 22f, -2.8f, 1f) {
                    @Override
                    protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
                        if (isShift) {
                            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
                        } else {
                            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
                        }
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
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:dark_mace", "inventory"));
    }

    /**
     * Forge fills this field with the item registered as "dark_mace", replacing null. Model
     * binding needs that value.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:dark_mace")
    public static final Item block = null;
}
