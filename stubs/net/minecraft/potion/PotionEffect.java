// Plain stand-in for Minecraft 1.12.2's net.minecraft.potion.PotionEffect (not the real class).
package net.minecraft.potion;

import net.minecraft.entity.EntityLivingBase;

public class PotionEffect implements Comparable<PotionEffect> {
	private final Potion potion;
	private int duration;
	private int amplifier;
	private boolean isAmbient;
	private boolean showParticles;

	public PotionEffect(Potion potion) {
		this(potion, 0, 0);
	}

	public PotionEffect(Potion potion, int duration) {
		this(potion, duration, 0);
	}

	public PotionEffect(Potion potion, int duration, int amplifier) {
		this(potion, duration, amplifier, false, true);
	}

	public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
		this.potion = potion;
		this.duration = duration;
		this.amplifier = amplifier;
		this.isAmbient = ambient;
		this.showParticles = showParticles;
	}

	public PotionEffect(PotionEffect other) {
		this(other.potion, other.duration, other.amplifier, other.isAmbient, other.showParticles);
	}

	/** Merges a re-applied effect as vanilla does: a higher amplifier wins, an equal one keeps the longer time. */
	public void combine(PotionEffect other) {
		// Unlike vanilla, this returns nothing, never warns about a different potion, and copies
		// ambience only when amplifier and time stay the same; vanilla also copies it when they
		// change.
		if (other.amplifier > amplifier) {
			amplifier = other.amplifier;
			duration = other.duration;
		} else if (other.amplifier == amplifier && duration < other.duration) {
			duration = other.duration;
		} else if (!other.isAmbient && isAmbient) {
			isAmbient = other.isAmbient;
		}
		showParticles = other.showParticles;
	}

	public Potion func_188419_a() { return potion; }
	public int func_76459_b() { return duration; }
	public int func_76458_c() { return amplifier; }
	public boolean getIsAmbient() { return isAmbient; }
	public boolean doesShowParticles() { return showParticles; }

	/** One tick of the effect; false once it has run out. */
	public boolean onUpdate(EntityLivingBase entity) {
		if (duration > 0) {
			if (potion.func_76397_a(duration, amplifier))
				potion.func_76394_a(entity, amplifier);
			--duration;
		}
		return duration > 0;
	}

	public String getEffectName() {
		return potion.func_76393_a();
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PotionEffect))
			return false;
		PotionEffect e = (PotionEffect) o;
		return potion == e.potion && duration == e.duration && amplifier == e.amplifier && isAmbient == e.isAmbient;
	}

	@Override
	public int hashCode() {
		return 31 * (31 * potion.hashCode() + duration) + amplifier;
	}

	@Override
	public int compareTo(PotionEffect o) {
		// Orders by time only; vanilla also weighs ambience and liquid colour.
		return Integer.compare(duration, o.duration);
	}

	@Override
	public String toString() {
		return getEffectName() + " x " + (amplifier + 1) + ", Duration: " + duration;
	}
}
