// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyHelper (not the real class).
package net.minecraft.block.properties;

/**
 * Unlike vanilla, equals also compares allowed values, and toString prints only name=values.
 */
public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
	private final Class<T> valueClass;
	private final String name;

	protected PropertyHelper(String name, Class<T> valueClass) {
		this.valueClass = valueClass;
		this.name = name;
	}

	@Override public String getName() { return name; }
	@Override public Class<T> getValueClass() { return valueClass; }

	@Override
	public boolean equals(Object o) {
		return o instanceof PropertyHelper<?> p && p.valueClass == valueClass && p.name.equals(name)
				&& p.getAllowedValues().equals(getAllowedValues());
	}

	@Override
	public int hashCode() {
		return 31 * valueClass.hashCode() + name.hashCode();
	}

	@Override
	public String toString() {
		return name + "=" + getAllowedValues();
	}
}
