/*
 * Registers a katana as a mod element using a nested subclass of ItemBaseKatana. The subclass
 * passes its material and stats to the base constructor, joins the creative tab and accepts an
 * extra repair item. initElements adds a supplier that constructs it. registerModels, client side
 * only, binds the inventory model to the item Forge injects into the static field.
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
public class ItemCordiumKatana extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordium_katana")
	public static final Item block = null;
	public ItemCordiumKatana(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 371);
	}

	@Override
	public void initElements() {
		// Every supplier call yields a new ItemCustom, each creating its own material.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:cordium_katana", "inventory"));
	}

	public static class ItemCustom extends ItemBaseKatana {
		public ItemCustom() {
			// Material: harvest level 4, 1874 uses, efficiency 14, damage 19, enchantability 17;
			// then name, 19 and -2.0 for ItemBaseKatana.
			super(EnumHelper.addToolMaterial("CORDIUM_KATANA", 4, 1874, 14f, 19f, 17), "cordium_katana", 19, -2.0f);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
	    public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			Item amberIngot = Item.func_111206_d("ee:amber_ingot");
			// True only for a non-null lookup that matches the repair item; all other cases defer
			// to the superclass.
			return (amberIngot == null || repair.func_77973_b() != amberIngot) ? super.func_82789_a(toRepair, repair) : true;
		}
	}
}
