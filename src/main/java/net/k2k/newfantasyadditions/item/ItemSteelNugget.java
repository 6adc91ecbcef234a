/*
 * Defines a small crafting item under the element system. initElements queues its factory, Forge
 * injects the registered item into block, and registerModels binds the inventory model from that
 * field once it is set.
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
 * Traded by the elf trader and the dwarf miner, which look it up by name.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemSteelNugget extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:steel_nugget")
	public static final Item block = null;
	public ItemSteelNugget(ElementsNewFantasyAdditionsMod instance) {
		// 714 goes to the base element and differs from the numbers in every other item file here.
		super(instance, 714);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:steel_nugget", "inventory"));
	}
	public static class ItemCustom extends Item {
		public ItemCustom() {
			func_77656_e(0);
			this.field_77777_bU = 64;
			this.func_77655_b("steel_nugget");
			// Has to equal steel_nugget in the holder path, because Forge fills block by that name
			// and any lookup by name also depends on this string.
			setRegistryName("steel_nugget");
			this.func_77637_a(TabNewFantasyItems.tab);
		}
	}
}
