package net.k2k.newfantasyadditions.entity.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.world.World;

/**
 * Ground navigation for the fire elemental that also runs while it is in lava; the entity's
 * path priorities make lava nodes usable.
 */
public class PathNavigateLava extends PathNavigateGround {
	public PathNavigateLava(EntityLiving entity, World world) {
		super(entity, world);
	}

	@Override
	protected boolean func_75485_k() {
		return super.func_75485_k() || this.field_75515_a.func_180799_ab();
	}
}
