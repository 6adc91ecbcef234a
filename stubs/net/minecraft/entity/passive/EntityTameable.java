// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.passive.EntityTameable (not the real class).
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.IEntityOwnable;
import net.minecraft.entity.ai.EntityAISit;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.world.World;

/** Tamed flag, sitting flag and owner UUID; the owner is looked up among the world's players. */
public abstract class EntityTameable extends EntityAnimal implements IEntityOwnable {
	protected EntityAISit field_70911_d;
	/**
	 * Plain fields; the real class keeps these flags and the owner in synced entity data.
	 */
	private boolean tamed;
	private boolean sitting;
	private UUID ownerId;

	public EntityTameable(World world) {
		super(world);
	}

	public boolean func_70909_n() {
		return this.tamed;
	}

	public void func_70903_f(boolean tamed) {
		// The real setter also calls setupTamedAI.
		this.tamed = tamed;
	}

	public boolean func_70906_o() {
		return this.sitting;
	}

	public void setSitting(boolean sitting) {
		this.sitting = sitting;
	}

	@Override
	public UUID func_184753_b() {
		return this.ownerId;
	}

	public void func_184754_b(UUID ownerId) {
		this.ownerId = ownerId;
	}

	@Override
	public EntityLivingBase func_70902_q() {
		if (this.ownerId == null)
			return null;
		for (EntityPlayer player : this.field_70170_p.field_73010_i)
			if (this.ownerId.equals(player.func_110124_au()))
				return player;
		return null;
	}

	public boolean func_152114_e(EntityLivingBase entity) {
		return entity == this.func_70902_q();
	}

	public boolean shouldAttackEntity(EntityLivingBase target, EntityLivingBase owner) {
		return true;
	}

	/** Hearts (tamed) or smoke (taming failed). */
	protected void func_70908_e(boolean play) {
		EnumParticleTypes particle = play ? EnumParticleTypes.HEART : EnumParticleTypes.SMOKE_NORMAL;
		for (int i = 0; i < 7; ++i)
			this.field_70170_p.func_175688_a(particle, this.field_70165_t + (double) (this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - (double) this.field_70130_N,
					this.field_70163_u + 0.5D + (double) (this.field_70146_Z.nextFloat() * this.field_70131_O),
					this.field_70161_v + (double) (this.field_70146_Z.nextFloat() * this.field_70130_N * 2.0F) - (double) this.field_70130_N,
					this.field_70146_Z.nextGaussian() * 0.02D, this.field_70146_Z.nextGaussian() * 0.02D, this.field_70146_Z.nextGaussian() * 0.02D);
	}

	@Override
	public void func_70103_a(byte id) {
		if (id == 7)
			this.func_70908_e(true);
		else if (id == 6)
			this.func_70908_e(false);
		else
			super.func_70103_a(id);
	}

	@Override
	public boolean func_184191_r(Entity other) {
		if (this.func_70909_n()) {
			EntityLivingBase owner = this.func_70902_q();
			if (other == owner)
				return true;
			if (owner != null)
				return owner.func_184191_r(other);
		}
		return super.func_184191_r(other);
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.setString("OwnerUUID", this.ownerId == null ? "" : this.ownerId.toString());
		compound.func_74757_a("Sitting", this.sitting);
		// The real class saves no Tamed tag and counts a stored owner as tamed.
		compound.func_74757_a("Tamed", this.tamed);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		String owner = compound.getString("OwnerUUID");
		// A malformed owner string throws here; the real reader catches it and leaves the animal
		// untamed.
		this.ownerId = owner.isEmpty() ? null : UUID.fromString(owner);
		this.tamed = compound.func_74767_n("Tamed");
		this.sitting = compound.func_74767_n("Sitting");
		if (this.field_70911_d != null)
			this.field_70911_d.func_75270_a(this.sitting);
	}
}
