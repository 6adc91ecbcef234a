// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityMoveHelper (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;

/** Turns the mob toward the wanted position and sets its forward speed; the mob's travel moves it. */
public class EntityMoveHelper {
	protected final EntityLiving field_75648_a;
	protected double field_75646_b, field_75647_c, field_75644_d;
	protected double field_75645_e;
	protected Action field_188491_h = Action.WAIT;

	public EntityMoveHelper(EntityLiving entity) {
		this.field_75648_a = entity;
	}

	public boolean func_75640_a() {
		return this.field_188491_h == Action.MOVE_TO;
	}

	public double func_75638_b() {
		return this.field_75645_e;
	}

	public void func_75642_a(double x, double y, double z, double speed) {
		this.field_75646_b = x;
		this.field_75647_c = y;
		this.field_75644_d = z;
		this.field_75645_e = speed;
		this.field_188491_h = Action.MOVE_TO;
	}

	/**
	 * STRAFE has no branch here and simply stops the mob, unlike vanilla, which moves it sideways.
	 */
	public void func_75641_c() {
		EntityLiving e = this.field_75648_a;
		if (this.field_188491_h == Action.MOVE_TO) {
			this.field_188491_h = Action.WAIT;
			double dx = this.field_75646_b - e.field_70165_t;
			double dz = this.field_75644_d - e.field_70161_v;
			double dy = this.field_75647_c - e.field_70163_u;
			if (dx * dx + dy * dy + dz * dz < 2.500000277905201E-7D) {
				e.setMoveForward(0.0F);
				return;
			}
			float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
			e.field_70177_z = this.func_75639_a(e.field_70177_z, yaw, 90.0F);
			e.setAIMoveSpeed((float) (this.field_75645_e * e.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
			// Vanilla also sets the action to JUMPING here, so the branch below holds speed until
			// landing; this stub leaves it at WAIT.
			if (dy > (double) e.stepHeight && dx * dx + dz * dz < (double) Math.max(1.0F, e.field_70130_N))
				e.getJumpHelper().func_75660_a();
		} else if (this.field_188491_h == Action.JUMPING) {
			e.setAIMoveSpeed((float) (this.field_75645_e * e.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e()));
			if (e.field_70122_E)
				this.field_188491_h = Action.WAIT;
		} else {
			e.setMoveForward(0.0F);
		}
	}

	protected float func_75639_a(float angle, float target, float maxIncrease) {
		return EntityLookHelper.updateRotation(angle, target, maxIncrease);
	}

	public static enum Action {
		WAIT, MOVE_TO, STRAFE, JUMPING;
	}
}
