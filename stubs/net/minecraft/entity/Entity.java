// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.Entity (not the real class).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.effect.EntityLightningBolt;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;

/**
 * Position, motion with block collisions, fire, water, riding, NBT. {@code world.tick()} calls
 * {@link #func_70071_h_} (onUpdate) once per tick; {@link #func_70030_z} (onEntityUpdate) counts
 * {@link #field_70173_aa} and handles fire, lava, water and the void.
 */
public abstract class Entity {
	private static final DataParameter<Byte> FLAGS = EntityDataManager.func_187226_a(Entity.class, DataSerializers.BYTE);
	private static final DataParameter<Boolean> SILENT = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187198_h);
	private static final DataParameter<Boolean> NO_GRAVITY = EntityDataManager.func_187226_a(Entity.class, DataSerializers.field_187198_h);
	private static int nextEntityID;

	private int entityId;
	public World field_70170_p;
	public double field_70169_q, field_70167_r, field_70166_s;
	public double field_70165_t, field_70163_u, field_70161_v;
	public double field_70159_w, field_70181_x, field_70179_y;
	public float field_70177_z, field_70125_A;
	public float prevRotationYaw, prevRotationPitch;
	private AxisAlignedBB boundingBox;
	public boolean field_70122_E;
	public boolean collidedHorizontally, collidedVertically;
	public boolean field_70133_I;
	public boolean field_70128_L;
	public float field_70130_N = 0.6F;
	public float field_70131_O = 1.8F;
	public float field_70143_R;
	public float stepHeight;
	public boolean field_70145_X;
	protected Random field_70146_Z = new Random();
	public int field_70173_aa;
	private int fire = -1;
	protected boolean inWater;
	public int field_70172_ad;
	protected boolean firstUpdate = true;
	protected boolean field_70178_ae;
	protected EntityDataManager field_70180_af;
	public boolean field_70160_al;
	public int field_71093_bK;
	protected UUID entityUniqueID;
	private boolean invulnerable;
	private final List<Entity> riddenByEntities = new ArrayList<>();
	private final Set<EntityPlayerMP> trackingPlayers = new HashSet<>();
	private Entity ridingEntity;
	private String customName = "";
	private NBTTagCompound customEntityData = new NBTTagCompound();

	public Entity(World world) {
		this.entityId = nextEntityID++;
		this.field_70170_p = world;
		// Raw random bits with no version set, unlike vanilla, which builds a version-4 UUID from
		// the entity's random.
		this.entityUniqueID = new UUID(field_70146_Z.nextLong(), field_70146_Z.nextLong());
		this.func_70107_b(0.0D, 0.0D, 0.0D);
		if (world != null && world.field_73011_w != null)
			this.field_71093_bK = world.field_73011_w.getDimension();
		this.field_70180_af = new EntityDataManager(this);
		this.field_70180_af.func_187214_a(FLAGS, (byte) 0);
		this.field_70180_af.func_187214_a(SILENT, false);
		this.field_70180_af.func_187214_a(NO_GRAVITY, false);
		this.func_70088_a();
	}

	protected abstract void func_70088_a();

	protected abstract void func_70037_a(NBTTagCompound compound);

	protected abstract void func_70014_b(NBTTagCompound compound);

	public int func_145782_y() {
		return entityId;
	}

	public UUID func_110124_au() {
		return entityUniqueID;
	}

	public void setUniqueId(UUID id) {
		this.entityUniqueID = id;
	}

	// ---- ticking ----

	public void func_70071_h_() {
		this.func_70030_z();
	}

	public void func_70030_z() {
		++this.field_70173_aa;
		this.field_70169_q = field_70165_t;
		this.field_70167_r = field_70163_u;
		this.field_70166_s = field_70161_v;
		this.prevRotationYaw = field_70177_z;
		this.prevRotationPitch = field_70125_A;
		if (this.ridingEntity != null && this.ridingEntity.field_70128_L)
			this.dismountRidingEntity();
		this.func_70072_I();
		// On a client world fire is left as it is here, while vanilla resets it to zero there each
		// tick.
		if (!field_70170_p.field_72995_K && this.fire > 0) {
			if (this.field_70178_ae) {
				this.fire = Math.max(0, this.fire - 4);
			} else {
				if (this.fire % 20 == 0)
					this.func_70097_a(DamageSource.ON_FIRE, 1.0F);
				--this.fire;
			}
		}
		if (this.func_180799_ab()) {
			this.setOnFireFromLava();
			this.field_70143_R *= 0.5F;
		}
		// A plain entity below y = -64 only takes OUT_OF_WORLD damage here, which func_70097_a
		// refuses, so it stays, while vanilla's outOfWorld removes it and only living entities
		// take the 4 damage instead.
		if (this.field_70163_u < -64.0D)
			this.func_70097_a(DamageSource.OUT_OF_WORLD, 4.0F);
		this.setFlag(0, this.fire > 0);
		this.firstUpdate = false;
		for (Entity passenger : new ArrayList<>(riddenByEntities)) {
			if (passenger.field_70128_L || passenger.ridingEntity != this)
				this.removePassenger(passenger);
			else
				this.updatePassenger(passenger);
		}
		this.updateTracking();
	}

	/**
	 * The host's entity tracker: a server-world player within 64 blocks (x and z) starts tracking
	 * this entity ({@link #func_184178_b}); one that leaves the range, the world or dies stops
	 * ({@link #func_184203_c}). A dead entity is untracked by everyone.
	 */
	private void updateTracking() {
		// The range is a fixed 64-block square for every entity here, while vanilla's
		// EntityTracker uses a range set per entity kind and capped by the server's view distance.
		if (field_70170_p.field_72995_K)
			return;
		Set<EntityPlayerMP> near = new HashSet<>();
		if (!this.field_70128_L)
			for (EntityPlayer p : field_70170_p.field_73010_i)
				if (p instanceof EntityPlayerMP && p != this && !p.field_70128_L && Math.abs(p.field_70165_t - field_70165_t) <= 64.0D
						&& Math.abs(p.field_70161_v - field_70161_v) <= 64.0D)
					near.add((EntityPlayerMP) p);
		for (EntityPlayerMP p : new ArrayList<>(trackingPlayers))
			if (!near.contains(p)) {
				trackingPlayers.remove(p);
				this.func_184203_c(p);
			}
		for (EntityPlayerMP p : near)
			if (trackingPlayers.add(p))
				this.func_184178_b(p);
	}

	protected void setOnFireFromLava() {
		if (!this.field_70178_ae) {
			this.func_70097_a(DamageSource.LAVA, 4.0F);
			this.func_70015_d(15);
		}
	}

	public void func_70015_d(int seconds) {
		// Fire Protection armour does not shorten the burn here, unlike vanilla for living
		// entities.
		int ticks = seconds * 20;
		if (this.fire < ticks)
			this.fire = ticks;
	}

	public void extinguish() {
		this.fire = 0;
	}

	public boolean func_70027_ad() {
		return !this.field_70178_ae && (this.fire > 0 || this.getFlag(0));
	}

	public final boolean func_70045_F() {
		return this.field_70178_ae;
	}

	// ---- position and size ----

	protected void func_70105_a(float width, float height) {
		if (width != this.field_70130_N || height != this.field_70131_O) {
			this.field_70130_N = width;
			this.field_70131_O = height;
			this.func_70107_b(field_70165_t, field_70163_u, field_70161_v);
		}
	}

	public void func_70107_b(double x, double y, double z) {
		this.field_70165_t = x;
		this.field_70163_u = y;
		this.field_70161_v = z;
		float w = this.field_70130_N / 2.0F;
		this.boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + this.field_70131_O, z + w);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
		this.field_70169_q = x;
		this.field_70167_r = y;
		this.field_70166_s = z;
		this.field_70177_z = yaw;
		this.field_70125_A = pitch;
		this.func_70107_b(x, y, z);
	}

	public void func_70634_a(double x, double y, double z) {
		this.func_70012_b(x, y, z, field_70177_z, field_70125_A);
	}

	public AxisAlignedBB func_174813_aQ() {
		return boundingBox;
	}

	public BlockPos func_180425_c() {
		return new BlockPos(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u + 0.5D), MathHelper.func_76128_c(field_70161_v));
	}

	public Vec3d getPositionVector() {
		return new Vec3d(field_70165_t, field_70163_u, field_70161_v);
	}

	public float func_70047_e() {
		return this.field_70131_O * 0.85F;
	}

	public Vec3d func_174824_e(float partialTicks) {
		// partialTicks is ignored here; vanilla interpolates from the previous tick's position
		// when it is not 1.
		return new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
	}

	public Vec3d func_70040_Z() {
		return getVectorForRotation(field_70125_A, field_70177_z);
	}

	protected final Vec3d getVectorForRotation(float pitch, float yaw) {
		float f = MathHelper.func_76134_b(-yaw * 0.017453292F - (float) Math.PI);
		float f1 = MathHelper.func_76126_a(-yaw * 0.017453292F - (float) Math.PI);
		float f2 = -MathHelper.func_76134_b(-pitch * 0.017453292F);
		float f3 = MathHelper.func_76126_a(-pitch * 0.017453292F);
		return new Vec3d(f1 * f2, f3, f * f2);
	}

	public EnumFacing func_174811_aO() {
		return EnumFacing.func_176731_b(MathHelper.func_76128_c((double) (field_70177_z * 4.0F / 360.0F) + 0.5D) & 3);
	}

	public float func_70032_d(Entity other) {
		return MathHelper.func_76133_a(func_70068_e(other));
	}

	public double func_70068_e(Entity other) {
		return getDistanceSq(other.field_70165_t, other.field_70163_u, other.field_70161_v);
	}

	public double getDistanceSq(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double getDistanceSq(BlockPos pos) {
		return getDistanceSq(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D);
	}

	public void func_70024_g(double x, double y, double z) {
		this.field_70159_w += x;
		this.field_70181_x += y;
		this.field_70179_y += z;
		this.field_70160_al = true;
	}

	/** Accelerates along the facing direction (vanilla moveRelative). */
	public void func_191958_b(float strafe, float up, float forward, float friction) {
		float f = strafe * strafe + up * up + forward * forward;
		if (f >= 1.0E-4F) {
			f = MathHelper.func_76133_a(f);
			if (f < 1.0F)
				f = 1.0F;
			f = friction / f;
			strafe *= f;
			up *= f;
			forward *= f;
			float sin = MathHelper.func_76126_a(field_70177_z * 0.017453292F);
			float cos = MathHelper.func_76134_b(field_70177_z * 0.017453292F);
			this.field_70159_w += strafe * cos - forward * sin;
			this.field_70181_x += up;
			this.field_70179_y += forward * cos + strafe * sin;
		}
	}

	// ---- movement with block collisions ----

	public void func_70091_d(MoverType type, double x, double y, double z) {
		if (this.field_70145_X) {
			this.func_70107_b(field_70165_t + x, field_70163_u + y, field_70161_v + z);
			return;
		}
		// stepHeight is never read here, so unlike vanilla the entity does not step up onto
		// blocks, a sneaking player does not stop at a ledge, and cobwebs do not slow it.
		double startX = x, startY = y, startZ = z;
		AxisAlignedBB bb = this.boundingBox;
		AxisAlignedBB swept = new AxisAlignedBB(Math.min(bb.field_72340_a, bb.field_72340_a + x), Math.min(bb.field_72338_b, bb.field_72338_b + y),
				Math.min(bb.field_72339_c, bb.field_72339_c + z), Math.max(bb.field_72336_d, bb.field_72336_d + x),
				Math.max(bb.field_72337_e, bb.field_72337_e + y), Math.max(bb.field_72334_f, bb.field_72334_f + z));
		List<AxisAlignedBB> boxes = field_70170_p.func_184144_a(this, swept);
		for (AxisAlignedBB b : boxes)
			y = clip(b, bb, y, 1);
		bb = bb.func_72317_d(0.0D, y, 0.0D);
		for (AxisAlignedBB b : boxes)
			x = clip(b, bb, x, 0);
		bb = bb.func_72317_d(x, 0.0D, 0.0D);
		for (AxisAlignedBB b : boxes)
			z = clip(b, bb, z, 2);
		bb = bb.func_72317_d(0.0D, 0.0D, z);
		this.boundingBox = bb;
		this.field_70165_t = (bb.field_72340_a + bb.field_72336_d) / 2.0D;
		this.field_70163_u = bb.field_72338_b;
		this.field_70161_v = (bb.field_72339_c + bb.field_72334_f) / 2.0D;
		this.collidedHorizontally = startX != x || startZ != z;
		this.collidedVertically = startY != y;
		this.field_70122_E = this.collidedVertically && startY < 0.0D;
		BlockPos below = new BlockPos(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u - 0.2D), MathHelper.func_76128_c(field_70161_v));
		this.func_184231_a(y, this.field_70122_E, field_70170_p.func_180495_p(below), below);
		if (startX != x)
			this.field_70159_w = 0.0D;
		if (startZ != z)
			this.field_70179_y = 0.0D;
		if (startY != y)
			this.field_70181_x = 0.0D;
		this.doBlockCollisions();
	}

	/** How far a box may move along one axis (0 x, 1 y, 2 z) before it hits another box. */
	private static double clip(AxisAlignedBB other, AxisAlignedBB box, double offset, int axis) {
		double[] o = { other.field_72340_a, other.field_72338_b, other.field_72339_c, other.field_72336_d, other.field_72337_e, other.field_72334_f };
		double[] b = { box.field_72340_a, box.field_72338_b, box.field_72339_c, box.field_72336_d, box.field_72337_e, box.field_72334_f };
		for (int i = 0; i < 3; i++)
			if (i != axis && (o[i + 3] <= b[i] || o[i] >= b[i + 3]))
				return offset;
		if (offset > 0.0D && o[axis] >= b[axis + 3])
			return Math.min(offset, o[axis] - b[axis + 3]);
		if (offset < 0.0D && o[axis + 3] <= b[axis])
			return Math.max(offset, o[axis + 3] - b[axis]);
		return offset;
	}

	protected void doBlockCollisions() {
		AxisAlignedBB bb = this.boundingBox;
		for (BlockPos pos : blocksIn(bb.field_72340_a + 0.001D, bb.field_72338_b + 0.001D, bb.field_72339_c + 0.001D, bb.field_72336_d - 0.001D,
				bb.field_72337_e - 0.001D, bb.field_72334_f - 0.001D)) {
			IBlockState state = field_70170_p.func_180495_p(pos);
			state.func_177230_c().func_180634_a(field_70170_p, pos, state, this);
		}
	}

	private static List<BlockPos> blocksIn(double x0, double y0, double z0, double x1, double y1, double z1) {
		List<BlockPos> list = new ArrayList<>();
		for (int x = MathHelper.func_76128_c(x0); x <= MathHelper.func_76128_c(x1); x++)
			for (int y = MathHelper.func_76128_c(y0); y <= MathHelper.func_76128_c(y1); y++)
				for (int z = MathHelper.func_76128_c(z0); z <= MathHelper.func_76128_c(z1); z++)
					list.add(new BlockPos(x, y, z));
		return list;
	}

	protected void func_184231_a(double y, boolean onGroundIn, IBlockState state, BlockPos pos) {
		if (onGroundIn) {
			if (this.field_70143_R > 0.0F)
				state.func_177230_c().func_180658_a(field_70170_p, pos, this, this.field_70143_R);
			this.field_70143_R = 0.0F;
		} else if (y < 0.0D) {
			this.field_70143_R = (float) (this.field_70143_R - y);
		}
	}

	public void func_180430_e(float distance, float damageMultiplier) {
		for (Entity passenger : func_184188_bt())
			passenger.func_180430_e(distance, damageMultiplier);
	}

	// ---- liquids ----

	private boolean isInMaterial(AxisAlignedBB bb, Material material) {
		for (BlockPos pos : blocksIn(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c, bb.field_72336_d, bb.field_72337_e, bb.field_72334_f))
			if (field_70170_p.func_180495_p(pos).func_185904_a() == material)
				return true;
		return false;
	}

	/** Updates the in-water state; touching water puts out fire. */
	public boolean func_70072_I() {
		AxisAlignedBB bb = this.boundingBox;
		// Flowing water does not push the entity here, unlike vanilla, and no splash is made on
		// entering it.
		this.inWater = isInMaterial(new AxisAlignedBB(bb.field_72340_a + 0.001D, bb.field_72338_b + 0.4D + 0.001D, bb.field_72339_c + 0.001D,
				bb.field_72336_d - 0.001D, bb.field_72337_e - 0.4D - 0.001D, bb.field_72334_f - 0.001D), Material.WATER);
		if (this.inWater) {
			this.field_70143_R = 0.0F;
			this.extinguish();
		}
		return this.inWater;
	}

	public boolean func_70090_H() {
		return this.inWater;
	}

	public boolean func_180799_ab() {
		AxisAlignedBB bb = this.boundingBox;
		return isInMaterial(new AxisAlignedBB(bb.field_72340_a + 0.1D, bb.field_72338_b + 0.4D, bb.field_72339_c + 0.1D, bb.field_72336_d - 0.1D,
				bb.field_72337_e - 0.4D, bb.field_72334_f - 0.1D), Material.LAVA);
	}

	public boolean func_70026_G() {
		return this.inWater; // no weather in the stand-in
	}

	public boolean func_96092_aw() {
		return true;
	}

	// ---- damage ----

	public boolean func_180431_b(DamageSource source) {
		return this.invulnerable && source != DamageSource.OUT_OF_WORLD && !(source.func_76346_g() instanceof EntityPlayer
				&& ((EntityPlayer) source.func_76346_g()).field_71075_bZ.field_75098_d);
	}

	/** A plain entity takes no damage; an accepted hit only marks its velocity as changed. */
	public boolean func_70097_a(DamageSource source, float amount) {
		if (!this.func_180431_b(source))
			this.field_70133_I = true;
		return false;
	}

	public void func_184224_h(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public boolean func_190530_aW() {
		return this.invulnerable;
	}

	public void func_70077_a(EntityLightningBolt bolt) {
		this.func_70097_a(DamageSource.field_180137_b, 5.0F);
		++this.fire;
		if (this.fire == 0)
			this.func_70015_d(8);
	}

	public void func_70106_y() {
		this.field_70128_L = true;
		if (field_70170_p != null)
			this.updateTracking();
	}

	public boolean func_70089_S() {
		return !this.field_70128_L;
	}

	public boolean func_70067_L() {
		return false;
	}

	public boolean func_184222_aU() {
		return true;
	}

	public boolean func_70028_i(Entity other) {
		return this == other;
	}

	public void func_70103_a(byte id) {
	}

	public void onCollideWithPlayer(EntityPlayer player) {
	}

	/** The host's entry when a player right-clicks this entity. */
	public boolean processInitialInteract(EntityPlayer player, EnumHand hand) {
		return false;
	}

	// ---- flags ----

	protected boolean getFlag(int flag) {
		return (field_70180_af.func_187225_a(FLAGS) & 1 << flag) != 0;
	}

	protected void setFlag(int flag, boolean set) {
		byte b = field_70180_af.func_187225_a(FLAGS);
		field_70180_af.func_187227_b(FLAGS, (byte) (set ? b | 1 << flag : b & ~(1 << flag)));
	}

	public boolean func_70093_af() {
		return getFlag(1);
	}

	public void setSneaking(boolean sneaking) {
		setFlag(1, sneaking);
	}

	public boolean func_70051_ag() {
		return getFlag(3);
	}

	public boolean func_174814_R() {
		return field_70180_af.func_187225_a(SILENT);
	}

	public void setSilent(boolean silent) {
		field_70180_af.func_187227_b(SILENT, silent);
	}

	public boolean func_189652_ae() {
		return field_70180_af.func_187225_a(NO_GRAVITY);
	}

	public void func_189654_d(boolean noGravity) {
		field_70180_af.func_187227_b(NO_GRAVITY, noGravity);
	}

	// ---- riding ----

	public boolean func_184220_m(Entity vehicle) {
		return startRiding(vehicle, false);
	}

	public boolean startRiding(Entity vehicle, boolean force) {
		for (Entity e = vehicle; e != null; e = e.ridingEntity)
			if (e == this)
				return false;
		// No ride cooldown is kept here, so unlike vanilla an entity may remount at once after
		// dismounting.
		if (!force && !vehicle.canFitPassenger(this))
			return false;
		if (this.func_184218_aH())
			this.dismountRidingEntity();
		this.ridingEntity = vehicle;
		vehicle.riddenByEntities.add(this);
		vehicle.updatePassenger(this);
		return true;
	}

	protected boolean canFitPassenger(Entity passenger) {
		return this.riddenByEntities.isEmpty();
	}

	public void dismountRidingEntity() {
		if (this.ridingEntity != null) {
			Entity vehicle = this.ridingEntity;
			this.ridingEntity = null;
			vehicle.riddenByEntities.remove(this);
		}
	}

	protected void removePassenger(Entity passenger) {
		this.riddenByEntities.remove(passenger);
		if (passenger.ridingEntity == this)
			passenger.ridingEntity = null;
	}

	public void updatePassenger(Entity passenger) {
		passenger.func_70107_b(field_70165_t, field_70163_u + getMountedYOffset() + passenger.getYOffset(), field_70161_v);
	}

	public double getMountedYOffset() {
		return (double) this.field_70131_O * 0.75D;
	}

	public double getYOffset() {
		return 0.0D;
	}

	public List<Entity> func_184188_bt() {
		return Collections.unmodifiableList(riddenByEntities);
	}

	public boolean func_184218_aH() {
		return this.ridingEntity != null;
	}

	public Entity getRidingEntity() {
		return this.ridingEntity;
	}

	// ---- equipment (living entities override) ----

	public Iterable<ItemStack> getHeldEquipment() {
		return Collections.emptyList();
	}

	public Iterable<ItemStack> func_184193_aE() {
		return Collections.emptyList();
	}

	public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
	}

	// ---- teams, names, sounds ----

	/** There is no scoreboard in the stand-in, so only tamed animals share a team (with their owner). */
	public boolean func_184191_r(Entity other) {
		return false;
	}

	public String func_70005_c_() {
		if (!customName.isEmpty())
			return customName;
		String name = EntityList.getEntityString(this);
		return I18n.func_74838_a("entity." + (name == null ? "generic" : name) + ".name");
	}

	public ITextComponent func_145748_c_() {
		// Plain text here; vanilla adds team formatting, a hover event describing the entity and
		// the UUID as click insertion.
		return new TextComponentString(this.func_70005_c_());
	}

	public String getCustomNameTag() {
		return customName;
	}

	public boolean hasCustomName() {
		return !customName.isEmpty();
	}

	public SoundCategory func_184176_by() {
		return SoundCategory.NEUTRAL;
	}

	public void func_184185_a(SoundEvent sound, float volume, float pitch) {
		if (!this.func_174814_R())
			field_70170_p.func_184148_a(null, field_70165_t, field_70163_u, field_70161_v, sound, func_184176_by(), volume, pitch);
	}

	public void func_184178_b(EntityPlayerMP player) {
	}

	public void func_184203_c(EntityPlayerMP player) {
	}

	/** Forge: whether this entity counts as the given kind for spawning. */
	public boolean isCreatureType(EnumCreatureType type, boolean forSpawnCount) {
		if (forSpawnCount && this instanceof EntityLiving && ((EntityLiving) this).isNoDespawnRequired())
			return false;
		return type.getCreatureClass().isAssignableFrom(this.getClass());
	}

	// ---- drops ----

	public EntityItem dropItem(Item item, int count) {
		return this.func_70099_a(new ItemStack(item, count, 0), 0.0F);
	}

	public EntityItem func_70099_a(ItemStack stack, float offsetY) {
		if (stack.func_190926_b())
			return null;
		EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + (double) offsetY, field_70161_v, stack);
		item.setDefaultPickupDelay();
		field_70170_p.func_72838_d(item);
		return item;
	}

	// ---- NBT ----

	public NBTTagCompound writeToNBT(NBTTagCompound compound) {
		// Key names differ from vanilla, which stores Pos, Motion and Rotation as lists and the
		// UUID as UUIDMost and UUIDLeast, so saved vanilla entity data does not load through
		// readFromNBT here.
		compound.setDouble("PosX", field_70165_t);
		compound.setDouble("PosY", field_70163_u);
		compound.setDouble("PosZ", field_70161_v);
		compound.setDouble("MotionX", field_70159_w);
		compound.setDouble("MotionY", field_70181_x);
		compound.setDouble("MotionZ", field_70179_y);
		compound.setFloat("Yaw", field_70177_z);
		compound.setFloat("Pitch", field_70125_A);
		compound.setFloat("FallDistance", field_70143_R);
		compound.func_74768_a("Fire", fire);
		compound.func_74757_a("OnGround", field_70122_E);
		compound.func_74768_a("Dimension", field_71093_bK);
		compound.func_74757_a("Invulnerable", invulnerable);
		compound.setString("UUID", entityUniqueID.toString());
		compound.setString("CustomName", customName);
		compound.func_74757_a("Silent", func_174814_R());
		compound.func_74757_a("NoGravity", func_189652_ae());
		compound.func_74782_a("ForgeData", customEntityData);
		this.func_70014_b(compound);
		return compound;
	}

	public void readFromNBT(NBTTagCompound compound) {
		// Motion above 10 is kept here; vanilla zeroes any component whose magnitude exceeds 10.
		this.field_70159_w = compound.getDouble("MotionX");
		this.field_70181_x = compound.getDouble("MotionY");
		this.field_70179_y = compound.getDouble("MotionZ");
		this.func_70012_b(compound.getDouble("PosX"), compound.getDouble("PosY"), compound.getDouble("PosZ"), compound.getFloat("Yaw"),
				compound.getFloat("Pitch"));
		this.field_70143_R = compound.getFloat("FallDistance");
		this.fire = compound.func_74762_e("Fire");
		this.field_70122_E = compound.func_74767_n("OnGround");
		this.field_71093_bK = compound.func_74762_e("Dimension");
		this.invulnerable = compound.func_74767_n("Invulnerable");
		if (compound.func_74764_b("UUID"))
			this.entityUniqueID = UUID.fromString(compound.getString("UUID"));
		this.customName = compound.getString("CustomName");
		this.setSilent(compound.func_74767_n("Silent"));
		this.func_189654_d(compound.func_74767_n("NoGravity"));
		this.customEntityData = compound.func_74775_l("ForgeData");
		this.func_70037_a(compound);
	}

	@Override
	public String toString() {
		return String.format("%s['%s'/%d, x=%.2f, y=%.2f, z=%.2f]", getClass().getSimpleName(), func_70005_c_(), entityId, field_70165_t, field_70163_u,
				field_70161_v);
	}
}
