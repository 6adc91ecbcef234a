// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyInteger (not the real class).
package net.minecraft.block.properties;

import java.util.Collection;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

/**
 * Inherits hashCode from name and value class only; vanilla's PropertyInteger also hashes its
 * allowed values.
 */
public class PropertyInteger extends PropertyHelper<Integer> {
	private final ImmutableSet<Integer> allowedValues;

	protected PropertyInteger(String name, int min, int max) {
		super(name, Integer.class);
		if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max + " for " + name);
		ImmutableSet.Builder<Integer> b = ImmutableSet.builder();
		for (int i = min; i <= max; i++) b.add(i);
		allowedValues = b.build();
	}

	public static PropertyInteger create(String name, int min, int max) {
		return new PropertyInteger(name, min, max);
	}

	@Override public Collection<Integer> getAllowedValues() { return allowedValues; }

	@Override
	public Optional<Integer> parseValue(String value) {
		try {
			Integer i = Integer.valueOf(value);
			return allowedValues.contains(i) ? Optional.of(i) : Optional.absent();
		} catch (NumberFormatException e) {
			return Optional.absent();
		}
	}

	@Override public String getName(Integer value) { return value.toString(); }
}
