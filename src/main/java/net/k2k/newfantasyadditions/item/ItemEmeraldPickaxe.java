/*
 * Defines an emerald pickaxe as a mod element with sort number 419 and binds its inventory model
 * on the client. initElements queues a supplier that builds an anonymous ItemPickaxe subclass over
 * an EnumHelper tool material (harvest level 4, 1741 uses, efficiency 14, damage 4, enchantability
 * 18), then names it, registers it and puts it in a vanilla creative tab. Forge fills the block
 * field from the registry by id, so registerModels depends on the registry name set here matching
 * that id.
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
public class ItemEmeraldPickaxe extends ElementsNewFantasyAdditionsMod.ModElement {
    /**
     * Stays null until Forge injects the item registered as emerald_pickaxe; a mismatch leaves
     * registerModels passing null.
     */
    @GameRegistry.ObjectHolder("new_fantasy_additions:emerald_pickaxe")
    public static final Item block = null;

    public ItemEmeraldPickaxe(ElementsNewFantasyAdditionsMod instance) {
        super(instance, 419);
    }

    @Override
    public void initElements() {
        elements.items.add(() -> new ItemPickaxe(EnumHelper.addToolMaterial("EMERALD_PICKAXE", 4, 1741, 14F, 4F, 18)) {
            {
                this.field_185065_c = -2.8F;
            }

            // Only the map's keys reach the caller, so the value 4 has no effect and "pickaxe" is
            // the single class reported for every stack.
            public Set<String> getToolClasses(ItemStack stack) {
                HashMap ret = new HashMap();
                ret.put("pickaxe", 4);
                return ret.keySet();
            }

            // An empty repair stack is refused first; otherwise each ore-dictionary ID of the
            // stack is turned into its name, and the first gemEmerald accepts it, so a stack
            // listed under several names passes if any one is gemEmerald. Otherwise the
            // ItemPickaxe check decides.
            public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
                if (repair.func_190926_b()) return false;

                int[] oreIDs = OreDictionary.getOreIDs(repair);
                for (int id : oreIDs) {
                    String oreName = OreDictionary.getOreName(id);
                    if ("gemEmerald".equals(oreName)) {
                        return true;
                    }
                }
                return super.func_82789_a(toRepair, repair);
            }
        }.func_77655_b("emerald_pickaxe").setRegistryName("emerald_pickaxe")
        .func_77637_a(CreativeTabs.field_78040_i));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void registerModels(ModelRegistryEvent event) {
        // Metadata 0 only, so every stack of this item shares the one inventory model.
        ModelLoader.setCustomModelResourceLocation(block, 0,
                new ModelResourceLocation("new_fantasy_additions:emerald_pickaxe", "inventory"));
    }
}
