/*
 * Registers the bronze sword: an anonymous ItemSword on a material made with EnumHelper that names
 * itself, reports the sword tool class and accepts any ingotBronze for repair. Unlike the
 * greatsword, it keeps ItemSword's own attributes, so its damage and speed follow the material.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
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
public class ItemBronzeSword extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:bronze_sword")
	public static final Item block = null;

	public ItemBronzeSword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 338);
	}

	@Override
	public void initElements() {
		// The bronze pickaxe and shovel material. ItemSword gives 3 + 2.5 damage and -2.4 speed.
		this.elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("BRONZE_SWORD", 3, 720, 7f, 2.5f, 14)) {
			{
				// The instance initializer runs during construction, after ItemSword's
				// constructor, so the name, registry name and tab are set before the supplier
				// returns the item.
				this.func_77655_b("bronze_sword");
				this.setRegistryName("bronze_sword");
				this.func_77637_a(TabNewFantasyItems.tab);
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the key set is returned; the stored level 3 is dropped.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 3);
				return ret.keySet();
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// An empty stack never repairs; any ingotBronze stack does; super decides the rest.
				if (repair.func_190926_b()) return false;
				// Each ore-dictionary name of the stack is compared, and one match is enough.
				for (int id : OreDictionary.getOreIDs(repair))
					if ("ingotBronze".equals(OreDictionary.getOreName(id))) return true;
				return super.func_82789_a(toRepair, repair);
			}
		});
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Reads the holder, so it must run after the item is registered.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:bronze_sword", "inventory"));
	}
}
