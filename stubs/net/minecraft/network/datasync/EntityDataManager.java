// Plain stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.EntityDataManager (not the real class).
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

/** Holds an entity's synced values. One JVM runs both sides, so nothing is sent. */
public class EntityDataManager {
	private static int nextId;
	private final Entity entity;
	private final Map<DataParameter<?>, Object> values = new HashMap<>();
	private boolean dirty;

	public EntityDataManager(Entity entity) {
		this.entity = entity;
	}

	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer) {
		return new DataParameter<>(nextId++, serializer);
	}

	public <T> void func_187214_a(DataParameter<T> key, T value) {
		if (values.containsKey(key))
			throw new IllegalArgumentException("Duplicate id value for " + key.getId() + " in " + entity.getClass());
		values.put(key, value);
	}

	@SuppressWarnings("unchecked")
	public <T> T func_187225_a(DataParameter<T> key) {
		if (!values.containsKey(key))
			throw new IllegalArgumentException("Unregistered data parameter " + key.getId() + " for " + entity.getClass());
		return (T) values.get(key);
	}

	/**
	 * The value is always stored and marked dirty here; Minecraft skips a value equal to the
	 * current one and otherwise also calls the entity's notifyDataManagerChange.
	 */
	public <T> void func_187227_b(DataParameter<T> key, T value) {
		func_187225_a(key);
		values.put(key, key.getSerializer().copyValue(value));
		dirty = true;
	}

}
