/*
 * Builds the mithril sword as an anonymous ItemSword on a new tool material, adding it lazily to
 * the element list and binding its client model. An instance initializer names it at construction,
 * getToolClasses reports a single sword class, and repair accepts ingotMithril before falling back
 * to the parent.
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemMithrilSword extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithril_sword")
	public static final Item block = null;

	public ItemMithrilSword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 542);
	}

	@Override
	public void initElements() {
		// The mithril pickaxe and shovel material. ItemSword gives 3 + 11 damage and -2.4 speed.
		this.elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("MITHRIL_SWORD", 5, 2080, 12f, 11f, 20)) {
			{
				// Runs in an instance initializer because an anonymous class has no constructor of
				// its own; it runs after the ItemSword constructor.
				this.func_77655_b("mithril_sword");
				this.setRegistryName("mithril_sword");
				this.func_77637_a(TabNewFantasyAetherAdditions.tab);
			}

			// Returns the key set of a throwaway map, so only sword is reported; the 5 stored as
			// its value is not part of the result.
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 5);
				return ret.keySet();
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// An empty stack never repairs; ingotMithril does; super decides the rest.
				if (repair.func_190926_b()) return false;
				// Any one of the stack's ore names matching is enough; a stack with no ore ids
				// skips the loop and goes to the parent.
				for (int id : OreDictionary.getOreIDs(repair))
					if ("ingotMithril".equals(OreDictionary.getOreName(id))) return true;
				return super.func_82789_a(toRepair, repair);
			}
		});
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_sword", "inventory"));
	}
}
