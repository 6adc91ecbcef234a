// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAISit (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;

/** Keeps a tamed pet sitting (standing on ground, out of water) while its sit order is on. */
public class EntityAISit extends EntityAIBase {
	private final EntityTameable tameable;
	private boolean isSitting;

	public EntityAISit(EntityTameable entity) {
		this.tameable = entity;
		this.func_75248_a(5);
	}

	@Override
	public boolean func_75250_a() {
		if (!this.tameable.func_70909_n() || this.tameable.func_70090_H() || !this.tameable.field_70122_E)
			return false;
		EntityLivingBase owner = this.tameable.func_70902_q();
		if (owner == null)
			return true;
		return this.tameable.func_70068_e(owner) < 144.0D && owner.func_70643_av() != null ? false : this.isSitting;
	}

	@Override
	public void func_75249_e() {
		this.tameable.func_70661_as().func_75499_g();
		this.tameable.setSitting(true);
	}

	@Override
	public void func_75251_c() {
		this.tameable.setSitting(false);
	}

	public void func_75270_a(boolean sitting) {
		this.isSitting = sitting;
	}
}
