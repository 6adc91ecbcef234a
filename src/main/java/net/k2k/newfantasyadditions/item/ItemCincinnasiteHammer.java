/*
 * Defines a cincinnasite hammer as an anonymous ItemBaseHammer subclass, queued by initElements
 * and placed in the Spartan weaponry tab. The constructor receives a new tool material, the name
 * "cincinnasite_hammer" and the values 11.5f and -3.2f. The subclass reports a single "pickaxe"
 * tool class and adds one fireproof tooltip note based on isShift. It also accepts
 * "betternether:cincinnasite_forged" as repair material when that item resolves. registerModels
 * binds the inventory model to the Forge-injected block field on the client.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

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
public class ItemCincinnasiteHammer extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge sets this to the item registered under this name. It is null before then.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_hammer")
    public static final Item block = null;

    public ItemCincinnasiteHammer(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 345);
    }

    @Override
    public void initElements() {
        // Material arguments are harvest level 3, 1049 uses, efficiency 14, damage 11.5 and
        // enchantability 10. The item is built only when the supplier is called.
        elements.items.add(() -> new ItemBaseHammer(EnumHelper.addToolMaterial("CINCINNASITE_HAMMER", 3, 1049, 14f, 11.5f, 10), "cincinnasite_hammer", 11.5f, -3.2f) {
            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // The returned set is {"pickaxe"}, since only the keys leave the method and the
                // level 3 value is dropped.
                HashMap<String, Integer> ret = new HashMap<String, Integer>();
                ret.put("pickaxe", 3);
                return ret.keySet();
            }

            @Override
            protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
                // One line is added: the full fireproof text when isShift is true, otherwise the
                // short text.
                if(isShift)
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
                else
                    list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // Looked up by name on every call. When it is null, the if is skipped and the
                // ItemBaseHammer rule decides.
                Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");
                if(cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged) {
                    return true;
                }

                // Reached for every repair stack that is not the looked-up item.
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77637_a(TabNewFantasySpartanWeaponry.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_hammer", "inventory"));
    }

}
