// Plain stand-in for Minecraft 1.12.2's net.minecraft.inventory.EntityEquipmentSlot (not the real class).
package net.minecraft.inventory;

/**
 * Same slots, indices and names as vanilla, but slotType has no getter here, unlike vanilla's
 * getSlotType().
 */
public enum EntityEquipmentSlot {
	MAINHAND(Type.HAND, 0, 0, "mainhand"),
	OFFHAND(Type.HAND, 1, 5, "offhand"),
	FEET(Type.ARMOR, 0, 1, "feet"),
	LEGS(Type.ARMOR, 1, 2, "legs"),
	CHEST(Type.ARMOR, 2, 3, "chest"),
	HEAD(Type.ARMOR, 3, 4, "head");

	private final Type slotType;
	private final int index;
	private final int slotIndex;
	private final String name;

	EntityEquipmentSlot(Type slotType, int index, int slotIndex, String name) {
		this.slotType = slotType;
		this.index = index;
		this.slotIndex = slotIndex;
		this.name = name;
	}

	/** Index within its type: hands 0-1, armour 0 (feet) - 3 (head). */
	public int getIndex() {
		return index;
	}

	public int getSlotIndex() {
		return slotIndex;
	}

	public String getName() {
		return name;
	}

	public static EntityEquipmentSlot fromString(String name) {
		for (EntityEquipmentSlot slot : values())
			if (slot.name.equals(name)) return slot;
		throw new IllegalArgumentException("Invalid slot '" + name + "'");
	}

	public enum Type {
		HAND, ARMOR
	}
}
