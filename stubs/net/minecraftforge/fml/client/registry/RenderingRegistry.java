// Plain stand-in for Forge's net.minecraftforge.fml.client.registry.RenderingRegistry (not the real class).
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.Entity;

// Nothing is drawn: only keeps the render factory registered per entity class.
public class RenderingRegistry {
	private static final Map<Class<? extends Entity>, IRenderFactory<?>> FACTORIES = new HashMap<>();

	public static <T extends Entity> void registerEntityRenderingHandler(Class<T> entityClass, IRenderFactory<? super T> renderFactory) {
		FACTORIES.put(entityClass, renderFactory);
	}

	// Stand-in only: the factory registered for that entity class, or null.
	public static IRenderFactory<?> getRenderFactory(Class<? extends Entity> entityClass) {
		return FACTORIES.get(entityClass);
	}
}
