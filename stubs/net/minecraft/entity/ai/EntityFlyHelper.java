// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityFlyHelper (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.IAttributeInstance;

/** Flies straight toward the wanted position with gravity off; FLYING_SPEED in the air. */
public class EntityFlyHelper extends EntityMoveHelper {
	public EntityFlyHelper(EntityLiving entity) {
		super(entity);
	}

	@Override
	public void func_75641_c() {
		EntityLiving e = this.field_75648_a;
		if (this.field_188491_h == Action.MOVE_TO) {
			this.field_188491_h = Action.WAIT;
			e.func_189654_d(true);
			double dx = this.field_75646_b - e.field_70165_t;
			double dy = this.field_75647_c - e.field_70163_u;
			double dz = this.field_75644_d - e.field_70161_v;
			if (dx * dx + dy * dy + dz * dz < 2.500000277905201E-7D) {
				e.setMoveVertical(0.0F);
				e.setMoveForward(0.0F);
				return;
			}
			float yaw = (float) (Math.atan2(dz, dx) * (180D / Math.PI)) - 90.0F;
			e.field_70177_z = this.func_75639_a(e.field_70177_z, yaw, 10.0F);
			IAttributeInstance flying = e.func_110148_a(SharedMonsterAttributes.field_193334_e);
			// Without a FLYING_SPEED attribute this stub falls back to MOVEMENT_SPEED in the air.
			// Vanilla reads FLYING_SPEED unguarded when airborne.
			double base = e.field_70122_E || flying == null ? e.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e() : flying.func_111126_e();
			float speed = (float) (this.field_75645_e * base);
			e.setAIMoveSpeed(speed);
			double h = Math.sqrt(dx * dx + dz * dz);
			float pitch = (float) (-(Math.atan2(dy, h) * (180D / Math.PI)));
			e.field_70125_A = this.func_75639_a(e.field_70125_A, pitch, 10.0F);
			e.setMoveVertical(dy > 0.0D ? speed : -speed);
		} else {
			e.func_189654_d(false);
			e.setMoveVertical(0.0F);
			e.setMoveForward(0.0F);
		}
	}
}
