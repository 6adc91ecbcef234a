// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.registry.IRegistry (not the real class).
package net.minecraft.util.registry;

import java.util.Set;

public interface IRegistry<K, V> extends Iterable<V> {
	V func_82594_a(K name);

	void putObject(K key, V value);

	Set<K> func_148742_b();
}
