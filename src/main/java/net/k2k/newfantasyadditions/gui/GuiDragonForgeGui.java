package net.k2k.newfantasyadditions.gui;

import net.k2k.newfantasyadditions.block.BlockDragonforge;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The Dragon Forge's container and screen. The screen's button travels as container button 0 and
 * starts the forge on the server.
 */
public class GuiDragonForgeGui {

	public static int GUIID = 1;

	public static class GuiContainerMod extends Container {
		private final BlockDragonforge.TileEntityCustom forge;

		public GuiContainerMod(World world, int x, int y, int z, EntityPlayer player) {
			this.forge = (BlockDragonforge.TileEntityCustom) world.func_175625_s(new BlockPos(x, y, z));
			// Container slots 0-7 are the forge's: 0 steel, 1/3/5 blood (top row), 2/4/6 meat
			// (bottom row), 7 output (take only).
			this.func_75146_a(new Slot(forge, 0, 26, 35));
			for (int i = 0; i < 3; i++) {
				this.func_75146_a(new Slot(forge, 1 + 2 * i, 62 + 18 * i, 17));
				this.func_75146_a(new Slot(forge, 2 + 2 * i, 62 + 18 * i, 53));
			}
			this.func_75146_a(new Slot(forge, 7, 134, 35) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return false;
				}
			});
			// 8-34 the player's main inventory, 35-43 the hotbar.
			for (int row = 0; row < 3; row++)
				for (int col = 0; col < 9; col++)
					this.func_75146_a(new Slot(player.field_71071_by, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
			for (int col = 0; col < 9; col++)
				this.func_75146_a(new Slot(player.field_71071_by, col, 8 + col * 18, 142));
		}

		@Override
		public boolean func_75145_c(EntityPlayer player) {
			return this.forge.func_70300_a(player);
		}

		// Forge slots move to the player's inventory, the player's stacks to the inputs 0-6.
		@Override
		public ItemStack func_82846_b(EntityPlayer player, int index) {
			Slot slot = this.field_75151_b.get(index);
			if (slot == null || !slot.func_75216_d()) return ItemStack.field_190927_a;
			ItemStack stack = slot.func_75211_c();
			ItemStack copy = stack.func_77946_l();
			if (index < 8 ? !this.func_75135_a(stack, 8, 44, true) : !this.func_75135_a(stack, 0, 7, false))
				return ItemStack.field_190927_a;
			if (stack.func_190926_b()) slot.func_75215_d(ItemStack.field_190927_a);
			else slot.func_75218_e();
			return copy;
		}

		// Container button 0 (the screen's forge button) starts the forge on the server.
		@Override
		public boolean func_75140_a(EntityPlayer player, int id) {
			if (id != 0 || player.field_70170_p.field_72995_K) return false;
			this.forge.startSmelting();
			return true;
		}
	}

	@SideOnly(Side.CLIENT)
	public static class GuiWindow extends GuiContainer {
		public GuiWindow(World world, int x, int y, int z, EntityPlayer player) {
			super(new GuiContainerMod(world, x, y, z, player));
		}

		@Override
		public void func_73866_w_() {
			super.func_73866_w_();
			this.field_146292_n.add(new GuiButton(0, this.field_147003_i + 116, this.field_147009_r + 58, 52, 20, "Forge"));
		}

		// Sends the button as a container button (sendEnchantPacket) to the server's container.
		@Override
		protected void func_146284_a(GuiButton button) {
			this.field_146297_k.field_71442_b.func_78756_a(this.field_147002_h.field_75152_c, button.field_146127_k);
		}

		@Override
		protected void func_146979_b(int mouseX, int mouseY) {
			this.field_146289_q.func_78276_b(I18n.func_135052_a("container.dragonforge"), 8, 6, 0x404040);
		}

		@Override
		protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		}
	}
}
