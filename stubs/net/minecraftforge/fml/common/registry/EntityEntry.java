// Plain stand-in for Forge's net.minecraftforge.fml.common.registry.EntityEntry (not the real class).
package net.minecraftforge.fml.common.registry;

import java.lang.reflect.Constructor;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry> {
	private final Class<? extends Entity> cls;
	private final String name;
	// Stand-in only: what EntityEntryBuilder set (network id, tracker, spawn egg colours).
	public int networkId = -1;
	public int trackingRange;
	public int updateFrequency;
	public boolean sendsVelocityUpdates;
	public int[] eggColours;

	public EntityEntry(Class<? extends Entity> cls, String name) {
		this.cls = cls;
		this.name = name;
	}

	public Class<? extends Entity> getEntityClass() {
		return cls;
	}

	public String getName() {
		return name;
	}

	// Builds the entity through its (World) constructor.
	public Entity newInstance(World world) {
		try {
			Constructor<? extends Entity> ctor = cls.getDeclaredConstructor(World.class);
			ctor.setAccessible(true);
			return ctor.newInstance(world);
		} catch (java.lang.reflect.InvocationTargetException e) {
			Throwable t = e.getCause();
			throw t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
