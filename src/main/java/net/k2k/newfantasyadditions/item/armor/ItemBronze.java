/*
 * Defines the bronze armor set. initElements creates its material and queues one supplier per
 * slot, and Forge fills the four holders after registration. registerModels then binds each holder
 * to its inventory model. Unlike the other sets, the texture is chosen per slot, and the pieces
 * repair with bronze ingots.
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
public class ItemBronze extends ElementsNewFantasyAdditionsMod.ModElement {
	
	/**
	 * Forge fills these holders by registry name once registration is done. They stay null before
	 * that, so registerModels must run only afterwards.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:bronzehelmet")
	public static final BaseArmorItem helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:bronzebody")
	public static final BaseArmorItem body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:bronzelegs")
	public static final BaseArmorItem legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:bronzeboots")
	public static final BaseArmorItem boots = null;
	
	public ItemBronze(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 331);
	}
	
	@Override
	public void initElements() {
	
		// In feet, legs, chest, head order the pieces give 3, 6, 7 and 3 armor. Durability 26
		// gives the chest 16 * 26 = 416 uses. Enchantability is 14 and toughness is 0, with the
		// iron equip sound.
		ItemArmor.ArmorMaterial material = EnumHelper.addArmorMaterial("BRONZE",
		"new_fantasy_additions:placeholder",
		26,
		new int[] { 3, 6, 7, 3 },
		14,
		SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_iron")),
		0f);
		
		// Each supplier builds its piece only when item registration runs. All four pieces share
		// the one material created above.
		elements.items.add(() -> new BronzeArmor(material, 0, EntityEquipmentSlot.HEAD, "bronzehelmet"));
		elements.items.add(() -> new BronzeArmor(material, 0, EntityEquipmentSlot.CHEST, "bronzebody"));
		elements.items.add(() -> new BronzeArmor(material, 0, EntityEquipmentSlot.LEGS, "bronzelegs"));
		elements.items.add(() -> new BronzeArmor(material, 0, EntityEquipmentSlot.FEET, "bronzeboots"));
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0,
		new ModelResourceLocation("new_fantasy_additions:bronzehelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0,
		new ModelResourceLocation("new_fantasy_additions:bronzebody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0,
		new ModelResourceLocation("new_fantasy_additions:bronzelegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0,
		new ModelResourceLocation("new_fantasy_additions:bronzeboots", "inventory"));
	}
	
	public static class BronzeArmor extends BaseArmorItem {
		/**
		 * The identifier is used as both the translation key and the registry name. It must match
		 * the holder strings for the static fields to be filled.
		 */
		public BronzeArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot armorType, String identifier) {
			super(material, renderIndex, armorType);
			this.func_77655_b(identifier);
			this.setRegistryName(identifier);
			this.func_77637_a(TabNewFantasyItems.tab);
		}
		
		/**
		 * The helmet has its own texture. The chest and boots share layer 1, and the leggings use
		 * layer 2. A hand slot matches none of these branches and gets null.
		 */
		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String layer) {
			if (slot == EntityEquipmentSlot.HEAD) {
				return "new_fantasy_additions:textures/models/armor/bronze_helmet.png";
			} else if (slot == EntityEquipmentSlot.CHEST || slot == EntityEquipmentSlot.FEET) {
				return "new_fantasy_additions:textures/models/armor/bronze_layer_1.png";
			} else if (slot == EntityEquipmentSlot.LEGS) {
				return "new_fantasy_additions:textures/models/armor/bronze_layer_2.png";
			} else {
				return null;
			}
		}
		
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b()) {
				return false;
			} else {
				final int[] oreIDs = OreDictionary.getOreIDs(repair);
				
				for (final int id : oreIDs) {
					final String oreName = OreDictionary.getOreName(id);
					if ("ingotBronze".equals(oreName)) {
						return true;
					}
				}
				
				return super.func_82789_a(toRepair, repair);
			}
		}
	}
	
}
