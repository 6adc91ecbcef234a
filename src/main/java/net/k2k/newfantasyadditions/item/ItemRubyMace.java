/*
 * Registers a ruby mace based on BaseItemMace, adds tooltip notes and binds its inventory model on
 * the client. initElements creates the ruby tool material once, outside the supplier, so the
 * lambda captures that single material and every item it builds shares it. The anonymous subclass
 * writes one extra tooltip line chosen by the shift flag and accepts gemRuby ore stacks for
 * repair. The item goes on the TabNewFantasySpartanWeaponry tab, and registerModels uses the
 * holder field Forge fills once ruby_mace is registered.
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemRubyMace extends ElementsNewFantasyAdditionsMod.ModElement {
    @GameRegistry.ObjectHolder("new_fantasy_additions:ruby_mace")
    public static final Item block = null;
    public ItemRubyMace(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 614);
    }

    @Override
    public void initElements() {
        // The arguments are harvest level 3, 1600 uses, efficiency 8.0, damage 11.5 and
        // enchantability 10. The local is effectively final, which lets the lambda below capture
        // it.
        Item.ToolMaterial toolMaterial = EnumHelper.addToolMaterial("RUBY_MACE", 3, 1600, 8.0f, 11.5f, 10);
        elements.items.add(() -> new BaseItemMace(toolMaterial, "ruby_mace", 11.5f, -2.8f, 1.0f) {
            @Override
            protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
                if(isShift)
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
                else
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
            {
                if(repair.func_190926_b()) return false;

                int[] ids = OreDictionary.getOreIDs(repair);
                for(int id : ids)
                {
                    // Any ore id named gemRuby returns true at once. A null name compares false
                    // because the literal is the receiver.
                    if("gemRuby".equals(OreDictionary.getOreName(id)))
                        return true;
                }

                // Reached only after every ore name failed to match, leaving BaseItemMace's check
                // to decide.
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT) @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ruby_mace", "inventory"));
    }
}
