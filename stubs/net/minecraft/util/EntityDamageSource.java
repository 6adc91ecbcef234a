// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.EntityDamageSource (not the real class).
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class EntityDamageSource extends DamageSource {
	protected Entity damageSourceEntity;

	public EntityDamageSource(String damageType, Entity source) {
		super(damageType);
		this.damageSourceEntity = source;
	}

	@Override
	public Entity func_76346_g() { return damageSourceEntity; }
}
