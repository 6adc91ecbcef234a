// Plain stand-in for Minecraft 1.12.2's net.minecraft.init.Items (not the real class).
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemBow;
import net.minecraft.util.ResourceLocation;

/** Read from Item.REGISTRY when first used, so Bootstrap.register() must have run (else the fields are null). */
public class Items {
	public static final Item AIR = get("air");
	public static final Item field_151035_b = get("iron_pickaxe");
	public static final Item field_151036_c = get("iron_axe");
	public static final ItemBow field_151031_f = (ItemBow) get("bow");
	public static final Item field_151044_h = get("coal");
	public static final Item field_151045_i = get("diamond");
	public static final Item field_151040_l = get("iron_sword");
	public static final Item field_151052_q = get("stone_sword");
	public static final Item field_151010_B = get("golden_sword");
	public static final Item field_151008_G = get("feather");
	public static final ItemArmor field_151024_Q = (ItemArmor) get("leather_helmet");
	public static final ItemArmor field_151027_R = (ItemArmor) get("leather_chestplate");
	public static final ItemArmor field_151026_S = (ItemArmor) get("leather_leggings");
	public static final ItemArmor field_151021_T = (ItemArmor) get("leather_boots");
	public static final ItemArmor field_151020_U = (ItemArmor) get("chainmail_helmet");
	public static final ItemArmor field_151023_V = (ItemArmor) get("chainmail_chestplate");
	public static final ItemArmor field_151028_Y = (ItemArmor) get("iron_helmet");
	public static final Item field_151137_ax = get("redstone");
	public static final Item field_151116_aA = get("leather");
	public static final Item field_151122_aG = get("book");
	public static final Item field_151114_aO = get("glowstone_dust");
	public static final Item field_151100_aR = get("dye");
	public static final Item field_151103_aS = get("bone");
	public static final Item field_151074_bl = get("gold_nugget");
	public static final Item field_151070_bp = get("spider_eye");
	public static final Item field_151166_bC = get("emerald");
	public static final Item field_151172_bF = get("carrot");
	public static final Item field_151128_bU = get("quartz");
	public static final Item field_179558_bo = get("rabbit");
	public static final Item field_191525_da = get("iron_nugget");
	public static final Item field_151162_bE = get("flower_pot");

	/**
	 * Unlike vanilla, which throws IllegalStateException for an unknown item name and a
	 * RuntimeException when Items is read before Bootstrap, this stub returns the registry lookup
	 * with no check.
	 */
	private static Item get(String name) {
		return Item.field_150901_e.func_82594_a(new ResourceLocation(name));
	}
}
