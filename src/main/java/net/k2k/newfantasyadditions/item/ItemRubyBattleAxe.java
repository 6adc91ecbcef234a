/*
 * Registers a ruby battle axe as an ItemAxe subclass that differs from the ruby axe only in damage
 * and creative tab. The supplier names, registers and tabs the new instance. The object holder
 * receives the registered item for registerModels, and the inner class sets axe harvest level 3
 * and accepts gemRuby for repair.
 */
package net.k2k.newfantasyadditions.item;

import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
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
public class ItemRubyBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement
{

    /**
     * Forge injects the registered ruby_battle_axe here, replacing the null before registerModels
     * reads it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_battle_axe")
    public static final Item block = null;

    public ItemRubyBattleAxe(ElementsNewFantasyAdditionsMod instance)
    {
        super(instance, 606);
    }

    /**
     * The chained calls return the item itself, so the supplier hands back the fully named and
     * tabbed instance.
     */
    @Override
    public void initElements()
    {
		/* Item elements */
        elements.items.add((Supplier<Item>) () ->
                new ItemAxeCustom()
                        .func_77655_b("ruby_battle_axe")
                        .setRegistryName("ruby_battle_axe")
                        .func_77637_a(TabNewFantasySpartanWeaponry.tab)
        );
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event)
    {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation(
                        "new_fantasy_additions:ruby_battle_axe", "inventory"));
    }

    private static class ItemAxeCustom extends ItemAxe
    {

        protected ItemAxeCustom()
        {
            // The material keeps ruby's level 3, 1600 uses, efficiency 8 and enchantability 10 but
            // sets damage 13.5. ItemAxe is passed 13.5 damage and -3 speed, so only damage differs
            // from the ruby axe.
            super(EnumHelper.addToolMaterial(
                    "RUBY_BATTLE_AXE",
                    3,
                    1600,
                    8F,
                    13.5f,
                    10),
                    13.5f,
                    -3);
            // Axe harvest level 3 matches the material's own harvest level.
            setHarvestLevel("axe", 3);

        }

        @Override
        public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
        {
            // if the repair material is empty don't try to repair this item...
            if (repair.func_190926_b())
            {
                return false;
            }

            // The first ore name equal to gemRuby ends the search with true. A stack with none
            // falls through to the superclass check.
            int[] ids = OreDictionary.getOreIDs(repair);
            boolean found = false;
            for (int id : ids)
            {
                String name = OreDictionary.getOreName(id);
                if ("gemRuby".equals(name))
                {
                    found = true;
                    break;
                }
            }
            if (found)
            {
                return true;
            } else
            {
                return super.func_82789_a(toRepair, repair);
            }
        }
    }
}
