// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyEnum (not the real class).
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.ImmutableSet;

import net.minecraft.util.IStringSerializable;

/**
 * Values are looked up by serialized name as in vanilla, but there is no equals or hashCode
 * override here; vanilla's PropertyEnum also hashes its allowed values and name map.
 */
public class PropertyEnum<T extends Enum<T> & IStringSerializable> extends PropertyHelper<T> {
	private final ImmutableSet<T> allowedValues;
	private final Map<String, T> nameToValue = new LinkedHashMap<>();

	protected PropertyEnum(String name, Class<T> valueClass, Collection<T> allowed) {
		super(name, valueClass);
		allowedValues = ImmutableSet.copyOf(allowed);
		for (T t : allowed) {
			String s = t.func_176610_l();
			if (nameToValue.containsKey(s)) throw new IllegalArgumentException("Multiple values have the same name '" + s + "'");
			nameToValue.put(s, t);
		}
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> clazz) {
		return create(name, clazz, Arrays.asList(clazz.getEnumConstants()));
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> create(String name, Class<T> clazz, Predicate<T> filter) {
		return create(name, clazz, Arrays.stream(clazz.getEnumConstants()).filter(filter::apply).toList());
	}

	@SafeVarargs
	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> create(String name, Class<T> clazz, T... values) {
		return create(name, clazz, Arrays.asList(values));
	}

	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> create(String name, Class<T> clazz, Collection<T> values) {
		return new PropertyEnum<>(name, clazz, values);
	}

	@Override public Collection<T> getAllowedValues() { return allowedValues; }
	@Override public Optional<T> parseValue(String value) { return Optional.fromNullable(nameToValue.get(value)); }
	@Override public String getName(T value) { return value.func_176610_l(); }
}
