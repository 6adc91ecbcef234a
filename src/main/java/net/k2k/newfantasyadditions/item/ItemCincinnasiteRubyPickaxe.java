/*
 * Registers a pickaxe as an anonymous subclass of the vanilla ItemPickaxe. It has a tool material
 * created per instance, a field overwritten in an instance initializer, a fixed tool-class set and
 * an extra repair item. The supplier chains the translation key, registry name and creative tab
 * onto each instance. registerModels binds the inventory model to block, which the registry holder
 * fills under the same name.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCincinnasiteRubyPickaxe extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_ruby_pickaxe")
    public static final Item block = null;

    public ItemCincinnasiteRubyPickaxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 353);
    }

    @Override
    public void initElements() {
        // The parentheses around the anonymous class let the setter chain apply to the finished
        // instance.
        elements.items.add(() -> (new ItemPickaxe(EnumHelper.addToolMaterial("CINCINNASITE_RUBY_PICKAXE", 3, 2048, 14F, 9F, 10))
        {
            {
                // An instance initializer runs after the ItemPickaxe constructor, so this value
                // replaces whatever that constructor assigned to field_185065_c.
                field_185065_c = -2.8F;
            }

            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key set leaves the method, so the reported tool classes are exactly
                // "pickaxe"; the stored level 3 is discarded.
                HashMap ret = new HashMap();
                ret.put("pickaxe", Integer.valueOf(3));
                return ret.keySet();
            }
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
            {
                Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");

                // Forged cincinnasite returns true; a missing lookup result or any other item
                // defers to ItemPickaxe.
                if(cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged)
                    return true;

                return super.func_82789_a(toRepair, repair);
            }
        })
                .func_77655_b("cincinnasite_ruby_pickaxe")
                .setRegistryName("cincinnasite_ruby_pickaxe")
                .func_77637_a(CreativeTabs.field_78040_i));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:cincinnasite_ruby_pickaxe", "inventory"));
    }
}
