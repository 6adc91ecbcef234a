/*
 * Builds the four-piece ethaerith armor set in the same shape as the other sets. initElements
 * creates a shared material and queues one deferred supplier per slot, Forge fills the static
 * holder fields by registry name, and the client-side registerModels binds those fields to
 * inventory models after registration. Each piece carries its own UUID and a knockback resistance
 * of 0.1, which it adds only for its own slot. Each piece also renders one fixed texture, reports
 * UNCOMMON rarity and repairs with any stack under the ingotGold ore name.
 */
package net.k2k.newfantasyadditions.item.armor;

import com.google.common.collect.Multimap;

import java.util.UUID;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.item.BaseArmorItem;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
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
public class ItemEthaerith extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Filled by Forge with the item registered under this name; the path must match the
	 * constructor name used in initElements.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:ethaerithhelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:ethaerithbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:ethaerithlegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:ethaerithboots")
	public static final Item boots = null;

	public ItemEthaerith(ElementsNewFantasyAdditionsMod instance) {

		super(instance, 463);
	}

	@Override

	public void initElements() {

		// The reductions match the emerald set: boots 3, leggings 7, chestplate 9 and helmet 3.
		// Durability factor 34 gives the leggings 15 × 34 = 510, with enchantability 25 and
		// toughness 2.5.
		ItemArmor.ArmorMaterial enumArmorMaterial = EnumHelper.addArmorMaterial("ETHAERITH", "new_fantasy_additions:placeholder", 34, new int[] { 3, 7, 9, 3 }, 25,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_gold")), 2.5F);

		// Per-piece UUIDs let the four modifiers coexist, and because they are additive a full set
		// gives 4 × 0.1 = 0.4 knockback resistance.
		elements.items.add(() -> new EthaerithArmor(enumArmorMaterial, 0, EntityEquipmentSlot.HEAD, "ethaerithhelmet", UUID.fromString("33a64a2c-eed3-4621-8c4d-2569a85c2573"), 0.1D));
		elements.items.add(() -> new EthaerithArmor(enumArmorMaterial, 0, EntityEquipmentSlot.CHEST, "ethaerithbody", UUID.fromString("114d46ba-3830-4c74-bda3-db4e7d028541"), 0.1D));
		elements.items.add(() -> new EthaerithArmor(enumArmorMaterial, 0, EntityEquipmentSlot.LEGS, "ethaerithlegs", UUID.fromString("4d6cbdb9-b536-4422-8b8a-3e6a9ec407ab"), 0.1D));
		elements.items.add(() -> new EthaerithArmor(enumArmorMaterial, 0, EntityEquipmentSlot.FEET, "ethaerithboots", UUID.fromString("eb09cc30-9b54-4a00-94c4-6442c0c2362d"), 0.1D));

	}

	@SideOnly(Side.CLIENT)
	@Override

	public void registerModels(ModelRegistryEvent event) {

		// Only metadata 0 is mapped, and the holder fields must be injected before this runs.
		ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:ethaerithhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:ethaerithbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:ethaerithlegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:ethaerithboots", "inventory"));

	}

	public static class EthaerithArmor extends BaseArmorItem {

		/**
		 * Must differ from the other pieces' UUIDs so each piece's modifier is kept separately on
		 * the attribute.
		 */
		private final UUID KNOCKBACK_UUID;
		private final double armorKnockbackResist;

		public EthaerithArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String name, UUID uuid, double knockbackResist) {

			super(material, renderIndex, slot);
			func_77655_b(name);
			setRegistryName(name);
			func_77637_a(TabNewFantasyItems.tab);

			this.KNOCKBACK_UUID = uuid;
			this.armorKnockbackResist = knockbackResist;
		}

		@Override

		public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {

			Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
			// Knockback resistance applies only while the piece is worn in its own slot
			if (slot == this.field_77881_a) {
				// Keyed by the attribute's name string, and operation 0 adds 0.1 to the value
				// rather than multiplying it.
				multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(),
						new AttributeModifier(this.KNOCKBACK_UUID, "Armor knockback resist", this.armorKnockbackResist, 0));
			}
			return multimap;

		}

		@Override

		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {

			return "new_fantasy_additions:textures/models/armor/ethaerith_armor.png";
		}

		@Override

		public EnumRarity func_77613_e(ItemStack stack) {

			// Returned for every stack, independent of its state.
			return EnumRarity.UNCOMMON;
		}

		@Override

		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// When this check holds, the method returns false outright and skips both the ore
			// lookup and the base check.
			if (repair.func_190926_b())
				return false;
			// The first ore name equal to ingotGold returns true. A stack registered only under
			// other names, or under none, which gives an empty array, falls through to the base
			// check.
			int[] ids = OreDictionary.getOreIDs(repair);
			for (int id : ids) {
				String name = OreDictionary.getOreName(id);
				if ("ingotGold".equals(name))
					return true;
			}
			return super.func_82789_a(toRepair, repair);
		}

	}

}
