// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiScreen (not the real class).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

/** Draws nothing. The shift key state is a plain flag the host (or a test) sets with setShiftKeyDown. */
public class GuiScreen {
	private static boolean shiftKeyDown;
	public Minecraft field_146297_k;
	public int field_146294_l;
	public int field_146295_m;
	protected List<GuiButton> field_146292_n = new ArrayList<>();
	protected FontRenderer field_146289_q;

	public static boolean func_146272_n() {
		return shiftKeyDown;
	}

	public static void setShiftKeyDown(boolean down) {
		shiftKeyDown = down;
	}

	/** As when the screen is shown: sets the size, clears the buttons and calls initGui. */
	public void setWorldAndResolution(Minecraft mc, int width, int height) {
		this.field_146297_k = mc;
		this.field_146289_q = mc.fontRenderer;
		this.field_146294_l = width;
		this.field_146295_m = height;
		this.field_146292_n.clear();
		func_73866_w_();
	}

	public List<GuiButton> getButtonList() {
		return field_146292_n;
	}

	public void func_73866_w_() {
	}

	protected void func_146284_a(GuiButton button) {
	}

	/** Stand-in for the host's mouse input: a left click at the screen position goes to mouseClicked. */
	public void click(int mouseX, int mouseY) {
		func_73864_a(mouseX, mouseY, 0);
	}

	/** mouseClicked: a left click on a button under the mouse calls actionPerformed. */
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
		if (mouseButton == 0)
			for (GuiButton button : field_146292_n)
				if (button.func_146116_c(field_146297_k, mouseX, mouseY)) {
					func_146284_a(button);
					return;
				}
	}

	public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
	}

	public void func_73876_c() {
	}

	public void func_146281_b() {
	}

	public boolean func_73868_f() {
		return true;
	}
}
