// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.EnumRarity (not the real class).
package net.minecraft.item;

public enum EnumRarity {
	COMMON("Common"), UNCOMMON("Uncommon"), RARE("Rare"), EPIC("Epic");

	public final String rarityName;

	EnumRarity(String name) {
		this.rarityName = name;
	}
}
