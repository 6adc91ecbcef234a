/*
 * Registers a halberd as a mod element through a named nested subclass of ItemBaseHalberd. The
 * subclass sets its material, name, damage and speed values through the base constructor, joins
 * the creative tab and widens the repair rule. initElements hands elements.items a supplier that
 * constructs it, and registerModels, client side only, binds the inventory model for the item
 * injected into the static field.
 */
package net.k2k.newfantasyadditions.item;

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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCordiumHalberd extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordium_halberd")
	public static final Item block = null;
	public ItemCordiumHalberd(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 369);
	}

	@Override
	public void initElements() {
		// Each call of the supplier constructs a new ItemCustom, and with it a new tool material.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:cordium_halberd", "inventory"));
	}

	public static class ItemCustom extends ItemBaseHalberd {
		public ItemCustom() {
			// Harvest level 4, 1874 uses, efficiency 14, damage 28, enchantability 17, followed by
			// name, 28 and -2.8 for ItemBaseHalberd.
			super(EnumHelper.addToolMaterial("CORDIUM_HALBERD", 4, 1874, 14f, 28f, 17), "cordium_halberd", 28, -2.8f);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
	    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			Item amberIngot = Item.func_111206_d("ee:amber_ingot");
			// Returns true only when the lookup is non-null and the repair item matches it;
			// otherwise the superclass decides.
			return (amberIngot == null || repair.func_77973_b() != amberIngot) ? super.func_82789_a(toRepair, repair) : true;
		}
	}
}
