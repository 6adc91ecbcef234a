// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.RangedAttribute (not the real class).
package net.minecraft.entity.ai.attributes;

public class RangedAttribute extends BaseAttribute {
	private final double minimumValue;
	private final double field_111118_b;

	/**
	 * The real constructor rejects a default that lies outside minimum to maximum.
	 */
	public RangedAttribute(IAttribute parent, String name, double defaultValue, double minimumValue, double maximumValue) {
		super(parent, name, defaultValue);
		this.minimumValue = minimumValue;
		this.field_111118_b = maximumValue;
	}

	@Override
	public double clampValue(double value) {
		return Math.max(minimumValue, Math.min(field_111118_b, value));
	}
}
