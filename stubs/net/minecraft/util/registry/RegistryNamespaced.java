// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.registry.RegistryNamespaced (not the real class).
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

/** Name → object registry that also numbers its objects; iterates in registration order. */
public class RegistryNamespaced<K, V> extends RegistrySimple<K, V> {
	protected final Map<Integer, V> objectsById = new HashMap<>();
	protected final Map<V, Integer> idsByObject = new IdentityHashMap<>();
	/**
	 * Identity-keyed here, but Minecraft's is a Guava BiMap inverse, keyed by equals, which
	 * rejects one value under two keys.
	 */
	protected final Map<V, K> inverseObjectRegistry = new IdentityHashMap<>();

	public void func_177775_a(int id, K key, V value) {
		objectsById.put(id, value);
		idsByObject.put(value, id);
		putObject(key, value);
	}

	@Override
	public void putObject(K key, V value) {
		V old = registryObjects.get(key);
		if (old != null) inverseObjectRegistry.remove(old);
		super.putObject(key, value);
		inverseObjectRegistry.put(value, key);
	}

	public K func_177774_c(V value) {
		return inverseObjectRegistry.get(value);
	}

	public int func_148757_b(V value) {
		Integer id = idsByObject.get(value);
		return id == null ? -1 : id;
	}

	public V func_148745_a(int id) {
		return objectsById.get(id);
	}
}
