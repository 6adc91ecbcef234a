// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemShield (not the real class).
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Blocks while used (72000 ticks max); Forge's isShield makes blocking wear it. */
public class ItemShield extends Item {
	public ItemShield() {
		this.field_77777_bU = 1;
		func_77637_a(CreativeTabs.COMBAT);
		func_77656_e(336);
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.BLOCK;
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 72000;
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		player.func_184598_c(hand);
		return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
	}

	@Override
	public boolean isShield(ItemStack stack, EntityLivingBase entity) {
		return true;
	}
}
