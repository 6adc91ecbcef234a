/*
 * Registers a longbow as a mod element. Unlike the melee files, initElements builds the item once,
 * stores it in a static field and hands elements.items a supplier that returns that same instance.
 * registerModels, client side only, binds the inventory model to the stored instance and falls
 * back to the registry-injected field only when the stored one is null. The nested CordiumLongbow
 * builds on BaseNewFantasyLongbow with a shared material and an extra repair item.
 */
package net.k2k.newfantasyadditions.item;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCordiumLongbow extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Set in initElements, so every call of the supplier returns this single instance.
	 */
	public static CordiumLongbow itemObject;
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordium_longbow")
	public static final CordiumLongbow block = null;

	public ItemCordiumLongbow(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 372);
	}

	@Override
	public void initElements() {
		// Built eagerly, before any supplier call, so the instance exists even if the supplier is
		// never invoked.
		itemObject = new CordiumLongbow();
		elements.items.add(() -> itemObject);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Prefers the directly built item, so the model can be bound even before injection has
		// filled the holder field.
		if(itemObject != null) {
			ModelLoader.setCustomModelResourceLocation(itemObject, 0, 
					new ModelResourceLocation("new_fantasy_additions:cordium_longbow", "inventory"));
		}
		else if (block != null) {
			ModelLoader.setCustomModelResourceLocation(block, 0,
					new ModelResourceLocation("new_fantasy_additions:cordium_longbow", "inventory"));
		}
	}

	public static class CordiumLongbow extends BaseNewFantasyLongbow {
		/**
		 * One static material is shared by every CordiumLongbow instance.
		 */
		private static final ToolMaterialEx CORDIUM_MAT = new ToolMaterialEx("cordium","new_fantasy_additions", "material.new_fantasy_additions.cordium", 4, 0, 17, 0xB100FF, 8.0f, 4.0F, 0);
		public CordiumLongbow() {
			super("cordium_longbow", CORDIUM_MAT, 2674, 1.3f, 1.3f);
		}

		@Override
	    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			Item amberIngot = Item.func_111206_d("ee:amber_ingot");
			// Returns true only when the lookup is non-null and equals the repair item; otherwise
			// the superclass rule applies.
			return (amberIngot == null || repair.func_77973_b() != amberIngot) ? super.func_82789_a(toRepair, repair) : true;
		}

	}
}
