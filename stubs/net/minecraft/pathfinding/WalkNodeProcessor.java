// Plain stand-in for Minecraft 1.12.2's net.minecraft.pathfinding.WalkNodeProcessor (not the real class).
package net.minecraft.pathfinding;

public class WalkNodeProcessor extends NodeProcessor {
}
