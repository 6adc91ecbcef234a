// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.resources.I18n (not the real class).
package net.minecraft.client.resources;

/** The client's translator: the same lang files as net.minecraft.util.text.translation.I18n. */
public class I18n {
	public static String func_135052_a(String translateKey, Object... parameters) {
		return net.minecraft.util.text.translation.I18n.func_74837_a(translateKey, parameters);
	}

	public static boolean hasKey(String key) {
		return net.minecraft.util.text.translation.I18n.canTranslate(key);
	}
}
