// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.registry.RegistryNamespacedDefaultedByKey (not the real class).
package net.minecraft.util.registry;

/** Answers the value registered under the default key (e.g. air) for unknown names and ids. */
public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {
	private final K defaultValueKey;
	private V defaultValue;

	public RegistryNamespacedDefaultedByKey(K defaultValueKeyIn) {
		this.defaultValueKey = defaultValueKeyIn;
	}

	@Override
	public void putObject(K key, V value) {
		if (defaultValueKey.equals(key)) defaultValue = value;
		super.putObject(key, value);
	}

	public void func_177776_a() {
		if (defaultValue == null) throw new IllegalStateException("Missing default of DefaultedMappedRegistry: " + defaultValueKey);
	}

	@Override
	public V func_82594_a(K name) {
		V v = super.func_82594_a(name);
		return v == null ? defaultValue : v;
	}

	@Override
	public K func_177774_c(V value) {
		K k = super.func_177774_c(value);
		return k == null ? defaultValueKey : k;
	}

	@Override
	public V func_148745_a(int id) {
		V v = super.func_148745_a(id);
		return v == null ? defaultValue : v;
	}
}
