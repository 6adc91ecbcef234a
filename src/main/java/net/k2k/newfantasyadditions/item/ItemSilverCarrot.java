/*
 * Adds an edible item. initElements queues its ItemFood factory, Forge puts the registered item
 * into block, and registerModels reads that field to bind the inventory model, so binding depends
 * on registration having happened.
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

/**
 * Traded by the elf trader and the dwarf miner, which look it up by name.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemSilverCarrot extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:silver_carrot")
	public static final Item block = null;
	public ItemSilverCarrot(ElementsNewFantasyAdditionsMod instance) {
		// 718 is handed to the base element and differs from every other number in these files.
		super(instance, 718);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:silver_carrot", "inventory"));
	}
	public static class ItemCustom extends ItemFood {
		public ItemCustom() {
			// 4 hunger points, saturation modifier 0.8F; not wolf food.
			super(4, 0.8F, false);
			this.field_77777_bU = 64;
			this.func_77655_b("silver_carrot");
			// This has to match silver_carrot in the holder annotation, because that shared name
			// is how block gets filled.
			setRegistryName("silver_carrot");
			this.func_77637_a(TabNewFantasyItems.tab);
		}
	}
}
