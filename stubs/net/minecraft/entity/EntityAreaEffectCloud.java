// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityAreaEffectCloud (not the real class).
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

/**
 * A lingering cloud. After waitTime ticks, every 5 ticks it gives its effects to living entities
 * inside its radius (instant ones through affectEntity), each at most once per reapplicationDelay;
 * the radius changes by radiusPerTick; it is gone after waitTime + duration ticks.
 */
public class EntityAreaEffectCloud extends Entity {
	private final List<PotionEffect> effects = new ArrayList<>();
	private final Map<Entity, Integer> reapplicationDelayMap = new HashMap<>();
	private float radius = 0.5F;
	private int duration = 600;
	private int waitTime = 20;
	private int reapplicationDelay = 20;
	private int durationOnUse;
	private float radiusOnUse;
	private float radiusPerTick;
	private EnumParticleTypes particle = EnumParticleTypes.SPELL_MOB;
	private EntityLivingBase owner;

	public EntityAreaEffectCloud(World world) {
		super(world);
		this.field_70145_X = true;
		this.field_70178_ae = true;
		this.func_184483_a(3.0F);
	}

	public EntityAreaEffectCloud(World world, double x, double y, double z) {
		this(world);
		this.func_70107_b(x, y, z);
	}

	/**
	 * Empty in this stub; vanilla registers the radius, colour, particle and related values here
	 * as synced data.
	 */
	@Override
	protected void func_70088_a() {
	}

	public void func_184483_a(float radius) {
		this.radius = radius;
		this.func_70105_a(radius * 2.0F, 0.5F);
	}

	public void func_184486_b(int duration) {
		this.duration = duration;
	}

	public void func_184487_c(float radiusPerTick) {
		this.radiusPerTick = radiusPerTick;
	}

	public void func_184491_a(EnumParticleTypes particle) {
		this.particle = particle;
	}

	public void func_184481_a(EntityLivingBase owner) {
		this.owner = owner;
	}

	public void func_184496_a(PotionEffect effect) {
		this.effects.add(effect);
	}

	public List<PotionEffect> getEffects() {
		return this.effects;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// On the client this stub stops here, while vanilla spawns the cloud's particles there.
		if (this.field_70170_p.field_72995_K)
			return;
		if (this.field_70173_aa >= this.waitTime + this.duration) {
			this.func_70106_y();
			return;
		}
		if (this.field_70173_aa < this.waitTime)
			return;
		if (this.radiusPerTick != 0.0F) {
			float r = this.radius + this.radiusPerTick;
			if (r < 0.5F) {
				this.func_70106_y();
				return;
			}
			this.func_184483_a(r);
		}
		if (this.field_70173_aa % 5 != 0)
			return;
		this.reapplicationDelayMap.values().removeIf(until -> this.field_70173_aa >= until);
		if (this.effects.isEmpty()) {
			this.reapplicationDelayMap.clear();
			return;
		}
		for (EntityLivingBase living : this.field_70170_p.func_72872_a(EntityLivingBase.class, this.func_174813_aQ())) {
			// Vanilla also skips entities that cannot be hit with potions here.
			if (this.reapplicationDelayMap.containsKey(living))
				continue;
			double dx = living.field_70165_t - this.field_70165_t, dz = living.field_70161_v - this.field_70161_v;
			if (dx * dx + dz * dz > (double) (this.radius * this.radius))
				continue;
			this.reapplicationDelayMap.put(living, this.field_70173_aa + this.reapplicationDelay);
			for (PotionEffect effect : this.effects) {
				if (effect.func_188419_a().func_76403_b())
					effect.func_188419_a().func_180793_a(this, this.owner, living, effect.func_76458_c(), 0.5D);
				else
					living.func_70690_d(new PotionEffect(effect));
			}
			if (this.radiusOnUse != 0.0F) {
				if (this.radius + this.radiusOnUse < 0.5F) {
					this.func_70106_y();
					return;
				}
				this.func_184483_a(this.radius + this.radiusOnUse);
			}
			if (this.durationOnUse != 0) {
				this.duration += this.durationOnUse;
				if (this.duration <= 0) {
					this.func_70106_y();
					return;
				}
			}
		}
	}

	/**
	 * Only these four values are read; vanilla also restores the age, reapplication delay, on-use
	 * changes, particle, owner and effects.
	 */
	@Override
	protected void func_70037_a(NBTTagCompound compound) {
		this.duration = compound.func_74762_e("Duration");
		this.waitTime = compound.func_74762_e("WaitTime");
		this.radiusPerTick = compound.getFloat("RadiusPerTick");
		this.func_184483_a(compound.getFloat("Radius"));
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
		compound.func_74768_a("Duration", this.duration);
		compound.func_74768_a("WaitTime", this.waitTime);
		compound.setFloat("RadiusPerTick", this.radiusPerTick);
		compound.setFloat("Radius", this.radius);
	}
}
