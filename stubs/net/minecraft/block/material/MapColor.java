// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.material.MapColor (not the real class).
package net.minecraft.block.material;

public class MapColor {
	public static final MapColor[] COLORS = new MapColor[64];
	public static final MapColor AIR = new MapColor(0, 0);
	public static final MapColor field_151661_c = new MapColor(1, 8368696);
	public static final MapColor SAND = new MapColor(2, 16247203);
	public static final MapColor CLOTH = new MapColor(3, 13092807);
	public static final MapColor TNT = new MapColor(4, 16711680);
	public static final MapColor ICE = new MapColor(5, 10526975);
	public static final MapColor IRON = new MapColor(6, 10987431);
	public static final MapColor FOLIAGE = new MapColor(7, 31744);
	public static final MapColor SNOW = new MapColor(8, 16777215);
	public static final MapColor CLAY = new MapColor(9, 10791096);
	public static final MapColor DIRT = new MapColor(10, 9923917);
	public static final MapColor STONE = new MapColor(11, 7368816);
	public static final MapColor WATER = new MapColor(12, 4210943);
	public static final MapColor WOOD = new MapColor(13, 9402184);
	public static final MapColor QUARTZ = new MapColor(14, 16776437);
	public static final MapColor NETHERRACK = new MapColor(35, 7340544);
	public static final MapColor OBSIDIAN = new MapColor(27, 8476209);

	public final int colorValue;
	public final int colorIndex;

	private MapColor(int index, int color) {
		colorIndex = index;
		colorValue = color;
		// An index outside 0 to 63 fails here on the array store, after the fields are already
		// set. Vanilla checks the range first and throws IndexOutOfBoundsException with its own
		// message.
		COLORS[index] = this;
	}
}
