// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIFollowOwner (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.passive.EntityTameable;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateFlying;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

/**
 * A tamed pet farther than minDist from its owner walks back until within maxDist; 12+ blocks
 * away and unable to path, it teleports next to the owner. The navigator is taken once, in the
 * constructor, as in vanilla.
 */
public class EntityAIFollowOwner extends EntityAIBase {
	private final EntityTameable tameable;
	private EntityLivingBase owner;
	private final double followSpeed;
	private final PathNavigate petPathfinder;
	private int timeToRecalcPath;
	private final float maxDist, minDist;

	public EntityAIFollowOwner(EntityTameable tameable, double followSpeed, float minDist, float maxDist) {
		this.tameable = tameable;
		this.followSpeed = followSpeed;
		this.petPathfinder = tameable.func_70661_as();
		this.minDist = minDist;
		this.maxDist = maxDist;
		this.func_75248_a(3);
		if (!(tameable.func_70661_as() instanceof PathNavigateGround) && !(tameable.func_70661_as() instanceof PathNavigateFlying))
			throw new IllegalArgumentException("Unsupported mob type for FollowOwnerGoal");
	}

	@Override
	public boolean func_75250_a() {
		EntityLivingBase owner = this.tameable.func_70902_q();
		// Vanilla also refuses to follow an owner who is a spectator.
		if (owner == null || this.tameable.func_70906_o() || this.tameable.func_70068_e(owner) < (double) (this.minDist * this.minDist))
			return false;
		this.owner = owner;
		return true;
	}

	@Override
	public boolean func_75253_b() {
		return !this.petPathfinder.func_75500_f() && this.tameable.func_70068_e(this.owner) > (double) (this.maxDist * this.maxDist)
				&& !this.tameable.func_70906_o();
	}

	@Override
	public void func_75249_e() {
		// Vanilla also zeroes the navigator's water path cost while following and restores it on
		// reset; this stub leaves it.
		this.timeToRecalcPath = 0;
	}

	@Override
	public void func_75251_c() {
		this.owner = null;
		this.petPathfinder.func_75499_g();
	}

	@Override
	public void func_75246_d() {
		this.tameable.func_70671_ap().func_75651_a(this.owner, 10.0F, (float) this.tameable.getVerticalFaceSpeed());
		if (this.tameable.func_70906_o() || --this.timeToRecalcPath > 0)
			return;
		this.timeToRecalcPath = 10;
		// Vanilla also won't teleport a leashed pet; this stub checks only riding.
		if (!this.petPathfinder.func_75497_a(this.owner, this.followSpeed) && !this.tameable.func_184218_aH()
				&& this.tameable.func_70068_e(this.owner) >= 144.0D) {
			int x = MathHelper.func_76128_c(this.owner.field_70165_t) - 2;
			int z = MathHelper.func_76128_c(this.owner.field_70161_v) - 2;
			int y = MathHelper.func_76128_c(this.owner.func_174813_aQ().field_72338_b);
			for (int dx = 0; dx <= 4; ++dx)
				for (int dz = 0; dz <= 4; ++dz)
					if ((dx < 1 || dz < 1 || dx > 3 || dz > 3) && this.canTeleportTo(new BlockPos(x + dx, y, z + dz))) {
						this.tameable.func_70012_b(x + dx + 0.5F, y, z + dz + 0.5F, this.tameable.field_70177_z, this.tameable.field_70125_A);
						this.petPathfinder.func_75499_g();
						return;
					}
		}
	}

	protected boolean canTeleportTo(BlockPos pos) {
		// Vanilla needs a block below with a solid top face that the pet could spawn on; here any
		// non-air block passes.
		return !this.tameable.field_70170_p.func_175623_d(pos.func_177977_b()) && this.tameable.field_70170_p.func_175623_d(pos)
				&& this.tameable.field_70170_p.func_175623_d(pos.func_177984_a());
	}
}
