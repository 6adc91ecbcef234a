/*
 * Registers a mace as a mod element. initElements creates one tool material and gives
 * elements.items a supplier that builds an anonymous BaseItemMace on it, adding an extra repair
 * item and a tooltip note that depends on the shift state. The creative tab is set on each built
 * instance. registerModels, client side only, binds the inventory model to the item Forge injects
 * into the static field.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCordiumMace extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordium_mace")
	public static final Item block = null;

	public ItemCordiumMace(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 373);
	}

	@Override
	public void initElements() {
		// Created once here, outside the supplier, so repeated supplier calls reuse this material
		// instead of adding new ones. Values: harvest level 4, 1874 uses, efficiency 14, damage
		// 22, enchantability 17.
		Item.ToolMaterial material = EnumHelper.addToolMaterial("CORDIUM_MACE", 4, 1874, 14f, 22f, 17);
		
		// Passes name, 22, -2.8 and 1 to BaseItemMace.
		elements.items.add(() -> new BaseItemMace(material, "cordium_mace", 22, -2.8f, 1) {
			
			// Amber ingots can also repair this weapon
        	@Override
        	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
        		Item amberIngot = Item.func_111206_d("ee:amber_ingot");
        		// Identity match against the looked-up item; a null lookup defers to the
        		// superclass.
        		if(amberIngot != null && repair.func_77973_b() == amberIngot) {
        			return true;
        		}
        		return super.func_82789_a(toRepair, repair);
        	}
        	
        	@Override
        	protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
        		// With isShift true the full tooltip key is added, otherwise the short one; either
        		// way exactly one line goes into the list, through I18n.func_74838_a.
        		if(isShift) {
        			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
        		}
        		else {
        			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
        		}
        	}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Binds metadata 0 to the mace's "inventory" model variant.
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:cordium_mace", "inventory"));
	}
}
