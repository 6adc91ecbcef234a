/*
 * Registers a ruby saber and binds its inventory model on the client. The supplier builds
 * ItemCustom, whose constructor makes a ruby tool material of damage 8.5, hands the values 8.5 and
 * -2.4 to ItemBaseSaber and sets the TabNewFantasySpartanWeaponry tab. Repair accepts gemRuby ore
 * stacks and otherwise defers to ItemBaseSaber. registerModels uses the holder field that Forge
 * fills after ruby_saber is registered.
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
public class ItemRubySaber extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Declared null, but populated by Forge's object-holder injection; registerModels passes
     * whatever it holds at that time.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_saber")
    public static final Item block = null;
    public ItemRubySaber(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 617);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemCustom());
    }

    @SideOnly(Side.CLIENT) @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_saber", "inventory"));
    }

    public static class ItemCustom extends ItemBaseSaber {
        public ItemCustom() {
            // The EnumHelper call sits in the constructor, so each construction adds a new
            // RUBY_SABER enum constant.
            super(EnumHelper.addToolMaterial("RUBY_SABER", 3, 1600, 8.0f, 8.5f, 10), "ruby_saber", 8.5f, -2.4f);
            func_77637_a(TabNewFantasySpartanWeaponry.tab);
        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
        {
            if(repair.func_190926_b()) return false;

            int[] ids = OreDictionary.getOreIDs(repair);
            for(int id : ids)
            {
                if("gemRuby".equals(OreDictionary.getOreName(id)))
                    return true;
            }

            // Reached when no ore name equals gemRuby, including stacks with no ore-dictionary
            // entries.
            return super.func_82789_a(toRepair, repair);
        }
    }
}
