// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.properties.IProperty (not the real class).
package net.minecraft.block.properties;

import java.util.Collection;

import com.google.common.base.Optional;

public interface IProperty<T extends Comparable<T>> {
	/** getName */
	String getName();

	/** getAllowedValues */
	Collection<T> getAllowedValues();

	/** getValueClass */
	Class<T> getValueClass();

	/** parseValue */
	Optional<T> parseValue(String value);

	/** getName of a value */
	String getName(T value);
}
