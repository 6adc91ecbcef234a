/*
 * Defines a bronze pickaxe and queues it for registration. initElements adds a supplier that
 * builds an ItemPickaxe subclass on a new Forge tool material, names it, and puts it in a vanilla
 * creative tab. The subclass sets field_185065_c, reports a single "pickaxe" tool class, and
 * accepts any stack carrying the "ingotBronze" ore name as repair material. Forge later fills the
 * block holder field, and registerModels reads it on the client to bind the inventory model, so
 * model binding depends on registration having happened first.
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemBronzePickaxe extends ElementsNewFantasyAdditionsMod.ModElement {

    /**
     * Forge injects the registered item here by its full name after registration. It is null
     * before that, so registerModels must not run earlier.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:bronze_pickaxe")
    public static final Item block = null;

    public ItemBronzePickaxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 336);
    }

    @Override
    public void initElements() {
        // The lambda defers building the item until the supplier is invoked. The addToolMaterial
        // arguments are harvest level 3, 720 uses, efficiency 7, damage 2.5 and enchantability 14.
        elements.items.add(() -> ((Item) new ItemPickaxe(EnumHelper.addToolMaterial("BRONZE_PICKAXE", 3, 720, 7f, 2.5f, 14)) {
            {
                // The instance initializer runs after the ItemPickaxe constructor returns, so
                // -2.8f replaces whatever that constructor stored.
                this.field_185065_c = -2.8f;
            }
            @Override
            public Set<String> getToolClasses(ItemStack stack) {
                // Only the key set is returned, so callers get {"pickaxe"} and never see the level
                // 3 stored as the map value.
                HashMap<String, Integer> ret = new HashMap<String, Integer>();
                ret.put("pickaxe", 3);
                return ret.keySet();
            }

            @Override
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                // An empty repair stack is rejected before any ore dictionary lookup.
                if (repair.func_190926_b()) {
                    return false;
                }

                // One matching ore name is enough. A stack registered under "ingotBronze" and
                // another name returns true as soon as the loop reaches "ingotBronze".
                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    String oreName = OreDictionary.getOreName(id);
                    if ("ingotBronze".equals(oreName)) {
                        return true;
                    }
                }

                // Stacks with no "ingotBronze" ore name fall back to the repair rule inherited
                // from ItemPickaxe.
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("bronze_pickaxe").setRegistryName("bronze_pickaxe")).func_77637_a(CreativeTabs.field_78040_i));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:bronze_pickaxe", "inventory"));
    }

}
