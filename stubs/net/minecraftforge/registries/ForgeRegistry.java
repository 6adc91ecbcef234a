// Plain stand-in for Forge's net.minecraftforge.registries.ForgeRegistry (not the real class).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

// Wraps the vanilla RegistryNamespaced of its type, so vanilla and Forge lookups see the same objects.
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
	private static final List<ForgeRegistry<?>> ALL = new ArrayList<>();

	private final ResourceLocation name;
	private final Class<V> type;
	private final RegistryNamespaced<ResourceLocation, V> backing;
	private final Consumer<V> onAdd;
	private int nextId;

	public ForgeRegistry(ResourceLocation name, Class<V> type, RegistryNamespaced<ResourceLocation, V> backing, Consumer<V> onAdd) {
		this.name = name;
		this.type = type;
		this.backing = backing != null ? backing : new RegistryNamespaced<>();
		this.onAdd = onAdd;
		synchronized (ALL) {
			ALL.add(this);
		}
	}

	public ForgeRegistry(ResourceLocation name, Class<V> type) {
		this(name, type, null, null);
	}

	// Every registry made so far, in creation order (the loader fires their Register events).
	public static List<ForgeRegistry<?>> getAll() {
		synchronized (ALL) {
			return new ArrayList<>(ALL);
		}
	}

	public ResourceLocation getRegistryName() {
		return name;
	}

	@Override
	public Class<V> getRegistrySuperType() {
		return type;
	}

	@Override
	public void register(V value) {
		ResourceLocation key = value.getRegistryName();
		if (key == null)
			throw new NullPointerException("Can't use a null-name for the registry, object " + value);
		V old = backing.func_82594_a(key);
		if (old == value && backing.func_148741_d(key))
			return;
		if (old != null && backing.func_148741_d(key))
			throw new IllegalArgumentException("The name " + key + " has been registered twice, for " + old + " and " + value + ".");
		if (backing.func_148757_b(value) != -1)
			throw new IllegalArgumentException("The object " + value + " has been registered twice, using the names " + backing.func_177774_c(value) + " and " + key + ".");
		while (!isFreeId(nextId))
			nextId++;
		backing.func_177775_a(nextId++, key, value);
		if (onAdd != null)
			onAdd.accept(value);
	}

	// A defaulted registry answers its default for unknown ids, so compare the id back.
	private boolean isFreeId(int id) {
		V v = backing.func_148745_a(id);
		return v == null || backing.func_148757_b(v) != id;
	}

	@SafeVarargs
	@Override
	public final void registerAll(V... values) {
		for (V v : values)
			register(v);
	}

	@Override
	public boolean containsKey(ResourceLocation key) {
		return backing.func_148741_d(key);
	}

	@Override
	public boolean containsValue(V value) {
		return backing.func_148757_b(value) != -1;
	}

	// A defaulted vanilla registry (blocks) answers its default (air) for unknown names.
	@Override
	public V getValue(ResourceLocation key) {
		return backing.func_82594_a(key);
	}

	// A defaulted vanilla registry (blocks) answers its default name for unregistered objects.
	@Override
	public ResourceLocation getKey(V value) {
		return backing.func_177774_c(value);
	}

	@Override
	public Set<ResourceLocation> getKeys() {
		return Collections.unmodifiableSet(backing.func_148742_b());
	}

	@Override
	public Collection<V> getValuesCollection() {
		return getValues();
	}

	@Override
	public List<V> getValues() {
		List<V> list = new ArrayList<>();
		for (V v : backing)
			list.add(v);
		return Collections.unmodifiableList(list);
	}

	@Override
	public Iterator<V> iterator() {
		return getValues().iterator();
	}

	@Override
	public String toString() {
		return "ForgeRegistry[" + name + "]";
	}
}
