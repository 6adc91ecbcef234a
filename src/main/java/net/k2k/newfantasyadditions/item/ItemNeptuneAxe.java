/*
 * Registers the neptune axe, an ItemAxe subclass on its own tool material, naming it through a
 * call chain in the element lambda and binding its client model.
 */
package net.k2k.newfantasyadditions.item;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemNeptuneAxe extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:neptune_axe")
	public static final Item block = null;

	public ItemNeptuneAxe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 543);
	}

	@Override
	public void initElements() {
		// Each chained call returns the item, so the end of the chain is what the lambda supplies;
		// naming happens here rather than in the constructor.
		elements.items.add(() -> new ItemAxeCustom().func_77655_b("neptune_axe").setRegistryName("neptune_axe").func_77637_a(TabNewFantasyAetherAdditions.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:neptune_axe", "inventory"));
	}

	/**
	 * Private and nested, so this axe type is reachable only through the lambda above.
	 */
	private static class ItemAxeCustom extends ItemAxe {
		protected ItemAxeCustom() {
			// The neptune sword's gravitite material; the axe's 8.5 is the pickaxe's 3.5 plus 5, as
			// in the other sets. Repaired in the Aether enchanter, not with an anvil material.
			super(EnumHelper.addToolMaterial("NEPTUNE_AXE", 3, 1561, 8f, 8.5f, 10), 8.5f, -3.0f);
			// Sets the axe harvest level to 3, the same as the harvest level argument of its
			// material.
			setHarvestLevel("axe", 3);
		}
	}
}
