// Plain stand-in for Forge's net.minecraftforge.fml.common.Mod (not the real class).
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.fml.relauncher.Side;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
	String modid();

	String name() default "";

	String version() default "";

	String dependencies() default "";

	String acceptedMinecraftVersions() default "";

	// Static field filled with the mod object (value: another mod's id, or "" for this mod).
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.FIELD)
	@interface Instance {
		String value() default "";
	}

	// Method of the @Mod class receiving an FML lifecycle event.
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.METHOD)
	@interface EventHandler {
	}

	// Class whose static @SubscribeEvent methods the loader registers on MinecraftForge.EVENT_BUS.
	@Retention(RetentionPolicy.RUNTIME)
	@Target(ElementType.TYPE)
	@interface EventBusSubscriber {
		Side[] value() default {Side.CLIENT, Side.SERVER};

		String modid() default "";
	}
}
