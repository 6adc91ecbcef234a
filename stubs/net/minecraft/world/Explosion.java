// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.Explosion (not the real class).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

/** Vanilla's two steps: A finds the blocks (rays) and hurts and pushes entities, B removes the blocks. */
public class Explosion {
	private final boolean causesFire, damagesTerrain;
	private final Random random = new Random();
	private final World world;
	private final double x, y, z;
	private final Entity exploder;
	private final float size;
	private final List<BlockPos> affectedBlockPositions = new ArrayList<>();

	public Explosion(World world, Entity exploder, double x, double y, double z, float size, boolean causesFire, boolean damagesTerrain) {
		this.world = world;
		this.exploder = exploder;
		this.x = x;
		this.y = y;
		this.z = z;
		this.size = size;
		this.causesFire = causesFire;
		this.damagesTerrain = damagesTerrain;
	}

	public void doExplosionA() {
		Set<BlockPos> blocks = new LinkedHashSet<>();
		for (int j = 0; j < 16; ++j)
			for (int k = 0; k < 16; ++k)
				for (int l = 0; l < 16; ++l) {
					if (j != 0 && j != 15 && k != 0 && k != 15 && l != 0 && l != 15) continue;
					double dx = j / 15.0F * 2.0F - 1.0F, dy = k / 15.0F * 2.0F - 1.0F, dz = l / 15.0F * 2.0F - 1.0F;
					double d = Math.sqrt(dx * dx + dy * dy + dz * dz);
					dx /= d;
					dy /= d;
					dz /= d;
					float f = size * (0.7F + world.field_73012_v.nextFloat() * 0.6F);
					double px = x, py = y, pz = z;
					for (; f > 0.0F; f -= 0.22500001F) {
						BlockPos pos = new BlockPos(px, py, pz);
						IBlockState state = world.func_180495_p(pos);
						// Minecraft asks the exploder, if any, for the resistance and may let it
						// spare the block; here the block alone decides.
						if (state.func_185904_a() != Material.AIR)
							f -= (state.func_177230_c().getExplosionResistance(world, pos, exploder, this) + 0.3F) * 0.3F;
						if (f > 0.0F) blocks.add(pos);
						px += dx * 0.3D;
						py += dy * 0.3D;
						pz += dz * 0.3D;
					}
				}
		affectedBlockPositions.addAll(blocks);
		float reach = size * 2.0F;
		AxisAlignedBB area = new AxisAlignedBB(x - reach - 1, y - reach - 1, z - reach - 1, x + reach + 1, y + reach + 1, z + reach + 1);
		for (Entity e : world.func_72839_b(exploder, area)) {
			double dist = Math.sqrt(e.getDistanceSq(x, y, z)) / reach;
			if (dist > 1.0D) continue;
			double ex = e.field_70165_t - x, ey = e.field_70163_u + e.func_70047_e() - y, ez = e.field_70161_v - z;
			double len = MathHelper.func_76133_a(ex * ex + ey * ey + ez * ez);
			if (len == 0.0D) continue;
			// Minecraft multiplies this by the share of the entity's box the blast reaches past
			// blocks, and blast protection lessens the push; here walls shield nothing.
			double impact = 1.0D - dist;
			e.func_70097_a(DamageSource.causeExplosionDamage(getExplosivePlacedBy()), (int) ((impact * impact + impact) / 2.0D * 7.0D * reach + 1.0D));
			e.field_70159_w += ex / len * impact;
			e.field_70181_x += ey / len * impact;
			e.field_70179_y += ez / len * impact;
		}
	}

	public void doExplosionB(boolean spawnParticles) {
		ResourceLocation id = new ResourceLocation("entity.generic.explode");
		SoundEvent sound = SoundEvent.field_187505_a.func_82594_a(id);
		world.func_184148_a(null, x, y, z, sound != null ? sound : new SoundEvent(id), SoundCategory.BLOCKS, 4.0F,
				(1.0F + (world.field_73012_v.nextFloat() - world.field_73012_v.nextFloat()) * 0.2F) * 0.7F);
		if (spawnParticles) world.func_175688_a(size >= 2.0F && damagesTerrain ? EnumParticleTypes.EXPLOSION_HUGE : EnumParticleTypes.EXPLOSION_LARGE, x, y, z, 1, 0, 0);
		if (damagesTerrain) {
			for (BlockPos pos : affectedBlockPositions) {
				IBlockState state = world.func_180495_p(pos);
				if (state.func_185904_a() == Material.AIR) continue;
				// Minecraft drops only when canDropFromExplosion allows and removes through
				// onBlockExploded; here each non-air block drops and becomes air directly.
				state.func_177230_c().dropBlockAsItemWithChance(world, pos, state, 1.0F / size, 0);
				world.func_180501_a(pos, net.minecraft.init.Blocks.field_150350_a.func_176223_P(), 3);
			}
		}
		if (causesFire) {
			for (BlockPos pos : affectedBlockPositions) {
				if (world.func_180495_p(pos).func_185904_a() == Material.AIR && world.func_180495_p(pos.func_177977_b()).func_185913_b() && random.nextInt(3) == 0)
					world.func_175656_a(pos, net.minecraft.init.Blocks.field_150480_ab.func_176223_P());
			}
		}
	}

	public EntityLivingBase getExplosivePlacedBy() {
		return exploder instanceof EntityLivingBase living ? living : null;
	}

}
