/*
 * Defines the brass armor set. initElements creates a light material and queues one supplier per
 * slot, and Forge fills the four holders after registration. registerModels then binds each holder
 * to its inventory model. The pieces only differ from plain armor by using one shared texture and
 * repairing with brass ingots.
 */
package net.k2k.newfantasyadditions.item.armor;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EntityEquipmentSlot;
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
public class ItemBrass extends ElementsNewFantasyAdditionsMod.ModElement {
	
	/**
	 * Forge fills these holders by registry name once registration is done. They stay null before
	 * that, so registerModels must not run earlier.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:brasshelmet")
	public static final BaseArmorItem helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:brassbody")
	public static final BaseArmorItem body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:brasslegs")
	public static final BaseArmorItem legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:brassboots")
	public static final BaseArmorItem boots = null;
	
	public ItemBrass(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 314);
	}
	
	@Override
	public void initElements() {
	
		// In feet, legs, chest, head order the pieces give 2, 3, 4 and 2 armor. Durability 14
		// gives the chest 16 * 14 = 224 uses. Enchantability is 15 and toughness is 1, and the
		// gold equip sound is looked up by its id.
		ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial("BRASS",
		"new_fantasy_additions:placeholder",
		14,
		new int[] { 2, 3, 4, 2 },
		15,
		SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_gold")),
		1f);
		
		// Each supplier builds its piece only when the mod's item registration asks for it. All
		// four share the one material created above.
		elements.items.add(() -> new BrassArmor(material, 0, EntityEquipmentSlot.HEAD, "brasshelmet"));
		elements.items.add(() -> new BrassArmor(material, 0, EntityEquipmentSlot.CHEST, "brassbody"));
		elements.items.add(() -> new BrassArmor(material, 0, EntityEquipmentSlot.LEGS, "brasslegs"));
		elements.items.add(() -> new BrassArmor(material, 0, EntityEquipmentSlot.FEET, "brassboots"));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// This reads the holder fields, so it relies on registration having already filled them.
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
		new ModelResourceLocation("new_fantasy_additions:brasshelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0,
		new ModelResourceLocation("new_fantasy_additions:brassbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0,
		new ModelResourceLocation("new_fantasy_additions:brasslegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0,
		new ModelResourceLocation("new_fantasy_additions:brassboots", "inventory"));
	}
	
	public static class BrassArmor extends BaseArmorItem {
		/**
		 * The identifier is used as both the translation key and the registry name. It must match
		 * the holder strings for the static fields to be filled.
		 */
		public BrassArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType, String identifier) {
			super(material, renderIndex, armorType);
			this.func_77655_b(identifier);
			this.setRegistryName(identifier);
			this.func_77637_a(TabNewFantasyItems.tab);
		}
		
		/**
		 * The same texture is returned for every slot and layer.
		 */
		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String layer) {
			return "new_fantasy_additions:textures/models/armor/brass_armor.png";
		}
		
		/**
		 * An empty repair stack is refused at once. A stack with the ingotBrass ore name is
		 * accepted, and any other stack is left to the parent's rule.
		 */
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b()) {
				return false;
			} else {
				final int[] oreIDs = OreDictionary.getOreIDs(repair);
				
				for (final int id : oreIDs) {
					final String oreName = OreDictionary.getOreName(id);
					if ("ingotBrass".equals(oreName)) {
						return true;
					}
				}
				
				return super.func_82789_a(toRepair, repair);
			}
		}
		
	}
	
}
