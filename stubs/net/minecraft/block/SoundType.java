// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.SoundType (not the real class).
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
	public static final SoundType field_185848_a = of(1.0F, 1.0F, "wood");
	public static final SoundType field_185849_b = of(1.0F, 1.0F, "gravel");
	public static final SoundType field_185850_c = of(1.0F, 1.0F, "grass");
	public static final SoundType field_185851_d = of(1.0F, 1.0F, "stone");
	public static final SoundType field_185852_e = of(1.0F, 1.5F, "metal");
	public static final SoundType field_185853_f = of(1.0F, 1.0F, "glass");
	public static final SoundType field_185854_g = of(1.0F, 1.0F, "cloth");
	public static final SoundType SAND = of(1.0F, 1.0F, "sand");
	public static final SoundType field_185856_i = of(1.0F, 1.0F, "snow");

	public final float volume;
	public final float pitch;
	private final SoundEvent breakSound, stepSound, placeSound, hitSound, fallSound;

	public SoundType(float volume, float pitch, SoundEvent breakSound, SoundEvent stepSound, SoundEvent placeSound, SoundEvent hitSound,
			SoundEvent fallSound) {
		this.volume = volume;
		this.pitch = pitch;
		this.breakSound = breakSound;
		this.stepSound = stepSound;
		this.placeSound = placeSound;
		this.hitSound = hitSound;
		this.fallSound = fallSound;
	}

	/**
	 * Only the place sound has a getter here. Vanilla also has getters for the break, step, hit
	 * and fall sounds, which this stub stores but never returns.
	 */
	public SoundEvent func_185841_e() {
		return placeSound;
	}

	private static SoundType of(float volume, float pitch, String material) {
		return new SoundType(volume, pitch, sound(material, "break"), sound(material, "step"), sound(material, "place"),
				sound(material, "hit"), sound(material, "fall"));
	}

	/** The registered vanilla sound of that name, or an unregistered one with the same name. */
	private static SoundEvent sound(String material, String kind) {
		ResourceLocation id = new ResourceLocation("minecraft", "block." + material + "." + kind);
		SoundEvent e = SoundEvent.field_187505_a.func_82594_a(id);
		return e != null ? e : new SoundEvent(id);
	}

}
