/*
 * Registers the mithril pickaxe. initElements queues a supplier that builds an ItemPickaxe
 * subclass with its own tool material, a fixed pickaxe tool class, ore-dictionary repair and a
 * preset field_185065_c, then names it mithril_pickaxe and puts it in the Aether additions tab.
 * registerModels binds the inventory model to block, which Forge fills through the ObjectHolder
 * name new_fantasy_additions:mithril_pickaxe. The registry name set in the chain must therefore
 * stay equal to that path.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemPickaxe;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemMithrilPickaxe extends ElementsNewFantasyAdditionsMod.ModElement {

    @GameRegistry.ObjectHolder("new_fantasy_additions:mithril_pickaxe")
    public static final Item block = null;

    public ItemMithrilPickaxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 535);
    }

    @Override
    public void initElements() {
        // addToolMaterial runs inside the supplier, so each call of the supplier adds the
        // MITHRIL_PICKAXE material again. The figures match the mace's except damage, which is 11
        // here against 17.
        elements.items.add(() -> new ItemPickaxe(EnumHelper.addToolMaterial(
                "MITHRIL_PICKAXE", 5, 2080, 12F, 11F, 20)) {
                    @Override
                    public Set<String> getToolClasses(ItemStack stack) {
                        // Only the key set leaves the method, so the answer is the single class
                        // pickaxe and the level 5 stored with it is dropped.
                        HashMap<String, Integer> ret = new HashMap<>();
                        ret.put("pickaxe", 5);
                        return ret.keySet();
                    }

                    @Override
                    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                        // Empty stacks are refused first. Any ore name equal to ingotMithril then
                        // accepts the stack, and otherwise ItemPickaxe's own rule applies.
                        if (repair.func_190926_b()) {
                            return false;
                        } else {
                            int[] ids = OreDictionary.getOreIDs(repair);
                            for (int id : ids) {
                                String name = OreDictionary.getOreName(id);
                                if ("ingotMithril".equals(name))
                                    return true;
                            }
                            return super.func_82789_a(toRepair, repair);
                        }
                    }

                    {
                        // This instance initializer runs after the ItemPickaxe constructor has
                        // finished, so -2.8f replaces whatever value that constructor stored in
                        // the field.
                        this.field_185065_c = -2.8f;
                    }
                }.func_77655_b("mithril_pickaxe").setRegistryName("mithril_pickaxe")
                .func_77637_a(TabNewFantasyAetherAdditions.tab));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:mithril_pickaxe", "inventory"));
    }
}
