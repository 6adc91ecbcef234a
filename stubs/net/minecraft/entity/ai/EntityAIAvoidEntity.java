// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIAvoidEntity (not the real class).
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityCreature;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.Vec3d;

/**
 * Runs from the nearest visible entity of the class (passing the selector) within avoidDistance.
 * As in vanilla, the navigator is taken once, in the constructor.
 */
public class EntityAIAvoidEntity<T extends Entity> extends EntityAIBase {
	protected EntityCreature entity;
	private final double farSpeed, nearSpeed;
	protected T closestLivingEntity;
	private final float avoidDistance;
	private Path path;
	private final PathNavigate navigation;
	private final Class<T> classToAvoid;
	private final Predicate<? super T> avoidTargetSelector;

	public EntityAIAvoidEntity(EntityCreature entity, Class<T> classToAvoid, float avoidDistance, double farSpeed, double nearSpeed) {
		this(entity, classToAvoid, null, avoidDistance, farSpeed, nearSpeed);
	}

	public EntityAIAvoidEntity(EntityCreature entity, Class<T> classToAvoid, Predicate<? super T> selector, float avoidDistance, double farSpeed,
			double nearSpeed) {
		this.entity = entity;
		this.classToAvoid = classToAvoid;
		this.avoidTargetSelector = selector;
		this.avoidDistance = avoidDistance;
		this.farSpeed = farSpeed;
		this.nearSpeed = nearSpeed;
		this.navigation = entity.func_70661_as();
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a() {
		List<T> list = new ArrayList<>(this.entity.field_70170_p.func_72872_a(this.classToAvoid,
				this.entity.func_174813_aQ().func_72314_b(this.avoidDistance, 3.0D, this.avoidDistance)));
		// Vanilla skips creative and spectator players here and does not itself drop dead entities
		// or the mob itself.
		list.removeIf(e -> e == this.entity || !e.func_70089_S() || this.avoidTargetSelector != null && !this.avoidTargetSelector.apply(e)
				|| !this.entity.func_70685_l(e));
		if (list.isEmpty())
			return false;
		// Vanilla takes the first entity the world query returns, not the nearest; this stub sorts
		// by distance.
		list.sort(Comparator.comparingDouble(e -> this.entity.func_70068_e(e)));
		this.closestLivingEntity = list.get(0);
		Vec3d away = RandomPositionGenerator.func_75461_b(this.entity, 16, 7,
				new Vec3d(this.closestLivingEntity.field_70165_t, this.closestLivingEntity.field_70163_u, this.closestLivingEntity.field_70161_v));
		if (away == null || this.closestLivingEntity.getDistanceSq(away.field_72450_a, away.field_72448_b, away.field_72449_c) < this.closestLivingEntity
				.func_70068_e(this.entity))
			return false;
		this.path = this.navigation.func_75488_a(away.field_72450_a, away.field_72448_b, away.field_72449_c);
		return this.path != null;
	}

	@Override
	public boolean func_75253_b() {
		return !this.navigation.func_75500_f();
	}

	@Override
	public void func_75249_e() {
		this.navigation.func_75484_a(this.path, this.farSpeed);
	}

	@Override
	public void func_75251_c() {
		this.closestLivingEntity = null;
	}

	@Override
	public void func_75246_d() {
		if (this.closestLivingEntity != null)
			this.entity.func_70661_as().func_75489_a(this.entity.func_70068_e(this.closestLivingEntity) < 49.0D ? this.nearSpeed : this.farSpeed);
	}
}
