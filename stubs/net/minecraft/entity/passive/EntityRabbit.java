// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.passive.EntityRabbit (not the real class).
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.EntityAIMate;
import net.minecraft.entity.ai.EntityAIPanic;
import net.minecraft.entity.ai.EntityAISwimming;
import net.minecraft.entity.ai.EntityAIWanderAvoidWater;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityRabbit extends EntityAnimal {
	public EntityRabbit(World world) {
		super(world);
		this.func_70105_a(0.4F, 0.5F);
	}

	@Override
	protected void func_184651_r() {
		// Vanilla also adds tempting, fleeing, farm-raiding and watching tasks, and uses a
		// rabbit-specific panic.
		this.field_70714_bg.func_75776_a(1, new EntityAISwimming(this));
		this.field_70714_bg.func_75776_a(1, new EntityAIPanic(this, 2.2D));
		this.field_70714_bg.func_75776_a(2, new EntityAIMate(this, 0.8D));
		this.field_70714_bg.func_75776_a(6, new EntityAIWanderAvoidWater(this, 0.6D));
	}

	@Override
	protected void func_110147_ax() {
		super.func_110147_ax();
		this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(3.0D);
		this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
	}

	@Override
	public boolean func_70877_b(ItemStack stack) {
		// Vanilla also accepts golden carrots and dandelions.
		return !stack.func_190926_b() && stack.func_77973_b() == Items.field_151172_bF;
	}

	@Override
	public EntityRabbit func_90011_a(EntityAgeable ageable) {
		return new EntityRabbit(this.field_70170_p);
	}
}
