// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.EntityDamageSourceIndirect (not the real class).
package net.minecraft.util;

import net.minecraft.entity.Entity;

/** The immediate source is the projectile; the true source is whoever shot it. */
public class EntityDamageSourceIndirect extends EntityDamageSource {
	private final Entity indirectEntity;

	public EntityDamageSourceIndirect(String damageType, Entity source, Entity indirect) {
		super(damageType, source);
		this.indirectEntity = indirect;
	}

	@Override
	public Entity func_76364_f() { return damageSourceEntity; }

	@Override
	public Entity func_76346_g() { return indirectEntity; }
}
