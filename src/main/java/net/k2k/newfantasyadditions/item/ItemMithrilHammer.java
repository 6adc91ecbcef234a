/*
 * Registers a mithril hammer as an anonymous ItemBaseHammer subclass created inside the supplier
 * queued by initElements. The subclass reports "pickaxe" as its tool class and accepts any
 * "ingotMithril" ore-dictionary item for repair. registerModels binds the model through the
 * ObjectHolder-injected block field, so the item must end up registered as
 * "new_fantasy_additions:mithril_hammer".
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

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
public class ItemMithrilHammer extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithril_hammer")
	public static final Item block = null;

	public ItemMithrilHammer(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 530);
	}

	@Override
	public void initElements() {
		// Damage 17.0F appears both in the material and as a direct argument, and -3.2F goes to
		// the base class; the name is passed into the constructor rather than chained afterwards.
		elements.items.add(() -> new ItemBaseHammer(EnumHelper.addToolMaterial("MITHRIL_HAMMER", 5, 2080, 12.0F, 17.0F, 20), "mithril_hammer", 17.0F, -3.2F) {
			// The returned set is {"pickaxe"}, so harvesting code that checks tool classes treats
			// this hammer as a pickaxe.
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap ret = new HashMap();
				ret.put("pickaxe", 5);
				return ret.keySet();
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// Empty stacks are refused before the ore lookup.
				if (repair.func_190926_b()) {
					return false;
				}

				// A mithril ore name anywhere among the stack's IDs is enough to allow repair.
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int id : oreIDs) {
					String oreName = OreDictionary.getOreName(id);
					if ("ingotMithril".equals(oreName)) {
						return true;
					}
				}

				// Without that name, the base hammer's own repair rule decides.
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_hammer", "inventory"));
	}
}
