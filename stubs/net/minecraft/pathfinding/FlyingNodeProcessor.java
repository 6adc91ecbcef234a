// Plain stand-in for Minecraft 1.12.2's net.minecraft.pathfinding.FlyingNodeProcessor (not the real class).
package net.minecraft.pathfinding;

public class FlyingNodeProcessor extends WalkNodeProcessor {
}
