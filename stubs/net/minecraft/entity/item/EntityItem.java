// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.item.EntityItem (not the real class).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;

/**
 * A dropped stack. Falls and slides, despawns after its lifespan (6000 ticks), has 5 health so
 * fire, lava and other damage destroy it (unless invulnerable), and goes into a touching player's
 * inventory once its pickup delay is over.
 */
public class EntityItem extends Entity {
	private ItemStack item = ItemStack.field_190927_a;
	private int age;
	private int pickupDelay;
	private int health = 5;
	public int lifespan = 6000;

	public EntityItem(World world) {
		super(world);
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World world, double x, double y, double z) {
		this(world);
		this.func_70107_b(x, y, z);
		this.field_70177_z = (float) (Math.random() * 360.0D);
		this.field_70159_w = Math.random() * 0.2D - 0.1D;
		this.field_70181_x = 0.2D;
		this.field_70179_y = Math.random() * 0.2D - 0.1D;
	}

	public EntityItem(World world, double x, double y, double z, ItemStack stack) {
		this(world, x, y, z);
		this.setItem(stack);
	}

	@Override
	protected void func_70088_a() {
	}

	public ItemStack func_92059_d() {
		return this.item;
	}

	public void setItem(ItemStack stack) {
		this.item = stack;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.item.func_190926_b()) {
			this.func_70106_y();
			return;
		}
		if (this.pickupDelay > 0 && this.pickupDelay != 32767)
			--this.pickupDelay;
		if (!this.func_189652_ae())
			this.field_70181_x -= 0.03999999910593033D;
		this.func_70091_d(MoverType.SELF, this.field_70159_w, this.field_70181_x, this.field_70179_y);
		// Ground friction is fixed at 0.6 here; the real item uses the slipperiness of the block
		// below, so ice slides further.
		float friction = this.field_70122_E ? 0.6F * 0.98F : 0.98F;
		this.field_70159_w *= friction;
		this.field_70181_x *= 0.98D;
		this.field_70179_y *= friction;
		if (this.field_70122_E)
			this.field_70181_x *= -0.5D;
		if (this.age != -32768)
			++this.age;
		if (!this.field_70170_p.field_72995_K && this.age >= this.lifespan)
			this.func_70106_y();
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		// Nether stars are not spared from explosions here, unlike the real item.
		if (this.func_180431_b(source) || this.field_70170_p.field_72995_K)
			return false;
		this.health = (int) ((float) this.health - amount);
		if (this.health <= 0)
			this.func_70106_y();
		return false;
	}

	@Override
	public void onCollideWithPlayer(EntityPlayer player) {
		// No owner check or pickup event here, unlike the real item.
		if (this.field_70170_p.field_72995_K || this.pickupDelay > 0)
			return;
		int count = this.item.func_190916_E();
		if (player.field_71071_by.func_70441_a(this.item) || this.item.func_190916_E() < count) {
			if (this.item.func_190926_b())
				this.func_70106_y();
		}
	}

	public void setDefaultPickupDelay() {
		this.pickupDelay = 10;
	}

	public void func_174867_a(int ticks) {
		this.pickupDelay = ticks;
	}

	@Override
	public void func_70014_b(NBTTagCompound compound) {
		// Ints here; the real item saves Health, Age and PickupDelay as shorts.
		compound.func_74768_a("Health", this.health);
		compound.func_74768_a("Age", this.age);
		compound.func_74768_a("PickupDelay", this.pickupDelay);
		compound.func_74768_a("Lifespan", this.lifespan);
		if (!this.item.func_190926_b())
			compound.func_74782_a("Item", this.item.func_77955_b(new NBTTagCompound()));
	}

	@Override
	public void func_70037_a(NBTTagCompound compound) {
		this.health = compound.func_74762_e("Health");
		this.age = compound.func_74762_e("Age");
		this.pickupDelay = compound.func_74762_e("PickupDelay");
		if (compound.func_74764_b("Lifespan"))
			this.lifespan = compound.func_74762_e("Lifespan");
		this.item = compound.func_74764_b("Item") ? new ItemStack(compound.func_74775_l("Item")) : ItemStack.field_190927_a;
		if (this.item.func_190926_b())
			this.func_70106_y();
	}
}
