// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.RenderItem (not the real class).
package net.minecraft.client.renderer;

/** Draws nothing. */
public class RenderItem {
}
