// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.text.ITextComponent (not the real class).
package net.minecraft.util.text;

public interface ITextComponent {
	String getUnformattedText();

	default String getFormattedText() {
		return getUnformattedText();
	}
}
