// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityLivingBase (not the real class).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.block.material.Material;
import net.minecraft.entity.ai.attributes.AbstractAttributeMap;
import net.minecraft.entity.ai.attributes.AttributeMap;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttribute;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumAction;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;

/**
 * Health (attribute + data manager), damage with Forge's LivingAttackEvent / LivingHurtEvent, armour
 * and resistance, death with drops, potion effects that tick and expire, the items of each
 * equipment slot with their attribute modifiers, swinging, using an item, walking physics.
 * Tick order as vanilla: onUpdate → onEntityUpdate (effects, timers, death), equipment modifiers,
 * onLivingUpdate (AI on the server for EntityLiving, jumping, travel).
 */
public abstract class EntityLivingBase extends Entity {
	private static final DataParameter<Float> HEALTH = EntityDataManager.func_187226_a(EntityLivingBase.class, DataSerializers.FLOAT);
	private static final EntityEquipmentSlot[] SLOTS = { EntityEquipmentSlot.MAINHAND, EntityEquipmentSlot.OFFHAND, EntityEquipmentSlot.FEET,
			EntityEquipmentSlot.LEGS, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.HEAD };

	private AbstractAttributeMap attributeMap;
	private final Map<Potion, PotionEffect> activePotionsMap = new LinkedHashMap<>();
	private final Map<EntityEquipmentSlot, Multimap<String, AttributeModifier>> appliedEquipment = new EnumMap<>(EntityEquipmentSlot.class);
	public boolean isSwingInProgress;
	public EnumHand swingingHand;
	public int swingProgressInt;
	public float field_70733_aJ;
	public int field_70737_aN;
	public int maxHurtTime;
	public int field_70725_aQ;
	public float field_70761_aq;
	public float rotationYawHead;
	public float limbSwing, limbSwingAmount;
	protected EntityPlayer attackingPlayer;
	protected int recentlyHit;
	protected boolean dead;
	protected int idleTime;
	protected float lastDamage;
	protected boolean field_70703_bu;
	public float moveStrafing, moveVertical, moveForward;
	public float jumpMovementFactor = 0.02F;
	private float landMovementFactor;
	private int jumpTicks;
	private float absorptionAmount;
	private int air = 300;
	private EntityLivingBase revengeTarget;
	private int revengeTimer;
	private EntityLivingBase lastAttackedEntity;
	private int lastAttackedEntityTime;
	private DamageSource lastDamageSource;
	protected ItemStack activeItemStack = ItemStack.field_190927_a;
	protected int activeItemStackUseCount;
	private EnumHand activeHand = EnumHand.MAIN_HAND;

	public EntityLivingBase(World world) {
		super(world);
		this.func_110147_ax();
		this.func_70606_j(this.func_110138_aP());
		this.stepHeight = 0.6F;
		this.field_70177_z = (float) (Math.random() * Math.PI * 2.0D);
		this.rotationYawHead = this.field_70177_z;
	}

	@Override
	protected void func_70088_a() {
		// Registers only the health entry, while vanilla also registers hand state, potion colour,
		// particle hiding and arrow count entries here.
		this.field_70180_af.func_187214_a(HEALTH, 1.0F);
	}

	protected void func_110147_ax() {
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111267_a);
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111266_c);
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111263_d);
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_188791_g);
		this.func_110140_aT().func_111150_b(SharedMonsterAttributes.ARMOR_TOUGHNESS);
	}

	public AbstractAttributeMap func_110140_aT() {
		if (this.attributeMap == null)
			this.attributeMap = new AttributeMap();
		return this.attributeMap;
	}

	public IAttributeInstance func_110148_a(IAttribute attribute) {
		return this.func_110140_aT().getAttributeInstance(attribute);
	}

	// ---- health ----

	public final float func_110143_aJ() {
		return this.field_70180_af.func_187225_a(HEALTH);
	}

	public void func_70606_j(float health) {
		this.field_70180_af.func_187227_b(HEALTH, Math.max(0.0F, Math.min(health, this.func_110138_aP())));
	}

	public final float func_110138_aP() {
		return (float) this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
	}

	public void func_70691_i(float amount) {
		// Heals without posting Forge's LivingHealEvent, which vanilla posts first, using the
		// amount it returns.
		float health = this.func_110143_aJ();
		if (health > 0.0F)
			this.func_70606_j(health + amount);
	}

	public float getAbsorptionAmount() {
		return absorptionAmount;
	}

	public void setAbsorptionAmount(float amount) {
		this.absorptionAmount = Math.max(0.0F, amount);
	}

	@Override
	public boolean func_70089_S() {
		return !this.field_70128_L && this.func_110143_aJ() > 0.0F;
	}

	// ---- ticking ----

	@Override
	public void func_70071_h_() {
		if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this)))
			return;
		super.func_70071_h_();
		this.updateActiveHand();
		this.updateEquipmentModifiers();
		this.func_70636_d();
		// Body yaw is copied straight from yaw each tick, while vanilla eases it toward the
		// movement direction.
		this.field_70761_aq = this.field_70177_z;
	}

	@Override
	public void func_70030_z() {
		super.func_70030_z();
		if (this.func_70089_S()) {
			// Checks only the one block at eye level, while vanilla samples eight points around
			// the eyes.
			if (this.isEntityInsideOpaqueBlock())
				this.func_70097_a(DamageSource.IN_WALL, 1.0F);
			// Air drains with no Respiration or Water Breathing check, unlike vanilla.
			if (this.isInsideOfWater() && !this.func_70648_aU()) {
				if (--this.air == -20) {
					this.air = 0;
					this.func_70097_a(DamageSource.field_76369_e, 2.0F);
				}
			} else {
				this.air = 300;
			}
		}
		if (this.func_70027_ad() && !this.activePotionsMap.isEmpty() && this.func_70644_a(MobEffects.field_76426_n))
			this.extinguish();
		if (this.field_70737_aN > 0)
			--this.field_70737_aN;
		if (this.field_70172_ad > 0)
			--this.field_70172_ad;
		if (this.func_110143_aJ() <= 0.0F)
			this.onDeathUpdate();
		if (this.recentlyHit > 0)
			--this.recentlyHit;
		else
			this.attackingPlayer = null;
		if (this.lastAttackedEntity != null && !this.lastAttackedEntity.func_70089_S())
			this.lastAttackedEntity = null;
		if (this.revengeTarget != null && (!this.revengeTarget.func_70089_S() || this.field_70173_aa - this.revengeTimer > 100))
			this.func_70604_c(null);
		this.updatePotionEffects();
	}

	private boolean isEntityInsideOpaqueBlock() {
		if (this.field_70145_X)
			return false;
		BlockPos eyes = new BlockPos(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u + func_70047_e()), MathHelper.func_76128_c(field_70161_v));
		return field_70170_p.func_180495_p(eyes).func_185914_p();
	}

	private boolean isInsideOfWater() {
		BlockPos eyes = new BlockPos(MathHelper.func_76128_c(field_70165_t), MathHelper.func_76128_c(field_70163_u + func_70047_e()), MathHelper.func_76128_c(field_70161_v));
		return field_70170_p.func_180495_p(eyes).func_185904_a() == Material.WATER;
	}

	protected void onDeathUpdate() {
		++this.field_70725_aQ;
		// At 20 the entity is removed on both sides with no experience or death particles, while
		// vanilla does this on the server and drops experience.
		if (this.field_70725_aQ == 20)
			this.func_70106_y();
	}

	public void func_70636_d() {
		if (this.jumpTicks > 0)
			--this.jumpTicks;
		if (Math.abs(this.field_70159_w) < 0.003D)
			this.field_70159_w = 0.0D;
		if (Math.abs(this.field_70181_x) < 0.003D)
			this.field_70181_x = 0.0D;
		if (Math.abs(this.field_70179_y) < 0.003D)
			this.field_70179_y = 0.0D;
		if (this.func_110143_aJ() <= 0.0F) {
			this.field_70703_bu = false;
			this.moveStrafing = 0.0F;
			this.moveForward = 0.0F;
		} else if (this.func_70613_aW()) {
			this.updateEntityActionState();
		}
		if (this.field_70703_bu) {
			if (this.func_70090_H())
				this.field_70181_x += 0.04D;
			else if (this.func_180799_ab())
				this.func_180466_bG();
			else if (this.field_70122_E && this.jumpTicks == 0) {
				this.jump();
				this.jumpTicks = 10;
			}
		} else {
			this.jumpTicks = 0;
		}
		this.moveStrafing *= 0.98F;
		this.moveForward *= 0.98F;
		if (!this.func_184218_aH())
			this.func_191986_a(this.moveStrafing, this.moveVertical, this.moveForward);
		this.updateArmSwingProgress();
	}

	protected void updateEntityActionState() {
	}

	public boolean func_70613_aW() {
		return !this.field_70170_p.field_72995_K;
	}

	/** Walking, swimming and flying physics (vanilla travel; every block counts as slipperiness 0.6). */
	public void func_191986_a(float strafe, float vertical, float forward) {
		if (this.func_70090_H()) {
			this.func_191958_b(strafe, vertical, forward, 0.02F);
			this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
			this.field_70159_w *= 0.8D;
			this.field_70181_x *= 0.8D;
			this.field_70179_y *= 0.8D;
			if (!this.func_189652_ae())
				this.field_70181_x -= 0.02D;
		} else if (this.func_180799_ab()) {
			this.func_191958_b(strafe, vertical, forward, 0.02F);
			this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
			this.field_70159_w *= 0.5D;
			this.field_70181_x *= 0.5D;
			this.field_70179_y *= 0.5D;
			if (!this.func_189652_ae())
				this.field_70181_x -= 0.02D;
		} else {
			// Has no ladder, Depth Strider or elytra handling, all of which vanilla travel has.
			float friction = this.field_70122_E ? 0.6F * 0.91F : 0.91F;
			float accel = this.field_70122_E ? this.getAIMoveSpeed() * (0.16277136F / (friction * friction * friction)) : this.jumpMovementFactor;
			this.func_191958_b(strafe, vertical, forward, accel);
			this.func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
			PotionEffect levitation = this.activePotionsMap.isEmpty() ? null : this.func_70660_b(MobEffects.field_188424_y);
			if (levitation != null)
				this.field_70181_x += (0.05D * (double) (levitation.func_76458_c() + 1) - this.field_70181_x) * 0.2D;
			else if (!this.func_189652_ae())
				this.field_70181_x -= 0.08D;
			this.field_70181_x *= 0.98D;
			this.field_70159_w *= friction;
			this.field_70179_y *= friction;
		}
		double dx = field_70165_t - field_70169_q, dz = field_70161_v - field_70166_s;
		float f = Math.min(1.0F, MathHelper.func_76133_a(dx * dx + dz * dz) * 4.0F);
		this.limbSwingAmount += (f - this.limbSwingAmount) * 0.4F;
		this.limbSwing += this.limbSwingAmount;
	}

	/** Fall damage: one point per block beyond 3 (plus Jump Boost levels). */
	@Override
	public void func_180430_e(float distance, float damageMultiplier) {
		// Posts no Forge LivingFallEvent and plays no fall sounds, unlike vanilla.
		super.func_180430_e(distance, damageMultiplier);
		PotionEffect jump = this.activePotionsMap.isEmpty() ? null : this.func_70660_b(MobEffects.JUMP_BOOST);
		float f = jump == null ? 0.0F : (float) (jump.func_76458_c() + 1);
		int damage = (int) Math.ceil((distance - 3.0F - f) * damageMultiplier);
		if (damage > 0)
			this.func_70097_a(DamageSource.field_76379_h, (float) damage);
	}

	protected float getJumpUpwardsMotion() {
		return 0.42F;
	}

	protected void jump() {
		this.field_70181_x = this.getJumpUpwardsMotion();
		if (!this.activePotionsMap.isEmpty() && this.func_70644_a(MobEffects.JUMP_BOOST))
			this.field_70181_x += (double) ((float) (this.func_70660_b(MobEffects.JUMP_BOOST).func_76458_c() + 1) * 0.1F);
		if (this.func_70051_ag()) {
			float f = this.field_70177_z * 0.017453292F;
			this.field_70159_w -= MathHelper.func_76126_a(f) * 0.2F;
			this.field_70179_y += MathHelper.func_76134_b(f) * 0.2F;
		}
		// Forge's LivingJumpEvent is not posted here as it is in vanilla.
		this.field_70160_al = true;
	}

	protected void func_180466_bG() {
		this.field_70181_x += 0.03999999910593033D;
	}

	public void setJumping(boolean jumping) {
		this.field_70703_bu = jumping;
	}

	public float getAIMoveSpeed() {
		return this.landMovementFactor;
	}

	public void setAIMoveSpeed(float speed) {
		this.landMovementFactor = speed;
	}

	// ---- damage ----

	public boolean func_70097_a(DamageSource source, float amount) {
		if (MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount)))
			return false;
		if (this.func_180431_b(source) || this.field_70170_p.field_72995_K)
			return false;
		this.idleTime = 0;
		if (this.func_110143_aJ() <= 0.0F)
			return false;
		if (source.isFireDamage() && !this.activePotionsMap.isEmpty() && this.func_70644_a(MobEffects.field_76426_n))
			return false;
		boolean blocked = false;
		// Vanilla first cuts falling-block damage by a quarter when a helmet is worn, and this
		// stub does not.
		if (amount > 0.0F && this.canBlockDamageSource(source)) {
			this.damageShield(amount);
			amount = 0.0F;
			if (!source.func_76352_a() && source.func_76364_f() instanceof EntityLivingBase) {
				EntityLivingBase attacker = (EntityLivingBase) source.func_76364_f();
				attacker.func_70653_a(this, 0.5F, field_70165_t - attacker.field_70165_t, field_70161_v - attacker.field_70161_v);
			}
			blocked = true;
		}
		this.limbSwingAmount = 1.5F;
		boolean fresh = true;
		// Uses fixed 10 and 20 where vanilla uses half of, and all of, the entity's maximum
		// hurt-resistant time.
		if ((float) this.field_70172_ad > 10.0F) {
			if (amount <= this.lastDamage)
				return false;
			this.damageEntity(source, amount - this.lastDamage);
			this.lastDamage = amount;
			fresh = false;
		} else {
			this.lastDamage = amount;
			this.field_70172_ad = 20;
			this.damageEntity(source, amount);
			this.maxHurtTime = 10;
			this.field_70737_aN = this.maxHurtTime;
		}
		Entity attacker = source.func_76346_g();
		if (attacker != null) {
			if (attacker instanceof EntityLivingBase)
				this.func_70604_c((EntityLivingBase) attacker);
			if (attacker instanceof EntityPlayer) {
				this.recentlyHit = 100;
				this.attackingPlayer = (EntityPlayer) attacker;
			} else if (attacker instanceof EntityTameable && ((EntityTameable) attacker).func_70909_n()
					&& ((EntityTameable) attacker).func_70902_q() instanceof EntityPlayer) {
				this.recentlyHit = 100;
				this.attackingPlayer = (EntityPlayer) ((EntityTameable) attacker).func_70902_q();
			}
		}
		if (fresh) {
			// Sends only statuses 29 and 2, while vanilla also sends separate ones for thorns,
			// drowning and fire damage.
			this.field_70170_p.func_72960_a(this, (byte) (blocked ? 29 : 2));
			if (source != DamageSource.field_76369_e && (!blocked || amount > 0.0F))
				this.field_70133_I = true;
			if (attacker != null) {
				double dx = attacker.field_70165_t - this.field_70165_t;
				double dz = attacker.field_70161_v - this.field_70161_v;
				for (; dx * dx + dz * dz < 1.0E-4D; dz = (Math.random() - Math.random()) * 0.01D)
					dx = (Math.random() - Math.random()) * 0.01D;
				this.func_70653_a(attacker, 0.4F, dx, dz);
			}
		}
		// No totem check comes before death here, unlike vanilla.
		if (this.func_110143_aJ() <= 0.0F) {
			SoundEvent death = this.func_184615_bR();
			if (death != null)
				this.func_184185_a(death, this.func_70599_aP(), this.getSoundPitch());
			this.func_70645_a(source);
		} else if (fresh) {
			SoundEvent hurt = this.func_184601_bQ(source);
			if (hurt != null)
				this.func_184185_a(hurt, this.func_70599_aP(), this.getSoundPitch());
		}
		boolean hit = !blocked || amount > 0.0F;
		if (hit)
			this.lastDamageSource = source;
		return hit;
	}

	/** Posts LivingHurtEvent (its amount is used; cancelled → no damage), then armour, resistance and absorption. */
	protected void damageEntity(DamageSource source, float amount) {
		if (this.func_180431_b(source))
			return;
		LivingHurtEvent event = new LivingHurtEvent(this, source, amount);
		if (MinecraftForge.EVENT_BUS.post(event))
			return;
		amount = event.getAmount();
		if (amount <= 0.0F)
			return;
		amount = this.applyArmorCalculations(source, amount);
		amount = this.applyPotionDamageCalculations(source, amount);
		float before = amount;
		amount = Math.max(amount - this.getAbsorptionAmount(), 0.0F);
		this.setAbsorptionAmount(this.getAbsorptionAmount() - (before - amount));
		// Forge's LivingDamageEvent and the combat tracker, which vanilla uses before lowering
		// health, are not used here.
		if (amount != 0.0F)
			this.func_70606_j(this.func_110143_aJ() - amount);
	}

	public int getTotalArmorValue() {
		return MathHelper.func_76128_c(this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111126_e());
	}

	protected float applyArmorCalculations(DamageSource source, float amount) {
		if (source.isUnblockable())
			return amount;
		this.damageArmor(amount);
		float armor = (float) this.getTotalArmorValue();
		float toughness = (float) this.func_110148_a(SharedMonsterAttributes.ARMOR_TOUGHNESS).func_111126_e();
		float f = 2.0F + toughness / 4.0F;
		float f1 = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
		return amount * (1.0F - f1 / 25.0F);
	}

	protected void damageArmor(float amount) {
	}

	protected void damageShield(float amount) {
	}

	protected float applyPotionDamageCalculations(DamageSource source, float amount) {
		if (source.isDamageAbsolute())
			return amount;
		PotionEffect resistance = this.activePotionsMap.isEmpty() ? null : this.func_70660_b(MobEffects.field_76429_m);
		if (resistance != null && source != DamageSource.OUT_OF_WORLD) {
			int i = (resistance.func_76458_c() + 1) * 5;
			amount = amount * (float) (25 - i) / 25.0F;
		}
		// Protection enchantments on armour are not applied after this step, unlike vanilla.
		return Math.max(amount, 0.0F);
	}

	public boolean canBlockDamageSource(DamageSource source) {
		if (source.isUnblockable() || !this.func_184585_cz() || source.func_76364_f() == null)
			return false;
		Entity from = source.func_76364_f();
		Vec3d look = this.func_70040_Z();
		Vec3d dir = new Vec3d(from.field_70165_t - field_70165_t, 0.0D, from.field_70161_v - field_70161_v);
		return dir.field_72450_a * look.field_72450_a + dir.field_72449_c * look.field_72449_c > 0.0D;
	}

	public void func_70653_a(Entity attacker, float strength, double xRatio, double zRatio) {
		// No Forge LivingKnockBackEvent is posted before this roll, unlike vanilla.
		if (this.field_70146_Z.nextDouble() >= this.func_110148_a(SharedMonsterAttributes.field_111266_c).func_111126_e()) {
			this.field_70160_al = true;
			float f = MathHelper.func_76133_a(xRatio * xRatio + zRatio * zRatio);
			this.field_70159_w /= 2.0D;
			this.field_70179_y /= 2.0D;
			this.field_70159_w -= xRatio / (double) f * (double) strength;
			this.field_70179_y -= zRatio / (double) f * (double) strength;
			if (this.field_70122_E) {
				this.field_70181_x /= 2.0D;
				this.field_70181_x += strength;
				if (this.field_70181_x > 0.4D)
					this.field_70181_x = 0.4D;
			}
		}
	}

	public void func_70645_a(DamageSource cause) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause)) || this.dead)
			return;
		Entity killer = cause.func_76346_g();
		this.dead = true;
		if (!this.field_70170_p.field_72995_K) {
			// Looting is fixed at 0, and there is no doMobLoot game rule check or
			// LivingDropsEvent, all of which vanilla has.
			this.dropLoot(this.recentlyHit > 0, 0, cause);
			if (killer instanceof EntityLivingBase)
				((EntityLivingBase) killer).onKillEntity(this);
		}
		this.field_70170_p.func_72960_a(this, (byte) 3);
	}

	public void onKillEntity(EntityLivingBase killed) {
	}

	/** Drops getDropItem's item (0-2 of it) and nothing else; EntityLiving uses loot tables. */
	protected void dropLoot(boolean wasRecentlyHit, int lootingModifier, DamageSource source) {
		this.dropFewItems(wasRecentlyHit, lootingModifier);
	}

	protected void dropFewItems(boolean wasRecentlyHit, int lootingModifier) {
	}

	public DamageSource getLastDamageSource() {
		return lastDamageSource;
	}

	public EntityLivingBase func_70643_av() {
		return this.revengeTarget;
	}

	public int getRevengeTimer() {
		return this.revengeTimer;
	}

	public void func_70604_c(EntityLivingBase target) {
		this.revengeTarget = target;
		this.revengeTimer = this.field_70173_aa;
	}

	public EntityLivingBase getLastAttackedEntity() {
		return this.lastAttackedEntity;
	}

	public int getLastAttackedEntityTime() {
		return this.lastAttackedEntityTime;
	}

	public void setLastAttackedEntity(Entity entity) {
		this.lastAttackedEntity = entity instanceof EntityLivingBase ? (EntityLivingBase) entity : null;
		this.lastAttackedEntityTime = this.field_70173_aa;
	}

	public boolean func_70652_k(Entity target) {
		this.setLastAttackedEntity(target);
		return false;
	}

	public EnumCreatureAttribute func_70668_bt() {
		return EnumCreatureAttribute.UNDEFINED;
	}

	public boolean func_70631_g_() {
		return false;
	}

	public boolean func_70648_aU() {
		return false;
	}

	@Override
	public boolean func_70067_L() {
		return !this.field_70128_L;
	}

	public Random func_70681_au() {
		return this.field_70146_Z;
	}

	/** Line of sight between the eyes, blocked by any block with a collision box. */
	public boolean func_70685_l(Entity other) {
		Vec3d from = new Vec3d(field_70165_t, field_70163_u + func_70047_e(), field_70161_v);
		Vec3d to = new Vec3d(other.field_70165_t, other.field_70163_u + other.func_70047_e(), other.field_70161_v);
		return firstBlockHit(field_70170_p, from, to) == null;
	}

	/** The first sample point on the segment that lies inside a block's collision box, or null. */
	public static Vec3d firstBlockHit(World world, Vec3d from, Vec3d to) {
		double dx = to.field_72450_a - from.field_72450_a, dy = to.field_72448_b - from.field_72448_b, dz = to.field_72449_c - from.field_72449_c;
		// Samples five points per block along the segment, 15 for 3 blocks, so a thin collision
		// box between samples can be missed, while vanilla ray-traces block by block.
		int steps = Math.max(1, (int) Math.ceil(Math.sqrt(dx * dx + dy * dy + dz * dz) * 5.0D));
		for (int i = 1; i <= steps; i++) {
			double t = (double) i / steps;
			double x = from.field_72450_a + dx * t, y = from.field_72448_b + dy * t, z = from.field_72449_c + dz * t;
			if (!world.func_184144_a(null, new AxisAlignedBB(x - 0.01D, y - 0.01D, z - 0.01D, x + 0.01D, y + 0.01D, z + 0.01D)).isEmpty())
				return new Vec3d(x, y, z);
		}
		return null;
	}

	// ---- sounds ----

	protected SoundEvent func_184601_bQ(DamageSource source) {
		// Returns null, so no hurt sound plays, while vanilla returns the generic hurt sound.
		return null;
	}

	protected SoundEvent func_184615_bR() {
		return null;
	}

	protected float func_70599_aP() {
		return 1.0F;
	}

	protected float getSoundPitch() {
		return this.func_70631_g_() ? (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.5F
				: (field_70146_Z.nextFloat() - field_70146_Z.nextFloat()) * 0.2F + 1.0F;
	}

	// ---- potion effects ----

	protected void updatePotionEffects() {
		for (Potion potion : new ArrayList<>(this.activePotionsMap.keySet())) {
			PotionEffect effect = this.activePotionsMap.get(potion);
			if (effect != null && !effect.onUpdate(this) && !this.field_70170_p.field_72995_K) {
				this.activePotionsMap.remove(potion);
				this.onFinishedPotionEffect(effect);
			}
		}
	}

	public boolean func_70644_a(Potion potion) {
		return this.activePotionsMap.containsKey(potion);
	}

	public PotionEffect func_70660_b(Potion potion) {
		return this.activePotionsMap.get(potion);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return this.activePotionsMap.values();
	}

	/** Adds the effect if {@link #func_70687_e} (isPotionApplicable) allows it, merging with a running one. */
	public void func_70690_d(PotionEffect effect) {
		if (!this.func_70687_e(effect))
			return;
		PotionEffect current = this.activePotionsMap.get(effect.func_188419_a());
		if (current == null) {
			this.activePotionsMap.put(effect.func_188419_a(), effect);
			this.onNewPotionEffect(effect);
		} else {
			current.combine(effect);
			this.onChangedPotionEffect(current, true);
		}
	}

	public boolean func_70687_e(PotionEffect effect) {
		if (this.func_70668_bt() == EnumCreatureAttribute.UNDEAD) {
			Potion potion = effect.func_188419_a();
			if (potion == MobEffects.field_76428_l || potion == MobEffects.field_76436_u)
				return false;
		}
		return true;
	}

	public PotionEffect removeActivePotionEffect(Potion potion) {
		return this.activePotionsMap.remove(potion);
	}

	public void func_184589_d(Potion potion) {
		PotionEffect effect = this.removeActivePotionEffect(potion);
		if (effect != null)
			this.onFinishedPotionEffect(effect);
	}

	public void func_70674_bp() {
		if (this.field_70170_p.field_72995_K)
			return;
		for (PotionEffect effect : new ArrayList<>(this.activePotionsMap.values())) {
			this.activePotionsMap.remove(effect.func_188419_a());
			this.onFinishedPotionEffect(effect);
		}
	}

	protected void onNewPotionEffect(PotionEffect effect) {
		if (!this.field_70170_p.field_72995_K)
			effect.func_188419_a().func_111185_a(this, this.func_110140_aT(), effect.func_76458_c());
	}

	protected void onChangedPotionEffect(PotionEffect effect, boolean reapply) {
		if (reapply && !this.field_70170_p.field_72995_K) {
			Potion potion = effect.func_188419_a();
			potion.func_111187_a(this, this.func_110140_aT(), effect.func_76458_c());
			potion.func_111185_a(this, this.func_110140_aT(), effect.func_76458_c());
		}
	}

	protected void onFinishedPotionEffect(PotionEffect effect) {
		if (!this.field_70170_p.field_72995_K)
			effect.func_188419_a().func_111187_a(this, this.func_110140_aT(), effect.func_76458_c());
	}

	// ---- equipment ----

	public abstract ItemStack func_184582_a(EntityEquipmentSlot slot);

	@Override
	public abstract void func_184201_a(EntityEquipmentSlot slot, ItemStack stack);

	@Override
	public abstract Iterable<ItemStack> func_184193_aE();

	@Override
	public Iterable<ItemStack> getHeldEquipment() {
		ArrayList<ItemStack> list = new ArrayList<>();
		list.add(this.func_184614_ca());
		list.add(this.func_184592_cb());
		return list;
	}

	public ItemStack func_184614_ca() {
		return this.func_184582_a(EntityEquipmentSlot.MAINHAND);
	}

	public ItemStack func_184592_cb() {
		return this.func_184582_a(EntityEquipmentSlot.OFFHAND);
	}

	public ItemStack func_184586_b(EnumHand hand) {
		return hand == EnumHand.MAIN_HAND ? this.func_184614_ca() : this.func_184592_cb();
	}

	public void setHeldItem(EnumHand hand, ItemStack stack) {
		this.func_184201_a(hand == EnumHand.MAIN_HAND ? EntityEquipmentSlot.MAINHAND : EntityEquipmentSlot.OFFHAND, stack);
	}

	/**
	 * Puts the attribute modifiers of the items now in each slot (Forge
	 * Item.getAttributeModifiers(slot, stack)) on the attributes, replacing those of the items
	 * there before. Runs every tick; the stand-in also runs it when a slot is set.
	 */
	public void updateEquipmentModifiers() {
		// Rebuilds every slot each tick on both sides, while vanilla does it on the server only
		// when a slot's stack changes and then sends the equipment to clients.
		for (EntityEquipmentSlot slot : SLOTS) {
			Multimap<String, AttributeModifier> old = this.appliedEquipment.get(slot);
			if (old != null)
				this.func_110140_aT().removeAttributeModifiers(old);
			ItemStack stack = this.func_184582_a(slot);
			Multimap<String, AttributeModifier> now = stack.func_190926_b() ? HashMultimap.create()
					: stack.func_77973_b().getAttributeModifiers(slot, stack);
			this.func_110140_aT().applyAttributeModifiers(now);
			this.appliedEquipment.put(slot, now);
		}
	}

	// ---- swinging and using items ----

	public void func_184609_a(EnumHand hand) {
		// The fixed 3 here and 6 below stand where vanilla uses the swing length, which Haste and
		// Mining Fatigue change, and there is no Item.onEntitySwing hook.
		if (!this.isSwingInProgress || this.swingProgressInt >= 3 || this.swingProgressInt < 0) {
			this.swingProgressInt = -1;
			this.isSwingInProgress = true;
			this.swingingHand = hand;
		}
	}

	protected void updateArmSwingProgress() {
		if (this.isSwingInProgress) {
			++this.swingProgressInt;
			if (this.swingProgressInt >= 6) {
				this.swingProgressInt = 0;
				this.isSwingInProgress = false;
			}
		} else {
			this.swingProgressInt = 0;
		}
		this.field_70733_aJ = (float) this.swingProgressInt / 6.0F;
	}

	public void func_184598_c(EnumHand hand) {
		ItemStack stack = this.func_184586_b(hand);
		if (!stack.func_190926_b() && !this.isHandActive()) {
			this.activeItemStack = stack;
			// Takes the item's full use duration with no LivingEntityUseItemEvent.Start, which in
			// vanilla can change or cancel it.
			this.activeItemStackUseCount = stack.func_77973_b().func_77626_a(stack);
			this.activeHand = hand;
		}
	}

	public boolean isHandActive() {
		return !this.activeItemStack.func_190926_b();
	}

	public EnumHand getActiveHand() {
		return this.activeHand;
	}

	public ItemStack func_184607_cu() {
		return this.activeItemStack;
	}

	/** Releasing the use key: Item.onPlayerStoppedUsing with the ticks left. */
	public void stopActiveHand() {
		if (!this.activeItemStack.func_190926_b())
			this.activeItemStack.func_77973_b().func_77615_a(this.activeItemStack, this.field_70170_p, this, this.activeItemStackUseCount);
		this.resetActiveHand();
	}

	public void resetActiveHand() {
		this.activeItemStack = ItemStack.field_190927_a;
		this.activeItemStackUseCount = 0;
	}

	protected void updateActiveHand() {
		if (!this.isHandActive())
			return;
		if (this.func_184586_b(this.activeHand) != this.activeItemStack) {
			this.resetActiveHand();
			return;
		}
		// No onUsingTick call or use-tick event comes before this countdown, unlike vanilla.
		if (--this.activeItemStackUseCount <= 0 && !this.field_70170_p.field_72995_K) {
			ItemStack result = this.activeItemStack.func_77973_b().func_77654_b(this.activeItemStack, this.field_70170_p, this);
			this.setHeldItem(this.activeHand, result);
			this.resetActiveHand();
		}
	}

	public boolean func_184585_cz() {
		if (this.isHandActive()) {
			ItemStack stack = this.activeItemStack;
			return stack.func_77973_b().func_77661_b(stack) == EnumAction.BLOCK
					&& stack.func_77973_b().func_77626_a(stack) - this.activeItemStackUseCount >= 5;
		}
		return false;
	}

	// ---- NBT ----

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		compound.setFloat("Health", this.func_110143_aJ());
		compound.setFloat("AbsorptionAmount", this.absorptionAmount);
		compound.func_74768_a("HurtTime", this.field_70737_aN);
		compound.func_74768_a("DeathTime", this.field_70725_aQ);
		// Effects are saved as a compound keyed 0, 1, 2 and so on, and attributes are not saved,
		// while vanilla writes an effect list and an Attributes tag.
		NBTTagCompound effects = new NBTTagCompound();
		int i = 0;
		for (PotionEffect effect : this.activePotionsMap.values()) {
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74768_a("Id", Potion.getIdFromPotion(effect.func_188419_a()));
			tag.func_74768_a("Amplifier", effect.func_76458_c());
			tag.func_74768_a("Duration", effect.func_76459_b());
			tag.func_74757_a("Ambient", effect.getIsAmbient());
			tag.func_74757_a("ShowParticles", effect.doesShowParticles());
			effects.func_74782_a(String.valueOf(i++), tag);
		}
		compound.func_74782_a("ActiveEffects", effects);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		this.absorptionAmount = compound.getFloat("AbsorptionAmount");
		NBTTagCompound effects = compound.func_74775_l("ActiveEffects");
		for (int i = 0; effects.func_74764_b(String.valueOf(i)); i++) {
			NBTTagCompound tag = effects.func_74775_l(String.valueOf(i));
			Potion potion = Potion.getPotionById(tag.func_74762_e("Id"));
			if (potion != null)
				this.activePotionsMap.put(potion, new PotionEffect(potion, tag.func_74762_e("Duration"), tag.func_74762_e("Amplifier"),
						tag.func_74767_n("Ambient"), tag.func_74767_n("ShowParticles")));
		}
		if (compound.func_74764_b("Health"))
			this.func_70606_j(compound.getFloat("Health"));
		this.field_70737_aN = compound.func_74762_e("HurtTime");
		this.field_70725_aQ = compound.func_74762_e("DeathTime");
	}
}
