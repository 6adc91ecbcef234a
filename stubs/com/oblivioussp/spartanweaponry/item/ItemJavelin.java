// Plain replacement for Spartan Weaponry's com.oblivioussp.spartanweaponry.item.ItemJavelin (not the real class).
package com.oblivioussp.spartanweaponry.item;

import com.google.common.collect.Multimap;
import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;
import com.oblivioussp.spartanweaponry.entity.projectile.EntityThrownJavelin;
import com.oblivioussp.spartanweaponry.entity.projectile.EntityThrownWeapon;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.oredict.OreDictionary;

// A melee weapon that is thrown on release: charged over maxChargeTicks, flies at up to throwVelocity.
public class ItemJavelin extends Item {
	protected final ToolMaterialEx material;
	protected float attackDamage;
	protected float throwDamageMultiplier = 1.5F;
	protected float throwVelocity = 2.0F;
	protected int maxChargeTicks = 20;

	public ItemJavelin(String unlocName, String externalModId, ToolMaterialEx material) {
		this.material = material;
		setRegistryName(externalModId, unlocName);
		func_77655_b(externalModId + "." + unlocName);
		this.field_77777_bU = 1;
		func_77656_e(material.getMaterial().getMaxUses());
		this.attackDamage = 3.0F + material.getMaterial().getAttackDamage();
	}

	// The entity thrown on release.
	public EntityThrownWeapon createThrownWeaponEntity(World world, EntityPlayer player) {
		return new EntityThrownJavelin(world, player);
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

	// Release: throws the weapon (server side); a full charge hits for attackDamage × throwDamageMultiplier.
	@Override
	public void func_77615_a(ItemStack stack, World world, EntityLivingBase entity, int timeLeft) {
		if (!(entity instanceof EntityPlayer))
			return;
		EntityPlayer player = (EntityPlayer) entity;
		float charge = Math.min((func_77626_a(stack) - timeLeft) / (float) maxChargeTicks, 1.0F);
		if (charge < 0.1F)
			return;
		if (!world.field_72995_K) {
			EntityThrownWeapon thrown = createThrownWeaponEntity(world, player);
			ItemStack weapon = stack.func_77946_l();
			weapon.setCount(1);
			thrown.setWeapon(weapon);
			thrown.shoot(player, player.field_70125_A, player.field_70177_z, 0.0F, charge * throwVelocity, 1.0F);
			// The arrow's hit deals speed × damage.
			thrown.func_70239_b(attackDamage * throwDamageMultiplier / throwVelocity);
			if (charge == 1.0F)
				thrown.setIsCritical(true);
			stack.func_77972_a(1, player);
			world.func_72838_d(thrown);
		}
		if (!player.field_71075_bZ.field_75098_d)
			stack.func_190918_g(1);
	}

	@Override
	public Multimap<String, AttributeModifier> getAttributeModifiers(EntityEquipmentSlot slot, ItemStack stack) {
		Multimap<String, AttributeModifier> map = super.getAttributeModifiers(slot, stack);
		if (slot == EntityEquipmentSlot.MAINHAND)
			map.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", attackDamage - 1.0F, 0));
		return map;
	}

	@Override
	public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
		if (!repair.func_190926_b())
			for (int id : OreDictionary.getOreIDs(repair))
				if (OreDictionary.getOreName(id).equals(material.getOreDictionaryRepairName()))
					return true;
		return super.func_82789_a(toRepair, repair);
	}
}
