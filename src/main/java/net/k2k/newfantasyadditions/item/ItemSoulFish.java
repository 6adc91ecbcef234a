/*
 * Adds a food item to the element system. initElements queues an ItemFood factory, Forge fills
 * block after registration, and registerModels uses block to bind the inventory model, which
 * requires that order.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemFood;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemSoulFish extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:soul_fish")
	public static final Item block = null;
	public ItemSoulFish(ElementsNewFantasyAdditionsMod instance) {
		// 654 is passed to the base element and is not used by any other item file here.
		super(instance, 654);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:soul_fish", "inventory"));
	}
	public static class ItemCustom extends ItemFood {
		public ItemCustom() {
			// 2 hunger points, saturation modifier 0.2F; not wolf food.
			super(2, 0.2F, false);
			// Set after the ItemFood super call, because Java requires the super call to come
			// first in a constructor.
			this.field_77777_bU = 64;
			this.func_77655_b("soul_fish");
			// The registry name must match the holder path above, or the static field stays null.
			setRegistryName("soul_fish");
			this.func_77637_a(TabNewFantasyItems.tab);
		}
	}
}
