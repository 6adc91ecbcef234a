// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityPotion (not the real class).
package net.minecraft.entity.projectile;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * A thrown splash potion. The stand-in has no potion items' effect lists, so the effects are set
 * with {@link #addEffect}; on impact they go to living entities within 4 blocks, scaled by distance.
 */
public class EntityPotion extends EntityThrowable {
	private ItemStack potion = ItemStack.field_190927_a;
	private final List<PotionEffect> effects = new ArrayList<>();

	public EntityPotion(World world) {
		super(world);
	}

	public EntityPotion(World world, EntityLivingBase thrower, ItemStack potion) {
		super(world, thrower);
		this.potion = potion;
	}

	public EntityPotion(World world, double x, double y, double z, ItemStack potion) {
		super(world, x, y, z);
		this.potion = potion;
	}

	public void addEffect(PotionEffect effect) {
		this.effects.add(effect);
	}

	@Override
	protected void func_70184_a(RayTraceResult result) {
		if (!this.field_70170_p.field_72995_K) {
			for (EntityLivingBase living : this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ().func_72314_b(4.0D, 2.0D, 4.0D))) {
				double d = this.func_70068_e(living);
				if (d >= 16.0D)
					continue;
				double strength = living == result.field_72308_g ? 1.0D : 1.0D - Math.sqrt(d) / 4.0D;
				for (PotionEffect effect : this.effects) {
					if (effect.func_188419_a().func_76403_b()) {
						effect.func_188419_a().func_180793_a(this, this.getThrower(), living, effect.func_76458_c(), strength);
					} else {
						int duration = (int) (strength * (double) effect.func_76459_b() + 0.5D);
						if (duration > 20)
							living.func_70690_d(new PotionEffect(effect.func_188419_a(), duration, effect.func_76458_c(), effect.getIsAmbient(), effect.doesShowParticles()));
					}
				}
			}
			this.func_70106_y();
		}
	}
}
