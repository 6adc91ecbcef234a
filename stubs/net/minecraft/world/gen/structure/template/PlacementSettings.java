// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.gen.structure.template.PlacementSettings (not the real class).
package net.minecraft.world.gen.structure.template;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.ChunkPos;

/** Defaults as vanilla: no mirror or rotation, entities placed, structure blocks skipped, whole template, integrity 1. */
public class PlacementSettings {
	private Mirror mirror = Mirror.NONE;
	private Rotation rotation = Rotation.NONE;
	private boolean ignoreEntities;
	private Block replacedBlock;
	private ChunkPos chunk;
	private boolean ignoreStructureBlock = true;
	/**
	 * Unlike vanilla, nothing here sets integrity or random, so integrity stays 1 and random stays
	 * null.
	 */
	private float integrity = 1.0F;
	private Random random;

	public PlacementSettings copy() {
		PlacementSettings p = new PlacementSettings();
		p.mirror = mirror;
		p.rotation = rotation;
		p.ignoreEntities = ignoreEntities;
		p.replacedBlock = replacedBlock;
		p.chunk = chunk;
		p.ignoreStructureBlock = ignoreStructureBlock;
		p.integrity = integrity;
		p.random = random;
		return p;
	}

	public PlacementSettings func_186214_a(Mirror mirror) { this.mirror = mirror; return this; }
	public PlacementSettings func_186220_a(Rotation rotation) { this.rotation = rotation; return this; }
	public PlacementSettings func_186222_a(boolean ignore) { this.ignoreEntities = ignore; return this; }
	public PlacementSettings func_186225_a(Block block) { this.replacedBlock = block; return this; }
	public PlacementSettings func_186218_a(ChunkPos chunk) { this.chunk = chunk; return this; }
	public PlacementSettings func_186226_b(boolean ignore) { this.ignoreStructureBlock = ignore; return this; }

	public Mirror getMirror() { return mirror; }
	public Rotation getRotation() { return rotation; }
	public boolean getIgnoreEntities() { return ignoreEntities; }
	public Block getReplacedBlock() { return replacedBlock; }
	public ChunkPos getChunk() { return chunk; }
	public boolean getIgnoreStructureBlock() { return ignoreStructureBlock; }
	public float getIntegrity() { return integrity; }
	/**
	 * Vanilla's getRandom takes a position to seed from when no random is set, while this one
	 * takes no argument and returns a new Random on each call.
	 */
	public Random getRandom() { return random != null ? random : new Random(); }
}
