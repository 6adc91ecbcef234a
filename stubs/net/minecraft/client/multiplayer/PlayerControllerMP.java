// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.multiplayer.PlayerControllerMP (not the real class).
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** One JVM, no network: a right click uses the item in that world; a container button goes straight to the open container of the Minecraft player. */
public class PlayerControllerMP {
	private final Minecraft mc;

	public PlayerControllerMP(Minecraft mcIn) {
		this.mc = mcIn;
	}

	/** processRightClick: a right click with the item in the hand; an item still cooling down is not used. */
	public EnumActionResult func_187101_a(EntityPlayer player, World world, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (player.func_184811_cZ().func_185141_a(stack.func_77973_b()))
			return EnumActionResult.PASS;
		int count = stack.func_190916_E();
		ActionResult<ItemStack> result = stack.useItemRightClick(world, player, hand);
		if (result.getResult() != stack || result.getResult().func_190916_E() != count)
			player.setHeldItem(hand, result.getResult());
		return result.getType();
	}

	/** As the server handles the button packet: only the container with that window id reacts. */
	public void func_78756_a(int windowId, int button) {
		EntityPlayer player = mc.player;
		Container open = player == null ? null : player.field_71070_bA;
		if (open != null && open.field_75152_c == windowId) {
			open.func_75140_a(player, button);
			open.func_75142_b();
		}
	}
}
