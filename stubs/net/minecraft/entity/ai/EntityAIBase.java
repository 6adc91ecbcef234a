// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIBase (not the real class).
package net.minecraft.entity.ai;

/** Mutex bits: 1 move, 2 look, 4 jump/swim; tasks sharing a bit don't run together. */
public abstract class EntityAIBase {
	private int mutexBits;

	public abstract boolean func_75250_a();

	public boolean func_75253_b() {
		return this.func_75250_a();
	}

	public boolean func_75252_g() {
		return true;
	}

	public void func_75249_e() {
	}

	public void func_75251_c() {
	}

	public void func_75246_d() {
	}

	public void func_75248_a(int mutexBits) {
		this.mutexBits = mutexBits;
	}

	public int func_75247_h() {
		return this.mutexBits;
	}
}
