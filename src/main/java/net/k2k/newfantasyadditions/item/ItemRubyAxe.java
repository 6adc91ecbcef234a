/*
 * Registers a ruby axe as a plain ItemAxe subclass placed in the creative tab field_78040_i rather
 * than the mod's own tab. The supplier chains unlocalized name, registry name and tab onto the new
 * instance. The object holder later receives it for registerModels, and the inner class adds an
 * axe harvest level and a gemRuby repair rule.
 */
package net.k2k.newfantasyadditions.item;

import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemRubyAxe extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge injects the item registered as ruby_axe; registerModels uses it, so it must be filled
     * before the model event.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_axe")
    public static final Item block = null;

    public ItemRubyAxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 605);
    }

    /**
     * The registry name set here, ruby_axe, is the one the object holder and model location point
     * to.
     */
    @Override
    public void initElements() {
		/* Item elements */
        elements.items.add((Supplier<Item>) () ->
                new ItemAxeCustom()
                        .func_77655_b("ruby_axe")
                        .setRegistryName("ruby_axe")
						.func_77637_a(CreativeTabs.field_78040_i)
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation(
                        "new_fantasy_additions:ruby_axe", "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe {

        protected ItemAxeCustom() {
            // The material has harvest level 3, 1600 uses, efficiency 8, damage 10 and
            // enchantability 10. ItemAxe then receives attack damage 10 and attack speed -3.
            super(EnumHelper.addToolMaterial(
                    "RUBY_AXE",
                    3,
                    1600,
                    8F,
                    10,
                    10),
                    10,
                    -3);
            // Declares the axe tool class at level 3, matching the material's harvest level.
            setHarvestLevel("axe", 3);

        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
            // if the repair material is empty don't try to repair this item...
            if(repair.func_190926_b()) {
                return false;
            }

            // Returns true as soon as one ore name equals gemRuby. Otherwise the superclass
            // decides.
            int[] ids = OreDictionary.getOreIDs(repair);
            boolean found = false;
            for(int id : ids) {
                String name = OreDictionary.getOreName(id);
                if("gemRuby".equals(name)) {
                    found = true;
                    break;
                }
            }
            if(found) {
                return true;
            }
            else {
                return super.func_82789_a(toRepair, repair);
            }
        }
    }
}
