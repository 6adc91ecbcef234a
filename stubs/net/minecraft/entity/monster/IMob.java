// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.monster.IMob (not the real class).
package net.minecraft.entity.monster;

public interface IMob {
}
