/*
 * Defines an emerald scythe as mod element 422 through the nested ItemCustom class, built the same
 * way as the saber but over ItemBaseScythe. Its material is stronger than the other emerald pieces
 * (1874 uses and damage 14 instead of 1741 and 4 to 8), and 14F and -3.0F go to the base
 * constructor with the "emerald_scythe" name. initElements queues the constructor as supplier;
 * registerModels binds the injected block field to the emerald_scythe inventory model.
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEmeraldScythe extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:emerald_scythe")
    public static final Item block = null;

    public ItemEmeraldScythe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 422);
    }

    @Override
    public void initElements() {
        elements.items.add(ItemCustom::new);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(
                block, 0,
                new ModelResourceLocation("new_fantasy_additions:emerald_scythe", "inventory")
        );
    }

    public static class ItemCustom extends ItemBaseScythe {
        public ItemCustom() {
            // The 14F damage appears both in the material and as a separate constructor argument,
            // so changing one without the other makes them disagree.
            super(
                    EnumHelper.addToolMaterial("EMERALD_SCYTHE", 4, 1874, 14F, 14F, 18),
                    "emerald_scythe",
                    14F,
                    -3.0F
            );
            this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // An empty repair stack is refused before any ore-dictionary lookup; a gemEmerald name
            // accepts, otherwise ItemBaseScythe decides.
            if (repair.func_190926_b()) return false;

            int[] oreIDs = OreDictionary.getOreIDs(repair);
            for (int id : oreIDs) {
                if ("gemEmerald".equals(OreDictionary.getOreName(id))) {
                    return true;
                }
            }
            return super.func_82789_a(toRepair, repair);
        }
    }
}
