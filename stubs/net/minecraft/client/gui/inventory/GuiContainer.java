// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.gui.inventory.GuiContainer (not the real class).
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

/** Keeps its container and size; draws nothing. */
public abstract class GuiContainer extends GuiScreen {
	public Container field_147002_h;
	protected int field_146999_f = 176;
	protected int field_147000_g = 166;
	protected int field_147003_i;
	protected int field_147009_r;

	public GuiContainer(Container inventorySlotsIn) {
		this.field_147002_h = inventorySlotsIn;
	}

	@Override
	public void func_73866_w_() {
		this.field_147003_i = (field_146294_l - field_146999_f) / 2;
		this.field_147009_r = (field_146295_m - field_147000_g) / 2;
	}

	/** Draws the background layer, then the foreground layer (labels go to the font renderer). */
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
		func_146976_a(partialTicks, mouseX, mouseY);
		func_146979_b(mouseX - field_147003_i, mouseY - field_147009_r);
	}

	protected void func_146979_b(int mouseX, int mouseY) {
	}

	protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

	@Override
	public boolean func_73868_f() {
		return false;
	}
}
