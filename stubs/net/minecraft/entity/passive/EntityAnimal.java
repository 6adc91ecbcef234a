// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.passive.EntityAnimal (not the real class).
package net.minecraft.entity.passive;

import java.util.UUID;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

/** Breeding: feeding the breeding item puts an adult in love for 600 ticks; EntityAIMate pairs two lovers. */
public abstract class EntityAnimal extends EntityAgeable {
	protected int inLove;
	private UUID playerInLove;

	public EntityAnimal(World world) {
		super(world);
	}

	@Override
	public void func_70636_d() {
		super.func_70636_d();
		if (this.getGrowingAge() != 0)
			this.inLove = 0;
		if (this.inLove > 0)
			--this.inLove;
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (this.func_180431_b(source))
			return false;
		this.inLove = 0;
		return super.func_70097_a(source, amount);
	}

	@Override
	protected boolean func_70692_ba() {
		return false;
	}

	/** Vanilla animals breed with wheat. */
	public boolean func_70877_b(ItemStack stack) {
		return !stack.func_190926_b() && stack.func_77973_b() == Item.func_111206_d("minecraft:wheat");
	}

	@Override
	public boolean func_184645_a(EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (!stack.func_190926_b() && this.func_70877_b(stack)) {
			if (this.getGrowingAge() == 0 && this.inLove <= 0) {
				this.consumeItemFromStack(player, stack);
				this.setInLove(player);
				return true;
			}
			if (this.func_70631_g_()) {
				this.consumeItemFromStack(player, stack);
				this.ageUp((int) ((float) (-this.getGrowingAge() / 20) * 0.1F));
				return true;
			}
		}
		return super.func_184645_a(player, hand);
	}

	protected void consumeItemFromStack(EntityPlayer player, ItemStack stack) {
		if (!player.field_71075_bZ.field_75098_d)
			stack.func_190918_g(1);
	}

	public void setInLove(EntityPlayer player) {
		this.inLove = 600;
		if (player != null)
			this.playerInLove = player.func_110124_au();
		// This stub shows no hearts for status 18, which the real animal handles in its own status
		// handler.
		this.field_70170_p.func_72960_a(this, (byte) 18);
	}

	public boolean isInLove() {
		return this.inLove > 0;
	}

	public void resetInLove() {
		this.inLove = 0;
	}

	public boolean canMateWith(EntityAnimal other) {
		return other != this && other.getClass() == this.getClass() && this.isInLove() && other.isInLove();
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		super.func_70014_b(compound);
		// Unlike the real class, the player who caused the love is not saved as LoveCause, so it
		// is lost on reload.
		compound.func_74768_a("InLove", this.inLove);
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		super.func_70037_a(compound);
		this.inLove = compound.func_74762_e("InLove");
	}
}
