/*
 * Registers a longbow built on BaseNewFantasyLongbow with its own ToolMaterialEx, and keeps the
 * constructed instance in a static field. initElements must run before registerModels, because it
 * creates the single instance that the supplier hands out; registerModels then binds the model to
 * that exact registered object. block, filled by the registry holder, is used only as a fallback
 * while itemObject is still null. The bow accepts an extra repair item and puts a material-bonus
 * line and a fireproof line in its tooltip, ahead of the base tooltip.
 */
package net.k2k.newfantasyadditions.item;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;

import java.util.List;

import javax.annotation.Nullable;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCincinnasiteLongbow extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_longbow")
	public static final CincinnasiteLongbow block = null;
    /**
     * Set once by initElements and shared by the supplier and registerModels; unlike the other
     * items, the supplier returns this same object on every call instead of building a new one.
     */
    public static CincinnasiteLongbow itemObject;

    public ItemCincinnasiteLongbow(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 346);
    }

	@Override
    public void initElements() {
        itemObject = new CincinnasiteLongbow();
        elements.items.add(() -> itemObject);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Preferring itemObject means model binding does not depend on the registry holder having
        // been filled yet.
        if(itemObject != null)
        {
            ModelLoader.setCustomModelResourceLocation(itemObject, 0,
            		new ModelResourceLocation("new_fantasy_additions:cincinnasite_longbow", "inventory"));
        }
        else if(block != null)
        {
            ModelLoader.setCustomModelResourceLocation(block, 0,
            		new ModelResourceLocation("new_fantasy_additions:cincinnasite_longbow", "inventory"));
        }
    }

    public static class CincinnasiteLongbow extends BaseNewFantasyLongbow {
        /**
         * A single material shared by every instance of the class, created when the class is
         * initialized rather than per bow.
         */
        private static final ToolMaterialEx CINCINNASITE_MAT =
                new ToolMaterialEx("cincinnasite", "new_fantasy_additions",
                        "material.new_fantasy_additions.cincinnasite", 3,
                        0, 10,
                        0xE5BB28, 8.0F,
                        3.0F, 0);

        public CincinnasiteLongbow() {
            super("cincinnasite_longbow", CINCINNASITE_MAT, 1849, 1.2F, 1.2F);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");

            // A forged cincinnasite item returns true at once; a failed name lookup or any other
            // item defers to the base longbow's check.
            return (cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged)
                    || super.func_82789_a(toRepair, repair);
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> list, ITooltipFlag flagIn) {
            // The material-bonus line always comes first, followed by one fireproof line whose
            // full or short form depends on GuiScreen.func_146272_n().
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.material_bonus"));
            if(GuiScreen.func_146272_n())
            {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
            }
            else
            {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
            }

            // Called last, so the base class lines come below the custom ones.
            super.func_77624_a(stack, worldIn, list, flagIn);
        }
    }
}
