// Plain stand-in for Minecraft 1.12.2's net.minecraft.item.ItemFood (not the real class).
package net.minecraft.item;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Eaten over 32 ticks; finishing uses one and may apply the food's potion effect (the stand-in player has no hunger). */
public class ItemFood extends Item {
	private final int healAmount;
	private final float saturationModifier;
	private final boolean isWolfsFavoriteMeat;
	private PotionEffect potionId;
	private float potionEffectProbability;

	public ItemFood(int amount, float saturation, boolean isWolfFood) {
		this.healAmount = amount;
		this.saturationModifier = saturation;
		this.isWolfsFavoriteMeat = isWolfFood;
		func_77637_a(CreativeTabs.FOOD);
	}

	public ItemFood(int amount, boolean isWolfFood) {
		this(amount, 0.6F, isWolfFood);
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, EntityLivingBase entityLiving) {
		if (entityLiving instanceof EntityPlayer) onFoodEaten(stack, world, (EntityPlayer) entityLiving);
		stack.func_190918_g(1);
		return stack;
	}

	protected void onFoodEaten(ItemStack stack, World world, EntityPlayer player) {
		if (!world.field_72995_K && potionId != null && world.field_73012_v.nextFloat() < potionEffectProbability)
			player.func_70690_d(new PotionEffect(potionId));
	}

	@Override
	public int func_77626_a(ItemStack stack) {
		return 32;
	}

	@Override
	public EnumAction func_77661_b(ItemStack stack) {
		return EnumAction.EAT;
	}

	/**
	 * This stub always starts eating and returns SUCCESS. Vanilla first checks whether the player
	 * can eat, and returns FAIL without starting when they cannot.
	 */
	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		player.func_184598_c(hand);
		return new ActionResult<>(EnumActionResult.SUCCESS, player.func_184586_b(hand));
	}

	public int func_150905_g(ItemStack stack) {
		return healAmount;
	}

	public boolean func_77845_h() {
		return isWolfsFavoriteMeat;
	}

}
