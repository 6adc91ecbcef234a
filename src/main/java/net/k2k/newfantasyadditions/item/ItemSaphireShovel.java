/*
 * Defines the sapphire shovel as an anonymous ItemSpade subclass created lazily by a supplier
 * queued in initElements. It is then named, registered as saphire_shovel and assigned a creative
 * tab through chained calls. The subclass sets field_185065_c after construction, reports shovel
 * as its only tool class, and lets gemSapphire-tagged stacks repair it. Every other stack goes to
 * ItemSpade. registerModels runs only on the client and binds the injected block to the
 * saphire_shovel inventory model.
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
public class ItemSaphireShovel extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:saphire_shovel")
	public static final Item block = null;
	public ItemSaphireShovel(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 627);
	}

	@Override
	public void initElements() {
		// The material has harvest level 3, 1700 uses, efficiency 9, damage 5.5 and enchantability
		// 16.
		elements.items.add(() -> new ItemSpade(EnumHelper.addToolMaterial("SAPHIRE_SHOVEL", 3, 1700, 9F, 5.5F, 16)) {
			{
				// This initializer runs once the ItemSpade constructor has finished, so this -3 is
				// the value left in field_185065_c.
				field_185065_c = -3f;
			}
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap ret = new HashMap();
				// The key set is all that is returned, so the 3 stored with "shovel" never reaches
				// callers.
				ret.put("shovel", Integer.valueOf(3));
				return ret.keySet();
			}
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// A repair stack for which func_190926_b is true is refused before its ore ids are
				// read.
				if (repair.func_190926_b()) return false;

				// A stack with no ore ids, or with none named gemSapphire, falls through to
				// ItemSpade's check.
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int id : oreIDs) {
					String oreName = OreDictionary.getOreName(id);
					if ("gemSapphire".equals(oreName)) return true;
				}

				return super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("saphire_shovel").setRegistryName("saphire_shovel").func_77637_a(CreativeTabs.field_78040_i));
	}
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:saphire_shovel", "inventory"));
	}
}
