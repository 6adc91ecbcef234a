/*
 * Builds a sword directly from ItemSword with a custom tool material, without a separate item
 * class. initElements queues a factory that creates the material and an anonymous subclass that
 * names itself, sets its tab and reports its tool class. Forge then fills block, which
 * registerModels reads to bind the inventory model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemValkyrieSword extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:valkyrie_sword")
	public static final Item block = null;

	public ItemValkyrieSword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 666);
	}

	/**
	 * EnumHelper.addToolMaterial is called inside the factory, so each invocation creates a new
	 * material, here with harvest level 3, 1561 uses, efficiency 8, damage 3.5 and enchantability
	 * 10.
	 */
	@Override
	public void initElements() {
		// No valkyrie set exists: the gravitite material, and damage 3.5 is the gravitite
		// spear's 6.5 less 3. It is repaired in the Aether enchanter (compat/AetherEnchantments).
		this.elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("VALKYRIE_SWORD", 3, 1561, 8f, 3.5f, 10)) {
			{
				// This instance initializer runs after the ItemSword constructor, so the material
				// is already in place when the name, registry name and tab are set.
				this.func_77655_b("valkyrie_sword");
				this.setRegistryName("valkyrie_sword");
				this.func_77637_a(TabNewFantasyAetherAdditions.tab);
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the key set is returned, so callers see the single class "sword" and the
				// value 3 stored with it is lost.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 3);
				return ret.keySet();
			}
		});
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:valkyrie_sword", "inventory"));
	}
}
