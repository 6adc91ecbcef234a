/*
 * Registers heart_of_fire as a plain item with no behaviour of its own and binds its inventory
 * model on the client.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemHeartOfFire extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge writes the registered item here by name after registration, so code running before
	 * that sees null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:heart_of_fire")
	public static final Item block = null;
	public ItemHeartOfFire(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 505);
	}

	@Override
	public void initElements() {
		// Only a factory is added; no item exists until it is called.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Metadata 0 is the only variant mapped; the model resource shares the item's name and
		// uses the inventory variant.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:heart_of_fire", "inventory"));
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			this.field_77777_bU = 64;
			this.func_77655_b("heart_of_fire");
			// The registry name must match the holder path above, or the static field stays null.
			setRegistryName("heart_of_fire");
			this.func_77637_a(TabNewFantasyItems.tab);
		}
	}
}
