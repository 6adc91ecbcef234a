// Plain stand-in for Forge's net.minecraftforge.registries.IForgeRegistry (not the real class).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

/**
 * Declares registry registration and lookup by key or value as bodiless methods, so implementing
 * classes supply all behaviour.
 */
public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V> {
	Class<V> getRegistrySuperType();

	void register(V value);

	@SuppressWarnings("unchecked")
	void registerAll(V... values);

	boolean containsKey(ResourceLocation key);

	boolean containsValue(V value);

	@Nullable
	V getValue(ResourceLocation key);

	@Nullable
	ResourceLocation getKey(V value);

	Set<ResourceLocation> getKeys();

	Collection<V> getValuesCollection();

	List<V> getValues();
}
