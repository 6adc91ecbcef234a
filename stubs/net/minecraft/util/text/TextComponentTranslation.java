// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.text.TextComponentTranslation (not the real class).
package net.minecraft.util.text;

import net.minecraft.util.text.translation.I18n;

public class TextComponentTranslation implements ITextComponent {
	private final String key;
	private final Object[] formatArgs;

	public TextComponentTranslation(String translationKey, Object... args) {
		this.key = translationKey;
		this.formatArgs = args;
	}

	public String getKey() {
		return key;
	}

	@Override
	public String getUnformattedText() {
		return I18n.func_74837_a(key, formatArgs);
	}

	@Override
	public String toString() {
		// Minecraft's toString lists key, arguments, siblings and style instead.
		return getUnformattedText();
	}
}
