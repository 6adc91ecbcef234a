/*
 * Defines a four-piece OBSIDIAN armor set. Each worn piece adds a flat amount to field_111266_c
 * and a 5% multiplicative cut to field_111263_d, and any ore-dictionary ingotObsidian item repairs
 * it. Setup runs in order: initElements builds the material and queues suppliers, Forge fills the
 * holder fields, and registerModels binds each field to its inventory model. The knockback UUIDs
 * are passed in from initElements, while the speed UUIDs are derived from each piece's name in the
 * constructor.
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
public class ItemObsidian extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:obsidianhelmet")
	public static final Item helmet = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:obsidianbody")
	public static final Item body = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:obsidianlegs")
	public static final Item legs = null;
	@GameRegistry.ObjectHolder("new_fantasy_additions:obsidianboots")
	public static final Item boots = null;

	public ItemObsidian(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 553);
	}

	@Override
	public void initElements() {
		// Reduction order is feet, legs, chest, head, giving boots 4, leggings 7, chestplate 9,
		// helmet 4; durability factor 35 over the vanilla bases gives 455, 525, 560 and 385 uses.
		ItemArmor.ArmorMaterial enuma = EnumHelper.addArmorMaterial("OBSIDIAN", "new_fantasy_additions:placeholder", 35,
				new int[] { 4, 7, 9, 4 }, 18,
				SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_gold")),
				4F);
		// At 0.3D per piece, a full set adds 4 × 0.3 = 1.2 to field_111266_c, against 0.8 for the
		// mithril set.
		elements.items.add(() -> new ObsidianArmor(enuma, 0, EntityEquipmentSlot.HEAD, "obsidianhelmet", UUID.fromString("d672fc21-7e43-413f-98ca-26c2509b26dd"), 0.3D) );
		elements.items.add(() -> new ObsidianArmor(enuma, 0, EntityEquipmentSlot.CHEST, "obsidianbody", UUID.fromString("86d188fe-bdd0-4af7-82c6-e8aaccaae442"), 0.3D) );
		elements.items.add(() -> new ObsidianArmor(enuma, 0, EntityEquipmentSlot.LEGS, "obsidianlegs", UUID.fromString("444d1c05-6f39-498e-9243-6e2b1f3cd99c"), 0.3D) );
		elements.items.add(() -> new ObsidianArmor(enuma, 0, EntityEquipmentSlot.FEET, "obsidianboots", UUID.fromString("5c9dcf0e-fa20-4ac4-b51c-3bc7263e09e6"), 0.3D) );
	}

	/**
	 * Client-only; it reads the holder fields, so it needs Forge to have injected the registered
	 * items first, otherwise setCustomModelResourceLocation is handed null.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(helmet, 0, new ModelResourceLocation("new_fantasy_additions:obsidianhelmet", "inventory"));
		ModelLoader.setCustomModelResourceLocation(body, 0, new ModelResourceLocation("new_fantasy_additions:obsidianbody", "inventory"));
		ModelLoader.setCustomModelResourceLocation(legs, 0, new ModelResourceLocation("new_fantasy_additions:obsidianlegs", "inventory"));
		ModelLoader.setCustomModelResourceLocation(boots, 0, new ModelResourceLocation("new_fantasy_additions:obsidianboots", "inventory"));
	}

	public static class ObsidianArmor extends BaseArmorItem {
		private final UUID KNOCKBACK_UUID;
		/**
		 * Derived in the constructor rather than passed in, so initElements supplies only the
		 * knockback UUID.
		 */
		private final UUID SPEED_UUID;
		private final double armorKnockbackResist;

		public ObsidianArmor(ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn, String name, UUID uuid, double knockbckResist) {
			super(materialIn, renderIndexIn, equipmentSlotIn);
			this.func_77655_b(name);
			this.setRegistryName(name);
			this.func_77637_a(TabNewFantasyItems.tab);
			this.KNOCKBACK_UUID = uuid;
			// nameUUIDFromBytes is deterministic, so "obsidianhelmet_speed" yields the same id on
			// every start, and the four distinct names yield four distinct ids, letting the speed
			// penalties stack.
			this.SPEED_UUID = UUID.nameUUIDFromBytes((name + "_speed").getBytes());
			this.armorKnockbackResist = knockbckResist;
		}

		/**
		 * Adds the knockback resistance and the movement speed penalty while the piece is worn in its slot.
		 */
		@Override
		public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
			Multimap<String, AttributeModifier> multimap = super.getAttributeModifiers(slot, stack);

			// Both modifiers share this one slot test, so a piece contributes neither unless the
			// queried slot equals field_77881_a.
			if (slot == this.field_77881_a) {
				multimap.put(SharedMonsterAttributes.field_111266_c.func_111108_a(), new AttributeModifier(this.KNOCKBACK_UUID, "Armor knockback resist", this.armorKnockbackResist, 0));
				// Operation 1 sums percentages against the base: each piece gives -0.05, so a full
				// set scales the value by 1 − 0.2 = 0.8; for example, 0.1 becomes 0.08 when no
				// other modifiers apply.
				multimap.put(SharedMonsterAttributes.field_111263_d.func_111108_a(), new AttributeModifier(this.SPEED_UUID, "Armor movement speed penalty", -0.05D, 1));
			}

			return multimap;
		}

		public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
			return "new_fantasy_additions:textures/models/armor/obsidian_armor.png";
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// An empty repair stack is rejected first; one ore name equal to ingotObsidian among
			// the stack's entries allows repair, and otherwise super decides.
			if (repair.func_190926_b()) return false;
			int oreIDs[] = OreDictionary.getOreIDs(repair);
			for (int id : oreIDs) {
				String oreName = OreDictionary.getOreName(id);
				if ("ingotObsidian".equals(oreName))
					return true;
			}

			return super.func_82789_a(toRepair, repair);
		}
	}
}
