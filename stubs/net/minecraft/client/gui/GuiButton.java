// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiButton (not the real class).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** Keeps its id, place, size and label; draws nothing. */
public class GuiButton {
	public int field_146127_k;
	public int x;
	public int y;
	public int width;
	public int height;
	public String displayString;
	public boolean enabled = true;
	public boolean visible = true;

	public GuiButton(int buttonId, int x, int y, int widthIn, int heightIn, String buttonText) {
		this.field_146127_k = buttonId;
		this.x = x;
		this.y = y;
		this.width = widthIn;
		this.height = heightIn;
		this.displayString = buttonText;
	}

	/** mousePressed: enabled, visible and under the mouse. */
	public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
		return enabled && visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
	}
}
