/*
 * Registers a sapphire longbow built on BaseNewFantasyLongbow with a Spartan Weaponry material,
 * and binds its inventory model on the client. Unlike the sword-type items, the bow is created
 * eagerly in initElements and kept in itemObject. The supplier and registerModels therefore share
 * one instance.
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
public class ItemSapphireLongbow extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:sapphire_longbow")
	public static final SapphireLongbow block = null;
	/**
	 * initElements sets this field, and registerModels prefers it over the injected holder.
	 */
	public static SapphireLongbow itemObject;

	public ItemSapphireLongbow(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 635);
	}

	@Override
	public void initElements() {
		itemObject = new SapphireLongbow();
		// The supplier returns the same instance on every call, so registration and model binding
		// refer to one object.
		elements.items.add(() -> itemObject);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// If initElements has not run, this falls back to the injected holder; when both are null,
		// no model is bound.
		if (itemObject != null) {
			ModelLoader.setCustomModelResourceLocation(itemObject, 0,
					new ModelResourceLocation("new_fantasy_additions:sapphire_longbow", "inventory"));
		} else if (block != null) {
			ModelLoader.setCustomModelResourceLocation(block, 0,
					new ModelResourceLocation("new_fantasy_additions:sapphire_longbow", "inventory"));
		}
	}

	public static class SapphireLongbow extends BaseNewFantasyLongbow {
		/**
		 * The static block assigns this during class initialization, so it is set before any
		 * SapphireLongbow constructor reads it.
		 */
		private static final ToolMaterialEx SAPPHIRE_MAT;

		public SapphireLongbow() {
			super("sapphire_longbow", SAPPHIRE_MAT, 2500, 1.3F, 1.3F);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b()) {
				return false;
			} else {
				int[] ids = OreDictionary.getOreIDs(repair);

				// The first gemSapphire name accepts the stack; otherwise the base longbow's rule
				// decides.
				for (int i : ids) {
					String name = OreDictionary.getOreName(i);
					if ("gemSapphire".equals(name)) {
						return true;
					}
				}

				return super.func_82789_a(toRepair, repair);
			}
		}

		static {
			SAPPHIRE_MAT = new ToolMaterialEx("sapphire", "new_fantasy_additions", "material.new_fantasy_additions.sapphire",
					3, 0, 16, 22015, 8.0F, 3.0F, 0);
		}
	}
}
