// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIDoorInteract (not the real class).
package net.minecraft.entity.ai;

import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.math.BlockPos;

/**
 * A walking mob blocked by a door right in front of it. A door is a block whose state has the
 * vanilla door properties "open" and "hinge" (the stand-in has no door blocks of its own).
 */
public abstract class EntityAIDoorInteract extends EntityAIBase {
	protected EntityLiving entity;
	protected BlockPos doorPosition = BlockPos.ORIGIN;
	protected int interactTicks;

	public EntityAIDoorInteract(EntityLiving entity) {
		this.entity = entity;
	}

	@Override
	public boolean func_75250_a() {
		if (!this.entity.collidedHorizontally || !(this.entity.func_70661_as() instanceof PathNavigateGround))
			return false;
		BlockPos front = this.entity.func_180425_c().func_177972_a(this.entity.func_174811_aO());
		if (openProperty(this.entity.field_70170_p.func_180495_p(front)) == null)
			return false;
		this.doorPosition = front;
		return true;
	}

	@Override
	public boolean func_75253_b() {
		return this.interactTicks < 40;
	}

	@Override
	public void func_75249_e() {
		this.interactTicks = 0;
	}

	@Override
	public void func_75246_d() {
		++this.interactTicks;
	}

	@SuppressWarnings("unchecked")
	protected static IProperty<Boolean> openProperty(IBlockState state) {
		IProperty<?> open = state.func_177230_c().func_176194_O().func_185920_a("open");
		return open != null && state.func_177230_c().func_176194_O().func_185920_a("hinge") != null ? (IProperty<Boolean>) open : null;
	}

	protected boolean isDoorOpen() {
		IBlockState state = this.entity.field_70170_p.func_180495_p(this.doorPosition);
		IProperty<Boolean> open = openProperty(state);
		return open != null && state.func_177229_b(open);
	}

	protected void toggleDoor(boolean open) {
		IBlockState state = this.entity.field_70170_p.func_180495_p(this.doorPosition);
		IProperty<Boolean> prop = openProperty(state);
		if (prop != null)
			this.entity.field_70170_p.func_175656_a(this.doorPosition, state.func_177226_a(prop, open));
	}
}
