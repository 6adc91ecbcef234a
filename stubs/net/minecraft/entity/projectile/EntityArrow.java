// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.EntityArrow (not the real class).
package net.minecraft.entity.projectile;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IProjectile;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

/**
 * Flies by its motion (drag 0.99, gravity 0.05); each tick the path is traced (the shooter is
 * skipped for its first 5 ticks) and {@link #func_184549_a} (onHit) handles what it meets: an
 * entity takes ceil(speed x damage) arrow damage, a block stops the arrow in the ground.
 */
public abstract class EntityArrow extends Entity implements IProjectile {
	public EntityArrow.PickupStatus field_70251_a = PickupStatus.DISALLOWED;
	public Entity field_70250_c;
	protected boolean field_70254_i;
	protected int timeInGround;
	public int arrowShake;
	private int ticksInGround;
	private int ticksInAir;
	private double damage = 2.0D;
	private int knockbackStrength;
	private boolean critical;
	private BlockPos inTilePos;
	private IBlockState inTile;

	public EntityArrow(World world) {
		super(world);
		this.func_70105_a(0.5F, 0.5F);
	}

	public EntityArrow(World world, double x, double y, double z) {
		this(world);
		this.func_70107_b(x, y, z);
	}

	public EntityArrow(World world, EntityLivingBase shooter) {
		this(world, shooter.field_70165_t, shooter.field_70163_u + (double) shooter.func_70047_e() - 0.10000000149011612D, shooter.field_70161_v);
		this.field_70250_c = shooter;
		if (shooter instanceof EntityPlayer)
			this.field_70251_a = PickupStatus.ALLOWED;
	}

	/**
	 * Nothing is registered here; the game keeps the critical flag in synced entity data, whereas
	 * here it lives only in the critical field.
	 */
	@Override
	protected void func_70088_a() {
	}

	/** Aims along the shooter's look (pitch, yaw), adding the shooter's motion. */
	public void shoot(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		float x = -MathHelper.func_76126_a(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
		float y = -MathHelper.func_76126_a((pitch + pitchOffset) * 0.017453292F);
		float z = MathHelper.func_76134_b(yaw * 0.017453292F) * MathHelper.func_76134_b(pitch * 0.017453292F);
		this.func_70186_c(x, y, z, velocity, inaccuracy);
		this.field_70159_w += shooter.field_70159_w;
		this.field_70179_y += shooter.field_70179_y;
		if (!shooter.field_70122_E)
			this.field_70181_x += shooter.field_70181_x;
	}

	@Override
	public void func_70186_c(double x, double y, double z, float velocity, float inaccuracy) {
		double f = Math.sqrt(x * x + y * y + z * z);
		x = x / f + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
		y = y / f + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
		z = z / f + this.field_70146_Z.nextGaussian() * 0.007499999832361937D * (double) inaccuracy;
		this.field_70159_w = x * velocity;
		this.field_70181_x = y * velocity;
		this.field_70179_y = z * velocity;
		this.faceMotion();
		this.ticksInGround = 0;
	}

	private void faceMotion() {
		double h = Math.sqrt(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
		this.field_70177_z = (float) (Math.atan2(field_70159_w, field_70179_y) * (180D / Math.PI));
		this.field_70125_A = (float) (Math.atan2(field_70181_x, h) * (180D / Math.PI));
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.arrowShake > 0)
			--this.arrowShake;
		if (this.field_70254_i) {
			IBlockState now = this.field_70170_p.func_180495_p(this.inTilePos);
			if (now == this.inTile && !this.field_70170_p.func_184144_a(null, this.func_174813_aQ().func_186662_g(0.05D)).isEmpty()) {
				if (++this.ticksInGround >= 1200)
					this.func_70106_y();
			} else {
				this.field_70254_i = false;
				this.field_70159_w *= this.field_70146_Z.nextFloat() * 0.2F;
				this.field_70181_x *= this.field_70146_Z.nextFloat() * 0.2F;
				this.field_70179_y *= this.field_70146_Z.nextFloat() * 0.2F;
				this.ticksInGround = 0;
				this.ticksInAir = 0;
			}
			++this.timeInGround;
			return;
		}
		this.timeInGround = 0;
		++this.ticksInAir;
		RayTraceResult hit = ProjectileHelper.forwardsRaycast(this, true, this.ticksInAir < 5, this.field_70250_c);
		if (hit != null)
			this.func_184549_a(hit);
		if (this.field_70254_i || this.field_70128_L)
			return;
		this.func_70107_b(field_70165_t + field_70159_w, field_70163_u + field_70181_x, field_70161_v + field_70179_y);
		this.faceMotion();
		float drag = this.func_70090_H() ? 0.6F : 0.99F;
		this.field_70159_w *= drag;
		this.field_70181_x *= drag;
		this.field_70179_y *= drag;
		if (!this.func_189652_ae())
			this.field_70181_x -= 0.05000000074505806D;
		this.doBlockCollisions();
	}

	protected void func_184549_a(RayTraceResult result) {
		Entity entity = result.field_72308_g;
		if (entity != null) {
			float speed = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y);
			int amount = (int) Math.ceil((double) speed * this.damage);
			if (this.critical)
				amount += this.field_70146_Z.nextInt(amount / 2 + 2);
			DamageSource source = DamageSource.causeArrowDamage(this, this.field_70250_c == null ? this : this.field_70250_c);
			// Any target is set alight by a burning arrow, endermen included; the game spares
			// endermen, which also dodge rather than removing the arrow.
			if (this.func_70027_ad())
				entity.func_70015_d(5);
			// On a hit, the game also adds a stuck arrow to a living target, applies thorns and
			// arthropod enchantment effects and plays the hit sound, none of which happens here.
			if (entity.func_70097_a(source, (float) amount)) {
				if (entity instanceof EntityLivingBase) {
					EntityLivingBase living = (EntityLivingBase) entity;
					if (this.knockbackStrength > 0) {
						float h = MathHelper.func_76133_a(field_70159_w * field_70159_w + field_70179_y * field_70179_y);
						if (h > 0.0F)
							living.func_70024_g(field_70159_w * (double) this.knockbackStrength * 0.6D / (double) h, 0.1D,
									field_70179_y * (double) this.knockbackStrength * 0.6D / (double) h);
					}
					this.func_184548_a(living);
				}
				this.func_70106_y();
			} else {
				this.field_70159_w *= -0.1D;
				this.field_70181_x *= -0.1D;
				this.field_70179_y *= -0.1D;
				this.field_70177_z += 180.0F;
				this.ticksInAir = 0;
				if (!this.field_70170_p.field_72995_K && field_70159_w * field_70159_w + field_70181_x * field_70181_x + field_70179_y * field_70179_y < 0.001D) {
					if (this.field_70251_a == PickupStatus.ALLOWED)
						this.func_70099_a(this.func_184550_j(), 0.1F);
					this.func_70106_y();
				}
			}
		} else {
			BlockPos pos = result.getBlockPos();
			this.inTilePos = pos;
			this.inTile = this.field_70170_p.func_180495_p(pos);
			// The arrow steps back by 0.05 of its raw motion, whereas the game steps back 0.05
			// blocks along the normalised motion, so fast arrows end up further from the block
			// here.
			this.func_70107_b(result.hitVec.field_72450_a - field_70159_w * 0.05D, result.hitVec.field_72448_b - field_70181_x * 0.05D,
					result.hitVec.field_72449_c - field_70179_y * 0.05D);
			this.field_70159_w = this.field_70181_x = this.field_70179_y = 0.0D;
			this.field_70254_i = true;
			this.arrowShake = 7;
			this.critical = false;
			this.inTile.func_177230_c().func_180634_a(this.field_70170_p, pos, this.inTile, this);
		}
	}

	protected void func_184548_a(EntityLivingBase living) {
	}

	protected abstract ItemStack func_184550_j();

	@Override
	public void onCollideWithPlayer(EntityPlayer player) {
		if (this.field_70170_p.field_72995_K || !this.field_70254_i || this.arrowShake > 0)
			return;
		boolean pickup = this.field_70251_a == PickupStatus.ALLOWED
				|| this.field_70251_a == PickupStatus.CREATIVE_ONLY && player.field_71075_bZ.field_75098_d;
		// Collecting an arrow gives no pickup animation or statistic (onItemPickup), unlike the
		// game.
		if (this.field_70251_a == PickupStatus.ALLOWED && !player.field_71071_by.func_70441_a(this.func_184550_j()))
			pickup = false;
		if (pickup)
			this.func_70106_y();
	}

	public void func_70239_b(double damage) {
		this.damage = damage;
	}

	public double func_70242_d() {
		return this.damage;
	}

	public void setIsCritical(boolean critical) {
		this.critical = critical;
	}

	public boolean getIsCritical() {
		return this.critical;
	}

	@Override
	public boolean func_70067_L() {
		return false;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		// The stuck-block position and state, the shake and the ground time are not saved, all of
		// which the game also writes.
		compound.func_74757_a("inGround", this.field_70254_i);
		compound.setDouble("damage", this.damage);
		compound.func_74768_a("pickup", this.field_70251_a.ordinal());
		compound.func_74757_a("crit", this.critical);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		this.field_70254_i = compound.func_74767_n("inGround");
		this.damage = compound.getDouble("damage");
		this.field_70251_a = PickupStatus.getByOrdinal(compound.func_74762_e("pickup"));
		this.critical = compound.func_74767_n("crit");
	}

	public static enum PickupStatus {
		DISALLOWED, ALLOWED, CREATIVE_ONLY;

		public static PickupStatus getByOrdinal(int ordinal) {
			return ordinal < 0 || ordinal >= values().length ? DISALLOWED : values()[ordinal];
		}
	}
}
