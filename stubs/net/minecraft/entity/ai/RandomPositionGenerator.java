// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.RandomPositionGenerator (not the real class).
package net.minecraft.entity.ai;

import java.util.Random;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityCreature;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

/**
 * Random free positions around a creature (ten tries, best getBlockPathWeight wins). Walkers get a
 * position dropped onto the ground below it; flyers any air block.
 */
public class RandomPositionGenerator {
	public static Vec3d func_75463_a(EntityCreature entity, int xz, int y) {
		return find(entity, xz, y, null, false);
	}

	public static Vec3d func_191377_b(EntityCreature entity, int xz, int y) {
		return find(entity, xz, y, null, true);
	}

	public static Vec3d func_75464_a(EntityCreature entity, int xz, int y, Vec3d towards) {
		return find(entity, xz, y, towards.subtract(entity.getPositionVector()), false);
	}

	public static Vec3d func_75461_b(EntityCreature entity, int xz, int y, Vec3d awayFrom) {
		return find(entity, xz, y, entity.getPositionVector().subtract(awayFrom), false);
	}

	/**
	 * This stub ignores any home position, whereas vanilla pulls each try toward the home and
	 * drops spots outside the home distance.
	 */
	private static Vec3d find(EntityCreature entity, int xz, int y, Vec3d direction, boolean landOnly) {
		Random rand = entity.func_70681_au();
		boolean walker = entity.func_70661_as() instanceof PathNavigateGround;
		BlockPos best = null;
		float bestWeight = -99999.0F;
		for (int i = 0; i < 10; ++i) {
			int dx = rand.nextInt(2 * xz + 1) - xz, dy = rand.nextInt(2 * y + 1) - y, dz = rand.nextInt(2 * xz + 1) - xz;
			if (direction != null && (double) dx * direction.field_72450_a + (double) dz * direction.field_72449_c < 0.0D)
				continue;
			BlockPos pos = new BlockPos(MathHelper.func_76128_c(entity.field_70165_t) + dx, MathHelper.func_76128_c(entity.field_70163_u) + dy,
					MathHelper.func_76128_c(entity.field_70161_v) + dz);
			if (walker)
				for (int n = 0; n < 2 * y && pos.func_177956_o() > 0 && entity.field_70170_p.func_175623_d(pos.func_177977_b()); n++)
					pos = pos.func_177977_b();
			if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255 || !entity.field_70170_p.func_175623_d(pos))
				continue;
			if (walker && entity.field_70170_p.func_175623_d(pos.func_177977_b()))
				continue;
			if (landOnly && entity.field_70170_p.func_180495_p(pos.func_177977_b()).func_185904_a() == Material.WATER)
				continue;
			float weight = entity.func_180484_a(pos);
			if (weight > bestWeight) {
				bestWeight = weight;
				best = pos;
			}
		}
		// Vanilla returns the chosen offset added to the entity's exact position, not a block
		// centre.
		return best == null ? null : new Vec3d(best.func_177958_n() + 0.5D, best.func_177956_o(), best.func_177952_p() + 0.5D);
	}
}
