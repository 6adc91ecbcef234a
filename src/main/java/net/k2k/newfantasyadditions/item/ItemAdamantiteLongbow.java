/*
 * Registers an adamantite longbow built on BaseNewFantasyLongbow, with a Spartan Weaponry
 * ToolMaterialEx and repair by "ingotAdamantite". initElements builds one instance up front and
 * stores it in itemObject; the supplier handed to the mod's item list returns that same object on
 * every call. registerModels binds the model to itemObject when it is set and falls back to the
 * injected block field otherwise.
 */
package net.k2k.newfantasyadditions.item;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemAdamantiteLongbow extends ElementsNewFantasyAdditionsMod.ModElement {

	@GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_longbow")
	public static final AdamantiteLongbow block = null;
	/**
	 * Set in initElements and non-null from then on, which lets registerModels bind the model
	 * without waiting for object-holder injection.
	 */
	public static AdamantiteLongbow itemObject;

	public ItemAdamantiteLongbow(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 283);
	}

	@Override
	public void initElements() {
		itemObject = new AdamantiteLongbow();
		// The lambda reads the static field, so every call yields the instance built on the
		// previous line rather than a new bow.
		elements.items.add(() -> itemObject);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Preferring itemObject means block is only consulted if initElements never ran.
		if (itemObject != null) {
			ModelLoader.setCustomModelResourceLocation(itemObject, 0, new ModelResourceLocation("new_fantasy_additions:adamantite_longbow", "inventory"));
		} else if (block != null) {
			ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:adamantite_longbow", "inventory"));
		}
	}

	public static class AdamantiteLongbow extends BaseNewFantasyLongbow {
		/**
		 * Static, so it is created once when the class initialises and shared by every
		 * AdamantiteLongbow.
		 */
		private static final ToolMaterialEx ADAMANTITE_MAT = new ToolMaterialEx(
				"adamantite",
				"new_fantasy_additions",
				"material.new_fantasy_additions.adamantite",
				6,
				0,
				25,
				0x1A1A1A,
				8.0f,
				5.0f,
				0
		);

		public AdamantiteLongbow() {
			super("adamantite_longbow", ADAMANTITE_MAT, 5000, 1.45f, 1.45f);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// Refused when func_190926_b is true, accepted on any "ingotAdamantite" ore name,
			// otherwise left to the superclass.
			if (repair.func_190926_b())
				return false;

			for (int id : OreDictionary.getOreIDs(repair)) {
				String oreName = OreDictionary.getOreName(id);
				if ("ingotAdamantite".equals(oreName)) {
					return true;
				}
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
