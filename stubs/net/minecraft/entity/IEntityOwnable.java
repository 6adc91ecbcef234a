// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.IEntityOwnable (not the real class).
package net.minecraft.entity;

import java.util.UUID;

public interface IEntityOwnable {
	UUID func_184753_b();

	Entity func_70902_q();
}
