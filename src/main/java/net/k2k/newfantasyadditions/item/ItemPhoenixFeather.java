/*
 * Defines a simple item listed under the Aether additions tab instead of the general items tab.
 * initElements queues its factory, Forge injects the registered item into block, and
 * registerModels uses that field to bind the inventory model, so that binding waits on
 * registration.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemPhoenixFeather extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:phoenix_feather")
	public static final Item block = null;
	public ItemPhoenixFeather(ElementsNewFantasyAdditionsMod instance) {
		// 576 is handed to the base element; no other item file here uses the same number.
		super(instance, 576);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:phoenix_feather", "inventory"));
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			this.field_77777_bU = 64;
			this.func_77655_b("phoenix_feather");
			// The registry name must match the holder path above, or the static field stays null.
			setRegistryName("phoenix_feather");
			// Changing this tab only moves the item between creative listings and does not touch
			// its registry name.
			this.func_77637_a(TabNewFantasyAetherAdditions.tab);
		}
	}
}
