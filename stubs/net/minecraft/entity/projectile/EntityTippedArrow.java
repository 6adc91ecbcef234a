// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityTippedArrow (not the real class).
package net.minecraft.entity.projectile;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.world.World;

/** An arrow that can carry potion effects, given to what it hits. */
public class EntityTippedArrow extends EntityArrow {
	private final Set<PotionEffect> customPotionEffects = new LinkedHashSet<>();

	public EntityTippedArrow(World world) {
		super(world);
	}

	public EntityTippedArrow(World world, double x, double y, double z) {
		super(world, x, y, z);
	}

	public EntityTippedArrow(World world, EntityLivingBase shooter) {
		super(world, shooter);
	}

	public void addEffect(PotionEffect effect) {
		this.customPotionEffects.add(effect);
	}

	@Override
	protected void func_184548_a(EntityLivingBase living) {
		super.func_184548_a(living);
		for (PotionEffect effect : this.customPotionEffects)
			living.func_70690_d(new PotionEffect(effect));
	}

	@Override
	protected ItemStack func_184550_j() {
		// Unlike vanilla, the tipped arrow stack given back carries no potion or effect data, so
		// its effects are lost on pickup.
		Item item = Item.func_111206_d(this.customPotionEffects.isEmpty() ? "minecraft:arrow" : "minecraft:tipped_arrow");
		return item == null ? ItemStack.field_190927_a : new ItemStack(item);
	}
}
