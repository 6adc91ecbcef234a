/*
 * Adds an ender dragonsteel longbow built on BaseNewFantasyLongbow with a shared ToolMaterialEx.
 * It also adds an ingot repair rule and extra tooltip lines before the superclass lines.
 * initElements builds a single instance into itemObject and registers a supplier that returns that
 * instance. registerModels binds the inventory model to itemObject, or to the injected block when
 * itemObject is null.
 */
package net.k2k.newfantasyadditions.item;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;

import java.util.List;
import java.util.function.Supplier;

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
public class ItemEnderDragonsteelLongbow extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge fills this through ObjectHolder injection after registration, and it is typed as the
     * longbow subclass; until then it is null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_longbow")
    public static final EnderDragonsteelLongbow block = null;

    /**
     * Set only in initElements. It holds the same instance that the supplier hands out.
     */
    public static EnderDragonsteelLongbow itemObject;

    public ItemEnderDragonsteelLongbow(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 454);
    }

    public static class EnderDragonsteelLongbow extends BaseNewFantasyLongbow {

        /**
         * This static material is created once when the class loads and is shared by every longbow
         * instance.
         */
        private static final ToolMaterialEx ENDER_DRAGONSTEEL_MAT =
                new ToolMaterialEx(
                        "ender_dragonsteel",
                        "new_fantasy_additions",
                        "material.new_fantasy_additions.ender_dragonsteel",
                        5,
                        0,
                        23,
                        2759229,
                        10.0F,
                        5.0F,
                        0
                );

        public EnderDragonsteelLongbow() {
            super("ender_dragonsteel_longbow", ENDER_DRAGONSTEEL_MAT, 4000, 1.4f, 1.4f);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // A stack whose func_77973_b is the ender dragonsteel ingot counts as a repair
            // material; otherwise the superclass decides.
            return repair.func_77973_b() == ItemEnderDragonsteelIngot.block || super.func_82789_a(toRepair, repair);
        }

        @SideOnly(Side.CLIENT)
        @Override
        public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> list, ITooltipFlag flagIn) {
            // The material_bonus line comes first, then one fireproof line chosen by
            // GuiScreen.func_146272_n(): the full key when it returns true, the short key
            // otherwise.
            list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.material_bonus"));
            if (GuiScreen.func_146272_n()) {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
            } else {
                list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
            }
            // The superclass is called last, so its lines appear after these two.
            super.func_77624_a(stack, worldIn, list, flagIn);
        }
    }

    @Override
    public void initElements() {
        // The item is built once here, so every call of the supplier returns the same object.
        itemObject = new EnderDragonsteelLongbow();
        elements.items.add((Supplier<Item>) () -> itemObject);
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // itemObject is preferred because it is set directly in initElements. block is the
        // fallback, and if both are null no model is bound.
        if (itemObject != null) {
            ModelLoader.setCustomModelResourceLocation(
                    itemObject,
                    0,
                    new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_longbow", "inventory")
            );
        } else if (block != null) {
            ModelLoader.setCustomModelResourceLocation(
                    block,
                    0,
                    new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_longbow", "inventory")
            );
        }
    }
}
