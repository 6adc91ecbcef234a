// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.projectile.ProjectileHelper (not the real class).
package net.minecraft.entity.projectile;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;

public final class ProjectileHelper {
	private ProjectileHelper() {
	}

	/**
	 * What the projectile hits moving by its motion this tick: the nearest collidable entity (other
	 * than the excluded one, e.g. its shooter) whose box grown by 0.3 the path crosses, else the first
	 * block with a collision box, else null.
	 */
	public static RayTraceResult forwardsRaycast(Entity projectile, boolean includeEntities, boolean ignoreExcludedEntity, Entity excludedEntity) {
		Vec3d from = new Vec3d(projectile.field_70165_t, projectile.field_70163_u, projectile.field_70161_v);
		Vec3d to = new Vec3d(projectile.field_70165_t + projectile.field_70159_w, projectile.field_70163_u + projectile.field_70181_x,
				projectile.field_70161_v + projectile.field_70179_y);
		RayTraceResult result = null;
		Vec3d blockHit = EntityLivingBase.firstBlockHit(projectile.field_70170_p, from, to);
		if (blockHit != null) {
			result = new RayTraceResult(blockHit, sideHit(projectile), new BlockPos(MathHelper.func_76128_c(blockHit.field_72450_a),
					MathHelper.func_76128_c(blockHit.field_72448_b), MathHelper.func_76128_c(blockHit.field_72449_c)));
			to = blockHit;
		}
		if (includeEntities) {
			AxisAlignedBB bb = projectile.func_174813_aQ();
			AxisAlignedBB area = new AxisAlignedBB(Math.min(bb.field_72340_a, bb.field_72340_a + projectile.field_70159_w),
					Math.min(bb.field_72338_b, bb.field_72338_b + projectile.field_70181_x), Math.min(bb.field_72339_c, bb.field_72339_c + projectile.field_70179_y),
					Math.max(bb.field_72336_d, bb.field_72336_d + projectile.field_70159_w), Math.max(bb.field_72337_e, bb.field_72337_e + projectile.field_70181_x),
					Math.max(bb.field_72334_f, bb.field_72334_f + projectile.field_70179_y)).func_186662_g(1.0D);
			Entity nearest = null;
			double best = Double.MAX_VALUE;
			for (Entity e : projectile.field_70170_p.func_72872_a(Entity.class, area)) {
				// Here a true ignoreExcludedEntity skips the excluded entity, the reverse of
				// vanilla, where true lets it be hit. Vanilla also skips noClip entities, which
				// this stub does not.
				if (e == projectile || !e.func_70067_L() || ignoreExcludedEntity && e == excludedEntity)
					continue;
				double t = intercept(e.func_174813_aQ().func_186662_g(0.30000001192092896D), from, to);
				if (t >= 0.0D && t < best) {
					best = t;
					nearest = e;
				}
			}
			if (nearest != null) {
				Vec3d hit = new Vec3d(from.field_72450_a + (to.field_72450_a - from.field_72450_a) * best, from.field_72448_b + (to.field_72448_b - from.field_72448_b) * best,
						from.field_72449_c + (to.field_72449_c - from.field_72449_c) * best);
				result = new RayTraceResult(nearest, hit);
			}
		}
		return result;
	}

	/** Where (0..1) the segment first enters the box, or -1 if it misses it. */
	public static double intercept(AxisAlignedBB box, Vec3d from, Vec3d to) {
		double[] min = { box.field_72340_a, box.field_72338_b, box.field_72339_c }, max = { box.field_72336_d, box.field_72337_e, box.field_72334_f };
		double[] o = { from.field_72450_a, from.field_72448_b, from.field_72449_c };
		double[] d = { to.field_72450_a - o[0], to.field_72448_b - o[1], to.field_72449_c - o[2] };
		double tMin = 0.0D, tMax = 1.0D;
		for (int i = 0; i < 3; i++) {
			if (Math.abs(d[i]) < 1.0E-9D) {
				if (o[i] < min[i] || o[i] > max[i])
					return -1.0D;
			} else {
				double t1 = (min[i] - o[i]) / d[i], t2 = (max[i] - o[i]) / d[i];
				tMin = Math.max(tMin, Math.min(t1, t2));
				tMax = Math.min(tMax, Math.max(t1, t2));
				if (tMin > tMax)
					return -1.0D;
			}
		}
		return tMin;
	}

	/**
	 * Vanilla takes the face from the block ray trace; this stub guesses it from the largest
	 * motion component, e.g. motion (0.2, -0.5, 0.1) has |y| largest and y negative, so it gives
	 * UP.
	 */
	private static EnumFacing sideHit(Entity p) {
		double ax = Math.abs(p.field_70159_w), ay = Math.abs(p.field_70181_x), az = Math.abs(p.field_70179_y);
		if (ay >= ax && ay >= az)
			return p.field_70181_x > 0 ? EnumFacing.DOWN : EnumFacing.UP;
		if (ax >= az)
			return p.field_70159_w > 0 ? EnumFacing.WEST : EnumFacing.EAST;
		return p.field_70179_y > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
	}
}
