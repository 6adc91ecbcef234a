/*
 * Registers the ender dragonsteel ingot, a plain item in the mod's items tab. The ender
 * dragonsteel shield in this package compares repair stacks against this element's static holder,
 * so the registry path here and the holder path must stay the same.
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

/**
 * A plain material item: the Dragon Forge's default output and the repair item of the ender
 * dragonsteel weapons and armour.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEnderDragonsteelIngot extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:ender_dragonsteel_ingot")
	public static final Item block = null;

	public ItemEnderDragonsteelIngot(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 452);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ender_dragonsteel_ingot", "inventory"));
	}

	/**
	 * Unlike the sibling items, this one leaves stack size and max damage at Item's defaults of 64
	 * and 0.
	 */
	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77655_b("ender_dragonsteel_ingot");
			setRegistryName("ender_dragonsteel_ingot");
			func_77637_a(TabNewFantasyItems.tab);
		}
	}
}
