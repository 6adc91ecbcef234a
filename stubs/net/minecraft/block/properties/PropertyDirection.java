// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.properties.PropertyDirection (not the real class).
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;

import com.google.common.base.Predicate;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
	protected PropertyDirection(String name, Collection<EnumFacing> values) {
		super(name, EnumFacing.class, values);
	}

	public static PropertyDirection create(String name) {
		return create(name, Arrays.asList(EnumFacing.values()));
	}

	public static PropertyDirection create(String name, Predicate<EnumFacing> filter) {
		return create(name, Arrays.stream(EnumFacing.values()).filter(filter::apply).toList());
	}

	public static PropertyDirection create(String name, Collection<EnumFacing> values) {
		return new PropertyDirection(name, values);
	}
}
