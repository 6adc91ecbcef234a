/*
 * Registers a steel shovel as an anonymous ItemSpade and binds its inventory model. The supplier
 * queued by initElements creates a material with harvest level 3, 1000 uses, efficiency 7, damage
 * 3.0 and enchantability 14. It then sets field_185065_c to -3 in an instance initializer,
 * overrides the tool classes and repair check, and chains the name, registry name and creative
 * tab. Repair accepts a non-empty stack that the ore dictionary lists as ingotSteel and otherwise
 * defers to the base rule.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemSteelShovel extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Forge fills this field with the registered steel_shovel item, so it is null until injection
     * has happened, and registerModels reads it.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:steel_shovel")
    public static final Item block = null;

    public ItemSteelShovel(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 663);
    }

    @Override
    public void initElements() {
        // The instance initializer runs after the ItemSpade constructor has finished, so the -3 it
        // writes to field_185065_c overrides any value the constructor set.
        elements.items.add(()->
                new ItemSpade(
                        EnumHelper.addToolMaterial("STEEL_SHOVEL", 3, 1000, 7f, 3.0f, 14)
                ) {
                    {
                        // отдельное значение скорости атаки
                        this.field_185065_c = -3f;
                    }

                    // "shovel" is the Forge tool class name for shovels. Only the key is returned,
                    // so the value 3 is dropped.
                    @Override
                    public Set<String> getToolClasses(ItemStack stack) {
                        // A new map and key set are built on every call, and the same set is
                        // returned for every stack, whatever it holds.
                        HashMap ret = new HashMap();
                        ret.put("shovel", 3);
                        return ret.keySet();
                    }

                    @Override
                    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                        // An empty repair stack is rejected before the ore dictionary is
                        // consulted.
                        if (repair.func_190926_b()) return false;

                        // Each ore id is resolved to its name, and the first one equal to
                        // ingotSteel returns true. A stack with no ore ids skips the loop and
                        // reaches the base check.
                        int[] oreIDs = OreDictionary.getOreIDs(repair);
                        for (int id : oreIDs) {
                            String oreName = OreDictionary.getOreName(id);
                            if ("ingotSteel".equals(oreName)) {
                                return true;
                            }
                        }

                        // если ничего не совпало — fallback на стандартную логику
                        return super.func_82789_a(toRepair, repair);
                    }
                }.func_77655_b("steel_shovel").setRegistryName("steel_shovel").func_77637_a(CreativeTabs.field_78040_i));
    }
    @Override
    @SideOnly(Side.CLIENT)
    public void registerModels(ModelRegistryEvent event) {
        // Binds metadata 0 of the injected shovel to the steel_shovel inventory model on the
        // client only.
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:steel_shovel", "inventory"));
    }
}
