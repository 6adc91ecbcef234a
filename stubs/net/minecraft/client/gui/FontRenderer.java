// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.gui.FontRenderer (not the real class).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Draws nothing; remembers the strings it was asked to draw. */
public class FontRenderer {
	public final List<String> drawnStrings = new ArrayList<>();

	public int func_78276_b(String text, int x, int y, int color) {
		drawnStrings.add(text);
		return x;
	}
}
