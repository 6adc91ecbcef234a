// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderManager (not the real class).
package net.minecraft.client.renderer.entity;

/** Handed to render factories; draws nothing. */
public class RenderManager {
}
