/*
 * Registers a rapier as a mod element by extending ItemBaseRapier anonymously inside the supplier
 * that initElements adds to elements.items. The overrides fix the tool classes and allow an extra
 * repair item, and the creative tab is applied to the new instance. Forge injects the registered
 * item into the static field, which registerModels, client side only, then uses to bind the
 * inventory model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCordiumRapier extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordium_rapier")
	public static final Item block = null;

	public ItemCordiumRapier(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 374);
	}

	@Override
	public void initElements() {
		// Material: harvest level 4, 1874 uses, efficiency 14, damage 17, enchantability 17; then
		// name, 17 and -1.6 for ItemBaseRapier. Each supplier call adds a new material.
		elements.items.add(
				() -> new ItemBaseRapier(EnumHelper.addToolMaterial("CORDIUM_RAPIER", 4, 1874, 14f, 17f, 17),
						"cordium_rapier", 17, -1.6f) {
					@Override
					@SuppressWarnings("serial")
					public Set<String> getToolClasses(ItemStack stack) {
						// The one-entry map is reduced to its key set, so the result is just
						// "sword" and the 4 does not reach callers.
						return new HashMap<String, Integer>() {
							{
								put("sword", 4);
							}
						}.keySet();
					}
					
					// Amber ingots can also repair this weapon
		        	@Override
		        	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		        		Item amberIngot = Item.func_111206_d("ee:amber_ingot");
		        		// Returns true on an identity match with a non-null lookup; anything else
		        		// goes to the inherited rule.
		        		if(amberIngot != null && repair.func_77973_b() == amberIngot) {
		        			return true;
		        		}
		        		return super.func_82789_a(toRepair, repair);
		        	}
				}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Metadata 0 maps to the "inventory" variant of the rapier model.
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:cordium_rapier", "inventory"));
	}
}
