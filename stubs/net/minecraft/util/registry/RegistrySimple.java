// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.registry.RegistrySimple (not the real class).
package net.minecraft.util.registry;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RegistrySimple<K, V> implements IRegistry<K, V> {
	protected final Map<K, V> registryObjects = new LinkedHashMap<>();

	@Override
	public V func_82594_a(K name) {
		return registryObjects.get(name);
	}

	@Override
	public void putObject(K key, V value) {
		// Null keys and values are stored here; Minecraft rejects them with Validate.notNull.
		registryObjects.put(key, value);
	}

	@Override
	public Set<K> func_148742_b() {
		return Collections.unmodifiableSet(registryObjects.keySet());
	}

	public boolean func_148741_d(K key) {
		return registryObjects.containsKey(key);
	}

	@Override
	public Iterator<V> iterator() {
		return Collections.unmodifiableCollection(registryObjects.values()).iterator();
	}
}
