// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.DamageSource (not the real class).
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;

public class DamageSource {
	public static final DamageSource IN_FIRE = new DamageSource("inFire").func_76361_j();
	public static final DamageSource field_180137_b = new DamageSource("lightningBolt");
	public static final DamageSource ON_FIRE = new DamageSource("onFire").func_76348_h().func_76361_j();
	public static final DamageSource LAVA = new DamageSource("lava").func_76361_j();
	public static final DamageSource HOT_FLOOR = new DamageSource("hotFloor").func_76361_j();
	public static final DamageSource IN_WALL = new DamageSource("inWall").func_76348_h();
	public static final DamageSource field_76369_e = new DamageSource("drown").func_76348_h();
	public static final DamageSource field_76367_g = new DamageSource("cactus");
	public static final DamageSource field_76379_h = new DamageSource("fall").func_76348_h();
	public static final DamageSource OUT_OF_WORLD = new DamageSource("outOfWorld").func_76348_h().setDamageAllowedInCreativeMode();
	public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();
	public static final DamageSource field_76376_m = new DamageSource("magic").func_76348_h().func_82726_p();
	public static final DamageSource field_82727_n = new DamageSource("wither").func_76348_h();

	public final String damageType;
	private boolean unblockable;
	private boolean allowedInCreative;
	private boolean absolute;
	private boolean fireDamage;
	private boolean projectile;
	private boolean magicDamage;
	private boolean explosion;

	public DamageSource(String damageType) {
		this.damageType = damageType;
	}

	public static DamageSource func_76358_a(EntityLivingBase mob) {
		return new EntityDamageSource("mob", mob);
	}

	public static DamageSource func_76365_a(EntityPlayer player) {
		return new EntityDamageSource("player", player);
	}

	public static DamageSource causeArrowDamage(Entity arrow, Entity shooter) {
		return new EntityDamageSourceIndirect("arrow", arrow, shooter).setProjectile();
	}

	public static DamageSource causeFireballDamage(Entity fireball, Entity shooter) {
		return shooter == null ? new EntityDamageSourceIndirect("onFire", fireball, fireball).func_76361_j().setProjectile()
				: new EntityDamageSourceIndirect("fireball", fireball, shooter).func_76361_j().setProjectile();
	}

	public static DamageSource func_76354_b(Entity source, Entity indirect) {
		return new EntityDamageSourceIndirect("indirectMagic", source, indirect).func_76348_h().func_82726_p();
	}

	public static DamageSource causeExplosionDamage(EntityLivingBase placer) {
		// Neither case sets the difficulty scaling that vanilla gives explosion damage.
		return placer != null ? new EntityDamageSource("explosion.player", placer).setExplosion()
				: new DamageSource("explosion").setExplosion();
	}

	public boolean func_76352_a() { return projectile; }

	public DamageSource setProjectile() {
		projectile = true;
		return this;
	}

	public DamageSource setExplosion() {
		explosion = true;
		return this;
	}

	public boolean isUnblockable() { return unblockable; }

	public boolean canHarmInCreative() { return allowedInCreative; }

	public boolean isDamageAbsolute() { return absolute; }

	public Entity func_76364_f() { return func_76346_g(); }

	public Entity func_76346_g() { return null; }

	/** Public here, as Forge's access transformer makes it. */
	public DamageSource func_76348_h() {
		unblockable = true;
		return this;
	}

	public DamageSource setDamageAllowedInCreativeMode() {
		allowedInCreative = true;
		return this;
	}

	/** Public here, as Forge's access transformer makes it. */
	public DamageSource func_76361_j() {
		fireDamage = true;
		return this;
	}

	public boolean isFireDamage() { return fireDamage; }

	public String getDamageType() { return damageType; }

	public boolean func_82725_o() { return magicDamage; }

	public DamageSource func_82726_p() {
		magicDamage = true;
		return this;
	}

	@Override
	public String toString() { return "DamageSource(" + damageType + ")"; }
}
