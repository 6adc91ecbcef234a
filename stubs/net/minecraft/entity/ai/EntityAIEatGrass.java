// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIEatGrass (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Now and then (1 in 1000, 1 in 50 for children) stops for 40 ticks and eats the tall grass it stands in. */
public class EntityAIEatGrass extends EntityAIBase {
	private final EntityLiving grassEaterEntity;
	private final World entityWorld;
	private int eatingGrassTimer;

	public EntityAIEatGrass(EntityLiving entity) {
		this.grassEaterEntity = entity;
		this.entityWorld = entity.field_70170_p;
		this.func_75248_a(7);
	}

	@Override
	public boolean func_75250_a() {
		if (this.grassEaterEntity.func_70681_au().nextInt(this.grassEaterEntity.func_70631_g_() ? 50 : 1000) != 0)
			return false;
		// Vanilla also starts on a grass block below, and wants only the grass variant of tall
		// grass.
		return this.entityWorld.func_180495_p(this.grassEaterEntity.func_180425_c()).func_177230_c() == Blocks.field_150329_H;
	}

	@Override
	public void func_75249_e() {
		this.eatingGrassTimer = 40;
		this.entityWorld.func_72960_a(this.grassEaterEntity, (byte) 10);
		this.grassEaterEntity.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75251_c() {
		this.eatingGrassTimer = 0;
	}

	@Override
	public boolean func_75253_b() {
		return this.eatingGrassTimer > 0;
	}

	@Override
	public void func_75246_d() {
		this.eatingGrassTimer = Math.max(0, this.eatingGrassTimer - 1);
		if (this.eatingGrassTimer == 4) {
			BlockPos pos = this.grassEaterEntity.func_180425_c();
			if (this.entityWorld.func_180495_p(pos).func_177230_c() == Blocks.field_150329_H) {
				// Vanilla removes the grass only when mob griefing is on, and can turn a grass
				// block beneath into dirt.
				this.entityWorld.func_175655_b(pos, false);
				this.grassEaterEntity.eatGrassBonus();
			}
		}
	}
}
