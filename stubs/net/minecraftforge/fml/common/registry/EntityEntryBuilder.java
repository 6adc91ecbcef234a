// Plain stand-in for Forge's net.minecraftforge.fml.common.registry.EntityEntryBuilder (not the real class).
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public final class EntityEntryBuilder<E extends Entity> {
	private Class<? extends E> entity;
	private ResourceLocation id;
	private int network = -1;
	private String name;
	private int trackingRange;
	private int trackingFrequency;
	private boolean sendVelocityUpdates;
	private int[] egg;

	private EntityEntryBuilder() {
	}

	public static <E extends Entity> EntityEntryBuilder<E> create() {
		return new EntityEntryBuilder<>();
	}

	public EntityEntryBuilder<E> entity(Class<? extends E> entity) {
		this.entity = entity;
		return this;
	}

	public EntityEntryBuilder<E> id(ResourceLocation id, int network) {
		this.id = id;
		this.network = network;
		return this;
	}

	public EntityEntryBuilder<E> id(String id, int network) {
		String domain = Loader.instance().activeModId();
		// Forge prefixes the id with the active mod container's id; this stub uses the active mod
		// id, or "minecraft" when no mod is active.
		return id(new ResourceLocation(domain == null ? "minecraft" : domain, id), network);
	}

	public EntityEntryBuilder<E> name(String name) {
		this.name = name;
		return this;
	}

	public EntityEntryBuilder<E> egg(int primary, int secondary) {
		// Forge builds spawn-egg info from these colours; this stub only keeps the two numbers.
		this.egg = new int[] {primary, secondary};
		return this;
	}

	public EntityEntryBuilder<E> tracker(int range, int updateFrequency, boolean sendVelocityUpdates) {
		this.trackingRange = range;
		this.trackingFrequency = updateFrequency;
		this.sendVelocityUpdates = sendVelocityUpdates;
		return this;
	}

	public EntityEntry build() {
		if (entity == null || id == null || name == null)
			throw new IllegalStateException("An entity entry needs an entity class, an id and a name");
		EntityEntry entry = new EntityEntry(entity, name);
		entry.setRegistryName(id);
		entry.networkId = network;
		entry.trackingRange = trackingRange;
		entry.updateFrequency = trackingFrequency;
		entry.sendsVelocityUpdates = sendVelocityUpdates;
		entry.eggColours = egg;
		return entry;
	}
}
