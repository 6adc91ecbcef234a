// Plain stand-in for Minecraft 1.12.2's net.minecraft.enchantment.Enchantment (not the real class).
package net.minecraft.enchantment;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class Enchantment extends IForgeRegistryEntry.Impl<Enchantment> {
	public static final RegistryNamespaced<ResourceLocation, Enchantment> field_185264_b = new RegistryNamespaced<>();
	private final EntityEquipmentSlot[] applicableEquipmentTypes;
	private final Enchantment.Rarity rarity;
	public EnumEnchantmentType type;
	protected String name;

	protected Enchantment(Enchantment.Rarity rarityIn, EnumEnchantmentType typeIn, EntityEquipmentSlot[] slots) {
		this.rarity = rarityIn;
		this.type = typeIn;
		this.applicableEquipmentTypes = slots;
	}

	public static Enchantment getEnchantmentByID(int id) {
		return field_185264_b.func_148745_a(id);
	}

	public static int getEnchantmentID(Enchantment enchantment) {
		return field_185264_b.func_148757_b(enchantment);
	}

	public static Enchantment getEnchantmentByLocation(String location) {
		return field_185264_b.func_82594_a(new ResourceLocation(location));
	}

	public Enchantment.Rarity getRarity() {
		return rarity;
	}

	public int getMinLevel() {
		return 1;
	}

	public int getMaxLevel() {
		return 1;
	}

	public int getMinEnchantability(int level) {
		return 1 + level * 10;
	}

	public int getMaxEnchantability(int level) {
		return getMinEnchantability(level) + 5;
	}

	public boolean isCompatibleWith(Enchantment other) {
		return this != other;
	}

	public boolean canApply(ItemStack stack) {
		return type.canEnchantItem(stack.func_77973_b());
	}

	public boolean canApplyAtEnchantingTable(ItemStack stack) {
		// Asks only the enchantment's type here; Forge asks the item's canApplyAtEnchantingTable,
		// which an item may override.
		return canApply(stack);
	}

	public boolean isTreasureEnchantment() {
		return false;
	}

	public Enchantment setName(String enchName) {
		this.name = enchName;
		return this;
	}

	public String getName() {
		return "enchantment." + name;
	}

	/** Registers a few vanilla enchantments (protection, sharpness, efficiency, unbreaking, power), once. */
	public static void registerEnchantments() {
		if (getEnchantmentByID(0) != null) return;
		EntityEquipmentSlot[] armor = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
		EntityEquipmentSlot[] hand = {EntityEquipmentSlot.MAINHAND};
		register(0, "protection", Rarity.COMMON, EnumEnchantmentType.ARMOR, armor, 4);
		register(16, "sharpness", Rarity.COMMON, EnumEnchantmentType.WEAPON, hand, 5);
		register(32, "efficiency", Rarity.COMMON, EnumEnchantmentType.DIGGER, hand, 5);
		register(34, "unbreaking", Rarity.UNCOMMON, EnumEnchantmentType.BREAKABLE, EntityEquipmentSlot.values(), 3);
		register(48, "power", Rarity.COMMON, EnumEnchantmentType.BOW, hand, 5);
	}

	private static void register(int id, String name, Rarity rarity, EnumEnchantmentType type, EntityEquipmentSlot[] slots, int maxLevel) {
		Enchantment e = new Enchantment(rarity, type, slots) {
			@Override
			public int getMaxLevel() {
				return maxLevel;
			}
		}.setName(name);
		e.setRegistryName(new ResourceLocation(name));
		field_185264_b.func_177775_a(id, e.getRegistryName(), e);
	}

	public enum Rarity {
		COMMON(10), UNCOMMON(5), RARE(2), VERY_RARE(1);

		private final int weight;

		Rarity(int rarityWeight) {
			this.weight = rarityWeight;
		}

		public int getWeight() {
			return weight;
		}
	}
}
