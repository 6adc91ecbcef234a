// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemBow (not the real class).
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Drawn with use (72000 ticks max); the stand-in fires nothing on release. */
public class ItemBow extends Item {
	public ItemBow() {
		this.field_77777_bU = 1;
		func_77656_e(384);
		func_77637_a(CreativeTabs.COMBAT);
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 72000;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.BOW;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		player.func_184598_c(hand);
		return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
	}

	@Override
	public int func_77619_b() {
		return 1;
	}
}
