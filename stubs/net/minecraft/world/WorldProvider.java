// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.WorldProvider (not the real class).
package net.minecraft.world;

/** One provider per dimension: 0 overworld, -1 nether (no sky light), 1 end (no sky light). */
public class WorldProvider {
	protected World world;
	private final int dimension;

	public WorldProvider(int dimension) {
		this.dimension = dimension;
	}

	public void setWorld(World world) {
		this.world = world;
	}

	public int getDimension() { return dimension; }
	public boolean hasSkyLight() { return dimension != -1 && dimension != 1; }

	/** The biome a position has until one is set: hell in the nether, sky in the end, plains elsewhere. */
	public String getDefaultBiomeName() {
		return dimension == -1 ? "hell" : dimension == 1 ? "sky" : "plains";
	}
}
