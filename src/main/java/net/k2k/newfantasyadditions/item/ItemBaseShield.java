package net.k2k.newfantasyadditions.item;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/**
 * Shield base: blocks like the vanilla shield while use is held. Subclasses set durability, names
 * and tab.
 */
public class ItemBaseShield extends Item {
	public ItemBaseShield() {
		this.field_77777_bU = 1;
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

	// Forge: the player's blocking and shield wear only count items that say they are shields.
	@Override
	public boolean isShield(ItemStack stack, @Nullable EntityLivingBase entity) {
		return true;
	}
}
