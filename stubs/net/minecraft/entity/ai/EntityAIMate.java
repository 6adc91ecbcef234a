// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIMate (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.passive.EntityAnimal;

/** An animal in love walks to another of its class in love within 8 blocks; after 60 ticks close by, a child is born. */
public class EntityAIMate extends EntityAIBase {
	private final EntityAnimal animal;
	private final Class<? extends EntityAnimal> mateClass;
	private EntityAnimal targetMate;
	private int spawnBabyDelay;
	private final double moveSpeed;

	public EntityAIMate(EntityAnimal animal, double speed) {
		this(animal, speed, animal.getClass());
	}

	public EntityAIMate(EntityAnimal animal, double speed, Class<? extends EntityAnimal> mateClass) {
		this.animal = animal;
		this.moveSpeed = speed;
		this.mateClass = mateClass;
		this.func_75248_a(3);
	}

	@Override
	public boolean func_75250_a() {
		if (!this.animal.isInLove())
			return false;
		this.targetMate = null;
		double best = Double.MAX_VALUE;
		for (EntityAnimal other : this.animal.field_70170_p.func_72872_a(this.mateClass, this.animal.func_174813_aQ().func_186662_g(8.0D))) {
			if (this.animal.canMateWith(other) && this.animal.func_70068_e(other) < best) {
				this.targetMate = other;
				best = this.animal.func_70068_e(other);
			}
		}
		return this.targetMate != null;
	}

	@Override
	public boolean func_75253_b() {
		return this.targetMate.func_70089_S() && this.targetMate.isInLove() && this.spawnBabyDelay < 60;
	}

	@Override
	public void func_75251_c() {
		this.targetMate = null;
		this.spawnBabyDelay = 0;
	}

	@Override
	public void func_75246_d() {
		this.animal.func_70671_ap().func_75651_a(this.targetMate, 10.0F, (float) this.animal.getVerticalFaceSpeed());
		this.animal.func_70661_as().func_75497_a(this.targetMate, this.moveSpeed);
		++this.spawnBabyDelay;
		if (this.spawnBabyDelay >= 60 && this.animal.func_70068_e(this.targetMate) < 9.0D)
			this.spawnBaby();
	}

	private void spawnBaby() {
		EntityAgeable child = this.animal.func_90011_a(this.targetMate);
		if (child == null)
			return;
		this.animal.setGrowingAge(6000);
		this.targetMate.setGrowingAge(6000);
		this.animal.resetInLove();
		this.targetMate.resetInLove();
		child.setGrowingAge(-24000);
		child.func_70012_b(this.animal.field_70165_t, this.animal.field_70163_u, this.animal.field_70161_v, 0.0F, 0.0F);
		// Vanilla also credits the player who caused the love, shows heart particles and, with mob
		// loot on, drops an experience orb worth 1 to 7; this stub only spawns the child.
		this.animal.field_70170_p.func_72838_d(child);
	}
}
