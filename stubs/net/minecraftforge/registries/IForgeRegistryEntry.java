// Plain stand-in for Forge's net.minecraftforge.registries.IForgeRegistryEntry (not the real class).
package net.minecraftforge.registries;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

public interface IForgeRegistryEntry<V> {
	V setRegistryName(ResourceLocation name);

	@Nullable
	ResourceLocation getRegistryName();

	Class<V> getRegistryType();

	abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
		private ResourceLocation registryName;

		// A name without a domain gets the active mod's id ("minecraft" outside a mod).
		@SuppressWarnings("unchecked")
		public final T setRegistryName(String name) {
			if (registryName != null)
				throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
			int index = name.lastIndexOf(':');
			String domain = index == -1 ? Loader.instance().activeModId() : name.substring(0, index);
			if (domain == null)
				domain = "minecraft";
			registryName = new ResourceLocation(domain, index == -1 ? name : name.substring(index + 1));
			return (T) this;
		}

		public final T setRegistryName(ResourceLocation name) {
			return setRegistryName(name.toString());
		}

		public final T setRegistryName(String modID, String name) {
			return setRegistryName(modID + ":" + name);
		}

		@Nullable
		public final ResourceLocation getRegistryName() {
			return registryName;
		}

		// The class that directly extends Impl, e.g. Block for every block.
		@SuppressWarnings("unchecked")
		public final Class<T> getRegistryType() {
			Class<?> c = getClass();
			while (c.getSuperclass() != Impl.class)
				c = c.getSuperclass();
			return (Class<T>) c;
		}
	}
}
