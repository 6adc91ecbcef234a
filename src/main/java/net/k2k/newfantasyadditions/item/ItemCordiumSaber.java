/*
 * Registers a saber as a mod element using a nested subclass of ItemBaseSaber. That subclass
 * passes its material and stats to the base constructor, joins the creative tab and accepts an
 * extra repair item. initElements adds a supplier that constructs it, and registerModels, client
 * side only, binds the inventory model to the item Forge injects into the static field.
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
public class ItemCordiumSaber extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordium_saber")
	public static final Item block = null;

	public ItemCordiumSaber(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 375);
	}

	@Override
	public void initElements() {
		// Each supplier call constructs a new ItemCustom along with a new material.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:cordium_saber", "inventory"));
	}

	public static class ItemCustom extends ItemBaseSaber {
		public ItemCustom() {
			// Material: harvest level 4, 1874 uses, efficiency 14, damage 19, enchantability 17;
			// then name, 19 and -2.4 for ItemBaseSaber.
			super(EnumHelper.addToolMaterial("CORDIUM_SABER", 4, 1874, 14f, 19f, 17), "cordium_saber", 19, -2.4f);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
	    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			Item amberIngot = Item.func_111206_d("ee:amber_ingot");
			// Only a non-null lookup equal to the repair item returns true directly; every other
			// case uses the superclass result.
			return (amberIngot == null || repair.func_77973_b() != amberIngot) ? super.func_82789_a(toRepair, repair) : true;
		}
	}
}
