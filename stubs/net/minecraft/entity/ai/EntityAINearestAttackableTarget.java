// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAINearestAttackableTarget (not the real class).
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import com.google.common.base.Predicate;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.AxisAlignedBB;

/** Picks the nearest suitable entity of the class (passing the selector) within follow range as the attack target. */
public class EntityAINearestAttackableTarget<T extends EntityLivingBase> extends EntityAITarget {
	protected final Class<T> targetClass;
	private final int targetChance;
	protected final Predicate<? super T> targetEntitySelector;
	protected T targetEntity;

	public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight) {
		this(creature, classTarget, checkSight, false);
	}

	public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, boolean checkSight, boolean onlyNearby) {
		this(creature, classTarget, 10, checkSight, onlyNearby, null);
	}

	public EntityAINearestAttackableTarget(EntityCreature creature, Class<T> classTarget, int chance, boolean checkSight, boolean onlyNearby,
			Predicate<? super T> targetSelector) {
		super(creature, checkSight, onlyNearby);
		this.targetClass = classTarget;
		this.targetChance = chance;
		this.targetEntitySelector = targetSelector;
		this.func_75248_a(1);
	}

	@Override
	public boolean func_75250_a() {
		if (this.targetChance > 0 && this.field_75299_d.func_70681_au().nextInt(this.targetChance) != 0)
			return false;
		double d = this.func_111175_f();
		AxisAlignedBB area = this.field_75299_d.func_174813_aQ().func_72314_b(d, 4.0D, d);
		// Player targets go through this same box search in this stub. Vanilla looks players up
		// with the world's nearest-attackable-player search instead, which shortens the range for
		// sneaking or invisible players and for those wearing the matching mob head.
		List<T> list = new ArrayList<>(this.field_75299_d.field_70170_p.func_72872_a(this.targetClass, area));
		list.removeIf(t -> t == null || this.targetEntitySelector != null && !this.targetEntitySelector.apply(t) || !this.func_75296_a(t, false));
		if (list.isEmpty())
			return false;
		list.sort(Comparator.comparingDouble(t -> this.field_75299_d.func_70068_e(t)));
		this.targetEntity = list.get(0);
		return true;
	}

	@Override
	public void func_75249_e() {
		this.field_75299_d.func_70624_b(this.targetEntity);
		super.func_75249_e();
	}
}
