// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemArmor (not the real class).
package net.minecraft.item;

import java.util.UUID;

import com.google.common.collect.Multimap;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/**
 * Matches vanilla's armour stats and equip logic, but lacks vanilla's leather dye colour handling
 * (hasColor, getColor, setColor, removeColor).
 */
public class ItemArmor extends Item {
	private static final int[] MAX_DAMAGE_ARRAY = {13, 15, 16, 11};
	private static final UUID[] ARMOR_MODIFIERS = {UUID.fromString("845DB27C-C624-495F-8C9F-6020A9A58B6B"),
			UUID.fromString("D8499B04-0E66-4726-AB29-64469D734E0D"), UUID.fromString("9F3D476D-C118-4544-8365-64846904B48E"),
			UUID.fromString("2AD3F246-FEE1-4E67-B886-69FD380BB150")};
	public final EntityEquipmentSlot field_77881_a;
	public final int damageReduceAmount;
	public final float toughness;
	public final int renderIndex;
	private final ItemArmor.ArmorMaterial material;

	/** Durability = material durability x {13, 15, 16, 11}[feet, legs, chest, head]; armour and toughness apply in this slot. */
	public ItemArmor(ItemArmor.ArmorMaterial materialIn, int renderIndexIn, EntityEquipmentSlot equipmentSlotIn) {
		this.material = materialIn;
		this.field_77881_a = equipmentSlotIn;
		this.renderIndex = renderIndexIn;
		this.damageReduceAmount = materialIn.getDamageReductionAmount(equipmentSlotIn);
		this.toughness = materialIn.getToughness();
		func_77656_e(materialIn.getDurability(equipmentSlotIn));
		// Vanilla's constructor also registers a dispenser behaviour that puts the piece on a
		// nearby entity; this stub doesn't.
		this.field_77777_bU = 1;
		func_77637_a(CreativeTabs.COMBAT);
	}

	public ItemArmor.ArmorMaterial getArmorMaterial() {
		return material;
	}

	@Override
	public int func_77619_b() {
		return material.getEnchantability();
	}

	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		return repairMatches(material.getRepairItemStack(), repair) || super.func_82789_a(toRepair, repair);
	}

	/** Puts the held piece into its empty armour slot. */
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (player.func_184582_a(field_77881_a).func_190926_b()) {
			player.func_184201_a(field_77881_a, stack.func_77946_l());
			stack.setCount(0);
			return new ActionResult<>(EnumActionResult.SUCCESS, stack);
		}
		return new ActionResult<>(EnumActionResult.FAIL, stack);
	}

	@Override
	public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
		Multimap<String, AttributeModifier> map = super.func_111205_h(slot);
		if (slot == field_77881_a) {
			UUID id = ARMOR_MODIFIERS[slot.getIndex()];
			map.put(SharedMonsterAttributes.field_188791_g.func_111108_a(), new AttributeModifier(id, "Armor modifier", damageReduceAmount, 0));
			map.put(SharedMonsterAttributes.ARMOR_TOUGHNESS.func_111108_a(), new AttributeModifier(id, "Armor toughness", toughness, 0));
		}
		return map;
	}

	/** Plain armour material (vanilla has an enum; Forge's EnumHelper builds more through the public constructor). */
	public static final class ArmorMaterial {
		public static final ArmorMaterial LEATHER = vanilla("LEATHER", "leather", 5, new int[] {1, 2, 3, 1}, 15, "leather", 0.0F);
		public static final ArmorMaterial CHAIN = vanilla("CHAIN", "chainmail", 15, new int[] {1, 4, 5, 2}, 12, "chain", 0.0F);
		public static final ArmorMaterial IRON = vanilla("IRON", "iron", 15, new int[] {2, 5, 6, 2}, 9, "iron", 0.0F);
		public static final ArmorMaterial GOLD = vanilla("GOLD", "gold", 7, new int[] {1, 3, 5, 2}, 25, "gold", 0.0F);
		public static final ArmorMaterial DIAMOND = vanilla("DIAMOND", "diamond", 33, new int[] {3, 6, 8, 3}, 10, "diamond", 2.0F);
		private final String name;
		private final String textureName;
		private final int maxDamageFactor;
		private final int[] damageReductionAmountArray;
		private final int enchantability;
		/**
		 * Stored without a getter, unlike vanilla's getSoundEvent(), so nothing here can read the
		 * equip sound.
		 */
		private final SoundEvent soundEvent;
		private final float toughness;
		private ItemStack repairMaterial = ItemStack.field_190927_a;

		public ArmorMaterial(String name, String textureName, int durability, int[] reductionAmounts, int enchantability, SoundEvent soundOnEquip, float toughness) {
			this.name = name;
			this.textureName = textureName;
			this.maxDamageFactor = durability;
			this.damageReductionAmountArray = reductionAmounts;
			this.enchantability = enchantability;
			this.soundEvent = soundOnEquip;
			this.toughness = toughness;
		}

		private static ArmorMaterial vanilla(String name, String texture, int durability, int[] reduction, int ench, String sound, float toughness) {
			SoundEvent equip = SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("item.armor.equip_" + sound));
			return new ArmorMaterial(name, texture, durability, reduction, ench, equip, toughness);
		}

		public String name() {
			return name;
		}

		public int getDurability(EntityEquipmentSlot slot) {
			return MAX_DAMAGE_ARRAY[slot.getIndex()] * maxDamageFactor;
		}

		public int getDamageReductionAmount(EntityEquipmentSlot slot) {
			return damageReductionAmountArray[slot.getIndex()];
		}

		public int getEnchantability() {
			return enchantability;
		}

		/** The texture name: armour textures are textures/models/armor/<name>_layer_1/2.png. */
		public String getName() {
			return textureName;
		}

		public float getToughness() {
			return toughness;
		}

		public ArmorMaterial setRepairItem(ItemStack stack) {
			this.repairMaterial = stack;
			return this;
		}

		public ItemStack getRepairItemStack() {
			return repairMaterial;
		}

		@Override
		public String toString() {
			return name;
		}
	}
}
