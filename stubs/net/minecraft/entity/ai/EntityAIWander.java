// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIWander (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityCreature;
import net.minecraft.util.math.Vec3d;

/** Now and then (1 in executionChance per check) walks to {@link #func_190864_f} (getPosition). */
public class EntityAIWander extends EntityAIBase {
	protected final EntityCreature field_75457_a;
	protected double x, y, z;
	protected final double speed;
	protected int executionChance;
	protected boolean mustUpdate;

	public EntityAIWander(EntityCreature creature, double speed) {
		this(creature, speed, 120);
	}

	public EntityAIWander(EntityCreature creature, double speed, int chance) {
		this.field_75457_a = creature;
		this.speed = speed;
		this.executionChance = chance;
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a() {
		// Vanilla also declines here once the creature's idle time reaches 100, unless mustUpdate
		// is set; this stub has no idle check.
		if (!this.mustUpdate && this.field_75457_a.func_70681_au().nextInt(this.executionChance) != 0)
			return false;
		Vec3d target = this.func_190864_f();
		if (target == null)
			return false;
		this.x = target.field_72450_a;
		this.y = target.field_72448_b;
		this.z = target.field_72449_c;
		this.mustUpdate = false;
		return true;
	}

	protected Vec3d func_190864_f() {
		return RandomPositionGenerator.func_75463_a(this.field_75457_a, 10, 7);
	}

	@Override
	public boolean func_75253_b() {
		return !this.field_75457_a.func_70661_as().func_75500_f();
	}

	@Override
	public void func_75249_e() {
		this.field_75457_a.func_70661_as().func_75492_a(this.x, this.y, this.z, this.speed);
	}

	public void func_179480_f() {
		this.mustUpdate = true;
	}

	public void func_179479_b(int chance) {
		this.executionChance = chance;
	}
}
