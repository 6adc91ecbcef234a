// Plain replacement for Spartan Weaponry's com.oblivioussp.spartanweaponry.item.ItemLongbow (not the real class).
package com.oblivioussp.spartanweaponry.item;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

// A bow that needs getDrawTicks() ticks for a full draw and shoots arrows at up to getMaxArrowSpeed().
public class ItemLongbow extends ItemBow {
	protected final ToolMaterialEx material;

	public ItemLongbow(String unlocName, String externalModId, ToolMaterialEx material) {
		this.material = material;
		setRegistryName(externalModId, unlocName);
		func_77655_b(externalModId + "." + unlocName);
		func_77656_e(material.getMaterial().getMaxUses());
	}

	public int getDrawTicks() {
		return 30;
	}

	public float getMaxArrowSpeed() {
		return 4.0F;
	}

	// 0..1: how far the bow is drawn after charge ticks.
	public float getArrowVelocity(int charge) {
		float f = charge / (float) getDrawTicks();
		f = (f * f + f * 2.0F) / 3.0F;
		return Math.min(f, 1.0F);
	}

	// Drawing needs an arrow, unless in creative mode.
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (!player.field_71075_bZ.field_75098_d && findAmmo(player).func_190926_b())
			return new ActionResult<>(EnumActionResult.FAIL, stack);
		player.func_184598_c(hand);
		return new ActionResult<>(EnumActionResult.SUCCESS, stack);
	}

	// Release: shoots an arrow (server side) and uses one up, unless in creative mode.
	@Override
	public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
		if (!(entity instanceof EntityPlayer))
			return;
		EntityPlayer player = (EntityPlayer) entity;
		boolean creative = player.field_71075_bZ.field_75098_d;
		ItemStack ammo = findAmmo(player);
		if (ammo.func_190926_b() && !creative)
			return;
		float velocity = getArrowVelocity(func_77626_a(stack) - timeLeft);
		if (velocity < 0.1F)
			return;
		if (!world.field_72995_K) {
			EntityTippedArrow arrow = new EntityTippedArrow(world, player);
			arrow.shoot(player, player.field_70125_A, player.field_70177_z, 0.0F, velocity * getMaxArrowSpeed(), 1.0F);
			if (velocity == 1.0F)
				arrow.setIsCritical(true);
			if (creative)
				arrow.field_70251_a = EntityArrow.PickupStatus.CREATIVE_ONLY;
			stack.func_77972_a(1, player);
			world.func_72838_d(arrow);
		}
		if (!creative)
			ammo.func_190918_g(1);
	}

	// The first arrow in the off hand, the main hand, then the inventory.
	protected ItemStack findAmmo(EntityPlayer player) {
		Item arrow = Item.func_111206_d("arrow");
		if (player.func_184592_cb().func_77973_b() == arrow)
			return player.func_184592_cb();
		if (player.func_184614_ca().func_77973_b() == arrow)
			return player.func_184614_ca();
		for (ItemStack s : player.field_71071_by.field_70462_a)
			if (!s.func_190926_b() && s.func_77973_b() == arrow)
				return s;
		return ItemStack.field_190927_a;
	}

	// Repaired by the items of the material's ore dictionary name.
	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		if (!repair.func_190926_b())
			for (int id : OreDictionary.getOreIDs(repair))
				if (OreDictionary.getOreName(id).equals(material.getOreDictionaryRepairName()))
					return true;
		return super.func_82789_a(toRepair, repair);
	}
}
