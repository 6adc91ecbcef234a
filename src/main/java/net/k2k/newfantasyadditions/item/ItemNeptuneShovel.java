/*
 * Builds the neptune shovel as an anonymous ItemSpade on its own tool material, overriding an
 * inherited field to -3 and reporting only the shovel tool class; the lambda returns the item
 * after the naming chain.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSpade;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemNeptuneShovel extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:neptune_shovel")
	public static final Item block = null;

	public ItemNeptuneShovel(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 545);
	}

	@Override
	public void initElements() {
		// The neptune sword's gravitite material. Repaired in the Aether enchanter, not with an
		// anvil material.
		elements.items.add(() -> new ItemSpade(EnumHelper.addToolMaterial("NEPTUNE_SHOVEL", 3, 1561, 8f, 3.5f, 10)) {
			{
				// Set in an instance initializer, which runs after the ItemSpade constructor, so
				// this value replaces the one that constructor leaves; the pickaxe does the same
				// with -2.8.
				this.field_185065_c = -3f;
			}

			// Returns a key set built fresh on each call with one entry, shovel; the value 3 put
			// beside it is dropped.
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("shovel", 3);
				return ret.keySet();
			}
		}.func_77655_b("neptune_shovel").setRegistryName("neptune_shovel").func_77637_a(TabNewFantasyAetherAdditions.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:neptune_shovel", "inventory"));
	}
}
