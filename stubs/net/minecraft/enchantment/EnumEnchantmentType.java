// Plain stand-in for Minecraft 1.12.2's net.minecraft.enchantment.EnumEnchantmentType (not the real class).
package net.minecraft.enchantment;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemSword;
import net.minecraft.item.ItemTool;

public enum EnumEnchantmentType {
	ALL, ARMOR, WEAPON, DIGGER, BREAKABLE, BOW;

	public boolean canEnchantItem(Item item) {
		switch (this) {
		// Accepts any item here; vanilla's ALL only items another type accepts.
		case ALL: return true;
		case ARMOR: return item instanceof ItemArmor;
		case WEAPON: return item instanceof ItemSword;
		case DIGGER: return item instanceof ItemTool;
		case BREAKABLE: return item.isDamageable();
		default: return item instanceof ItemBow;
		}
	}
}
