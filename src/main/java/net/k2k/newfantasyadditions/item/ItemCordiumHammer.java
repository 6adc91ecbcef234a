/*
 * Registers a hammer as a mod element by extending ItemBaseHammer anonymously inside the supplier
 * that initElements adds to elements.items. The overrides replace the tool classes and let an
 * extra item repair it, and the creative tab is set on the new instance. Forge later injects the
 * registered item into the static field. registerModels, client side only, uses that field to bind
 * the inventory model.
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
public class ItemCordiumHammer extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordium_hammer")
	public static final Item block = null;

	public ItemCordiumHammer(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 370);
	}

	@Override
	public void initElements() {
		// Material: harvest level 4, 1874 uses, efficiency 14, damage 22, enchantability 17; then
		// name, 22 and -3.2 for ItemBaseHammer. A new material is made per supplier call.
		elements.items
				.add(() -> new ItemBaseHammer(EnumHelper.addToolMaterial("CORDIUM_HAMMER", 4, 1874, 14f, 22f, 17),
						"cordium_hammer", 22, -3.2f) {
					@Override
					@SuppressWarnings("serial")
					public Set<String> getToolClasses(ItemStack stack) {
						// The returned key set holds only "pickaxe"; the harvest level noted below
						// is not carried in that set.
						return new HashMap<String, Integer>() {
							{
								// String - tool class
								// Integer - harvest level of tool
								put("pickaxe", 4);
							}
						}.keySet();
					}
					
					// Amber ingots can also repair this weapon
		        	@Override
		        	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		        		Item amberIngot = Item.func_111206_d("ee:amber_ingot");
		        		// Matches the looked-up item by identity; a null lookup falls through to
		        		// the superclass.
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
		// Metadata 0 is bound to the "inventory" variant of the hammer model.
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:cordium_hammer", "inventory"));
	}
}
