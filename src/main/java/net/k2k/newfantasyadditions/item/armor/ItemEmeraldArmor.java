/*
 * Builds the four-piece emerald armor set. initElements creates one armor material and queues four
 * deferred item suppliers, one per equipment slot, and each piece gets its own modifier UUID and a
 * luck bonus of 0.5. Forge then fills the static holder fields by registry name. The client-side
 * registerModels reads those fields to bind inventory models, so it only works after item
 * registration has finished. Each worn piece adds luck, renders one fixed texture for every slot,
 * and accepts gemEmerald ore-dictionary stacks as repair material.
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
public class ItemEmeraldArmor extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Forge injects the registered item into this static final field by its full registry name,
	 * and until then it reads null. The path must match the name passed to the constructor in
	 * initElements.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_armorhelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_armorbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_armorlegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_armorboots")
	public static final Item boots = null;

	public ItemEmeraldArmor(ElementsNewFantasyAdditionsMod instance) {

		super(instance, 407);
	}

	@Override

	public void initElements() {

		// Forge takes these arguments in order: name, texture name, durability factor, per-slot
		// reduction, enchantability, equip sound and toughness. Reductions are indexed feet, legs,
		// chest, head, so boots and helmet give 3, leggings 7 and chestplate 9, for 22 in total.
		// The helmet's durability is 11 × 36 = 396. The placeholder texture name never renders,
		// because getArmorTexture returns its own path.
		ItemArmor.ArmorMaterial enumArmorMaterial = EnumHelper.addArmorMaterial("EMERALD_ARMOR", "new_fantasy_additions:placeholder", 36, new int[] { 3, 7, 9, 3 }, 36,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_diamond")), 2F);

		// The suppliers postpone construction, and all four capture the same material. Each piece
		// has a distinct UUID so the four luck modifiers can sit on the attribute together, and a
		// full set adds 4 × 0.5 = 2.0 luck.
		elements.items.add(() -> new EmeraldArmor(enumArmorMaterial, 0, EntityEquipmentSlot.HEAD, "emerald_armorhelmet", UUID.fromString("c365826f-906a-4acb-a69a-f38815b68bca"), 0.5D));
		elements.items.add(() -> new EmeraldArmor(enumArmorMaterial, 0, EntityEquipmentSlot.CHEST, "emerald_armorbody", UUID.fromString("88354d46-ccdc-422e-b728-854d79ae7203"), 0.5D));
		elements.items.add(() -> new EmeraldArmor(enumArmorMaterial, 0, EntityEquipmentSlot.LEGS, "emerald_armorlegs", UUID.fromString("1f4e5a30-0973-43c7-b2ee-7dece75800ca"), 0.5D));
		elements.items.add(() -> new EmeraldArmor(enumArmorMaterial, 0, EntityEquipmentSlot.FEET, "emerald_armorboots", UUID.fromString("471c4278-687c-4126-af67-d1ae7a2f016e"), 0.5D));

	}

	@SideOnly(Side.CLIENT)
	@Override

	public void registerModels(ModelRegistryEvent event) {

		// Only metadata 0 gets a model. This reads the holder fields, so they must already be
		// populated when model registration runs.
		ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:emerald_armorhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:emerald_armorbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:emerald_armorlegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:emerald_armorboots", "inventory"));

	}

	public static class EmeraldArmor extends BaseArmorItem {

		/**
		 * Fixed for the piece's lifetime, so every call to getAttributeModifiers yields a modifier
		 * with the same identity rather than a new one.
		 */
		private final UUID LUCK_UUID;
		private final double armorluckBonus;

		public EmeraldArmor(ItemArmor.ArmorMaterial material, int renderIndex, EntityEquipmentSlot slot, String name, UUID uuid, double luckBonus) {

			super(material, renderIndex, slot);
			// The same name string feeds both calls, so it must equal the path in the matching
			// holder field and model location.
			func_77655_b(name);
			setRegistryName(name);
			func_77637_a(TabNewFantasyItems.tab);

			this.LUCK_UUID = uuid;
			this.armorluckBonus = luckBonus;
		}

		@Override

		public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {

			Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);
			// Luck bonus applies only while the piece is worn in its own slot
			if (slot == this.field_77881_a) {
				// The multimap is keyed by the attribute's name string. Operation 0 adds the
				// amount straight to the value instead of scaling it.
				multimap.put(SharedMonsterAttributes.field_188792_h.func_111108_a(),
						new AttributeModifier(this.LUCK_UUID, "Luck", this.armorluckBonus, 0));
			}
			return multimap;

		}

		@Override

		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {

			return "new_fantasy_additions:textures/models/armor/emerald_armor.png";
		}

		@Override

		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			if (repair.func_190926_b())
				return false;
			// The first ore name equal to gemEmerald returns true at once. A stack with no ore
			// names yields an empty array, so the loop is skipped and the base check decides.
			int[] ids = OreDictionary.getOreIDs(repair);
			for (int id : ids) {
				String name = OreDictionary.getOreName(id);
				if ("gemEmerald".equals(name))
					return true;
			}
			return super.func_82789_a(toRepair, repair);
		}

	}

}
