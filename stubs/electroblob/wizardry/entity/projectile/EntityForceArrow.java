// Plain replacement for Electroblob's Wizardry's electroblob.wizardry.entity.projectile.EntityForceArrow (not the real class).
package electroblob.wizardry.entity.projectile;

import electroblob.wizardry.registry.WizardrySounds;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

// A magic arrow of force: flies straight (no gravity) for at most 20 ticks; a hit deals 7 magic damage.
public class EntityForceArrow extends EntityArrow {
	private static final int LIFETIME = 20;
	private static final float DAMAGE = 7.0F;

	public EntityForceArrow(World world) {
		super(world);
		func_189654_d(true);
	}

	public void setCaster(EntityLivingBase caster) {
		this.field_70250_c = caster;
	}

	// Starts in front of the caster's eyes and heads for the target's middle.
	public void aim(EntityLivingBase caster, Entity target, float speed, float aimingError) {
		setCaster(caster);
		double y = caster.field_70163_u + caster.func_70047_e() - 0.10000000149011612D;
		double dx = target.field_70165_t - caster.field_70165_t;
		double dy = target.func_174813_aQ().field_72338_b + target.field_70131_O / 2.0F - y;
		double dz = target.field_70161_v - caster.field_70161_v;
		double horizontal = MathHelper.func_76133_a(dx * dx + dz * dz);
		if (horizontal < 1.0E-7D)
			return;
		func_70107_b(caster.field_70165_t + dx / horizontal, y, caster.field_70161_v + dz / horizontal);
		func_70186_c(dx, dy, dz, speed, aimingError);
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		if (this.field_70173_aa > LIFETIME)
			func_70106_y();
	}

	@Override
	protected void func_184549_a(RayTraceResult result) {
		Entity hit = result.field_72308_g;
		if (hit != null && hit != this.field_70250_c) {
			hit.func_70097_a(DamageSource.func_76354_b(this, this.field_70250_c), DAMAGE);
			func_184185_a(WizardrySounds.ENTITY_FORCE_ARROW_HIT, 1.0F, 1.0F);
		}
		func_70106_y();
	}

	@Override
	protected ItemStack func_184550_j() {
		return ItemStack.field_190927_a;
	}
}
