// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.IProjectile (not the real class).
package net.minecraft.entity;

public interface IProjectile {
	void func_70186_c(double x, double y, double z, float velocity, float inaccuracy);
}
