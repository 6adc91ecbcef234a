// Plain stand-in for Forge 1.12.2's net.minecraftforge.fml.common.ObfuscationReflectionHelper (not the real class).
package net.minecraftforge.fml.common;

import java.lang.reflect.Field;

/** The stand-in's fields carry their SRG names, so the name is looked up as given. */
public class ObfuscationReflectionHelper {
	public static <T, E> void setPrivateValue(Class<? super T> classToAccess, T instance, E value, String fieldName) {
		try {
			Field field = classToAccess.getDeclaredField(fieldName);
			field.setAccessible(true);
			field.set(instance, value);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Unable to set " + fieldName + " of " + classToAccess.getName(), e);
		}
	}
}
