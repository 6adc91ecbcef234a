// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyBool (not the real class).
package net.minecraft.block.properties;

import java.util.Collection;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableSet;

public class PropertyBool extends PropertyHelper<Boolean> {
	private final ImmutableSet<Boolean> allowedValues = ImmutableSet.of(true, false);

	protected PropertyBool(String name) {
		super(name, Boolean.class);
	}

	public static PropertyBool create(String name) {
		return new PropertyBool(name);
	}

	@Override public Collection<Boolean> getAllowedValues() { return allowedValues; }

	@Override
	public Optional<Boolean> parseValue(String value) {
		return "true".equals(value) || "false".equals(value) ? Optional.of(Boolean.valueOf(value)) : Optional.absent();
	}

	@Override public String getName(Boolean value) { return value.toString(); }
}
