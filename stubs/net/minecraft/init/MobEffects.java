// Plain stand-in for Minecraft 1.12.2's net.minecraft.init.MobEffects (not the real class).
package net.minecraft.init;

import net.minecraft.potion.Potion;
import net.minecraft.util.ResourceLocation;

/** Read from the potion registry, like vanilla; Bootstrap must have registered the potions first. */
public class MobEffects {
	public static final Potion field_76424_c = get("speed");
	public static final Potion field_76421_d = get("slowness");
	public static final Potion field_76422_e = get("haste");
	public static final Potion field_76420_g = get("strength");
	public static final Potion INSTANT_HEALTH = get("instant_health");
	public static final Potion INSTANT_DAMAGE = get("instant_damage");
	public static final Potion JUMP_BOOST = get("jump_boost");
	public static final Potion field_76431_k = get("nausea");
	public static final Potion field_76428_l = get("regeneration");
	public static final Potion field_76429_m = get("resistance");
	public static final Potion field_76426_n = get("fire_resistance");
	public static final Potion field_76441_p = get("invisibility");
	public static final Potion field_76440_q = get("blindness");
	public static final Potion field_76439_r = get("night_vision");
	public static final Potion field_76438_s = get("hunger");
	public static final Potion field_76437_t = get("weakness");
	public static final Potion field_76436_u = get("poison");
	public static final Potion field_82731_v = get("wither");
	public static final Potion field_76444_x = get("absorption");
	public static final Potion field_188424_y = get("levitation");
	public static final Potion field_188425_z = get("luck");

	/**
	 * Unlike vanilla, there is no check that Bootstrap has run; only a null lookup throws.
	 */
	private static Potion get(String name) {
		Potion potion = Potion.field_188414_b.func_82594_a(new ResourceLocation(name));
		if (potion == null)
			throw new IllegalStateException("Invalid MobEffect requested: " + name);
		return potion;
	}
}
