/*
 * Builds a four-piece steel armor set on one shared material, registered through the mod's element
 * list. Forge fills the static holders, and registerModels binds each to its inventory model, so
 * it relies on registration having run first. SteelArmor picks the worn texture by slot and
 * accepts any stack listed as ingotSteel for repair, deferring to the parent for everything else.
 */
package net.k2k.newfantasyadditions.item.armor;

import java.util.function.Supplier;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemSteel extends ElementsNewFantasyAdditionsMod.ModElement
{
	/**
	 * Forge fills these final, null-initialised fields by ID, so each must match the registry name
	 * of the matching SteelArmor in initElements.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:steelhelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:steelbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:steellegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:steelboots")
	public static final Item boots = null;
	
	public ItemSteel(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 657);
	}
	
	@Override
	public void initElements()
	{
		// Protection in vanilla slot order from feet to head is boots 3, leggings 6, chestplate 7,
		// helmet 3. Durability 28 times the vanilla per-slot bases gives helmet 308, chestplate
		// 448, leggings 420 and boots 364, with toughness 1.0 and the iron equip sound.
		ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial("STEEL",
				"new_fantasy_additions:placeholder", 28, new int[]{3, 6, 7, 3}, 14,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")), 1.0F);
		// The suppliers are stored, not run here, and all four share the one material instance.
		elements.items.add((Supplier<Item>) () -> new SteelArmor(material, 0, EntityEquipmentSlot.HEAD, "steelhelmet"));
		elements.items.add((Supplier<Item>) () -> new SteelArmor(material, 0, EntityEquipmentSlot.CHEST, "steelbody"));
		elements.items.add((Supplier<Item>) () -> new SteelArmor(material, 0, EntityEquipmentSlot.LEGS, "steellegs"));
		elements.items.add((Supplier<Item>) () -> new SteelArmor(material, 0, EntityEquipmentSlot.FEET, "steelboots"));
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event)
	{
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
				new ModelResourceLocation("new_fantasy_additions:steelhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0,
				new ModelResourceLocation("new_fantasy_additions:steelbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0,
				new ModelResourceLocation("new_fantasy_additions:steellegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0,
				new ModelResourceLocation("new_fantasy_additions:steelboots", "inventory"));
	}
	
	public static class SteelArmor extends BaseArmorItem
	{
		public SteelArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot,
				String name)
		{
			super(material, renderIndex, slot);
			func_77655_b(name);
			setRegistryName(name);
			func_77637_a(TabNewFantasyItems.tab);
		}
		
		@Override
		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type)
		{
			// Chestplate and boots share the first layer sheet, leggings use the second, and hand
			// slots fall through to null.
			if(slot == EntityEquipmentSlot.HEAD)
			{
				return "new_fantasy_additions:textures/models/armor/steel_helmet.png";
			} else if(slot == EntityEquipmentSlot.CHEST || slot == EntityEquipmentSlot.FEET)
			{
				return "new_fantasy_additions:textures/models/armor/steel_layer_1.png";
			} else if(slot == EntityEquipmentSlot.LEGS)
			{
				return "new_fantasy_additions:textures/models/armor/steel_layer_2.png";
			} else
			{
				return null;
			}
		}
		
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
		{
			// An empty repair stack is rejected before the ore dictionary is consulted.
			if(repair.func_190926_b())
			{
				return false;
			} else
			{
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				// Any one of the stack's ore names matching ingotSteel accepts it; otherwise the
				// parent's repair rule decides.
				for(int id : oreIDs)
				{
					String oreName = OreDictionary.getOreName(id);
					// If valid Ore.
					if("ingotSteel".equals(oreName))
					{
						return true;
					}
				}
				// If not valid Ore.
				return super.func_82789_a(toRepair, repair);
			}
		}
	}
}
