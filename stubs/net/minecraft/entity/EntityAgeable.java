// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityAgeable (not the real class).
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Growing age: negative while a child (counts up to 0), positive as a breeding cooldown (counts down). */
public abstract class EntityAgeable extends EntityCreature {
	protected int growingAge;

	public EntityAgeable(World world) {
		super(world);
	}

	public abstract EntityAgeable func_90011_a(EntityAgeable ageable);

	@Override
	public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
		// Always false in this stub; vanilla spawns a child when the player uses a spawn egg of
		// this mob's kind on it.
		return false;
	}

	public int getGrowingAge() {
		return this.growingAge;
	}

	public void setGrowingAge(int age) {
		this.growingAge = age;
	}

	public void ageUp(int seconds) {
		this.growingAge = Math.min(0, this.growingAge + seconds * 20);
	}

	@Override
	public boolean func_70631_g_() {
		return this.growingAge < 0;
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		if (!this.field_70170_p.field_72995_K) {
			if (this.growingAge < 0)
				++this.growingAge;
			else if (this.growingAge > 0)
				--this.growingAge;
		}
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		compound.func_74768_a("Age", this.growingAge);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.growingAge = compound.func_74762_e("Age");
	}
}
