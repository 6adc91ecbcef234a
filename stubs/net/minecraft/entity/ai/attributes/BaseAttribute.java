// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.attributes.BaseAttribute (not the real class).
package net.minecraft.entity.ai.attributes;

public abstract class BaseAttribute implements IAttribute {
	private final String name;
	private final double defaultValue;

	/**
	 * The parent argument is dropped here; the real class keeps it for getParent.
	 */
	protected BaseAttribute(IAttribute parent, String name, double defaultValue) {
		this.name = name;
		this.defaultValue = defaultValue;
	}

	@Override
	public String func_111108_a() { return name; }

	@Override
	public double getDefaultValue() { return defaultValue; }

	@Override
	public int hashCode() { return name.hashCode(); }

	@Override
	public boolean equals(Object o) {
		return o instanceof IAttribute && name.equals(((IAttribute) o).func_111108_a());
	}
}
