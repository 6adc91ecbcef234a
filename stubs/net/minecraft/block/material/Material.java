// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.material.Material (not the real class).
package net.minecraft.block.material;

public class Material {
	public static final Material AIR = new Material(MapColor.AIR).solid(false).opaque(false).replaceable();
	public static final Material field_151577_b = new Material(MapColor.field_151661_c);
	public static final Material field_151578_c = new Material(MapColor.DIRT);
	public static final Material field_151575_d = new Material(MapColor.WOOD).burning();
	public static final Material field_151576_e = new Material(MapColor.STONE).toolRequired();
	public static final Material field_151573_f = new Material(MapColor.IRON).toolRequired();
	public static final Material ANVIL = new Material(MapColor.IRON).toolRequired().push(EnumPushReaction.BLOCK);
	public static final Material WATER = new Material(MapColor.WATER).liquid().push(EnumPushReaction.DESTROY);
	public static final Material LAVA = new Material(MapColor.TNT).liquid().push(EnumPushReaction.DESTROY);
	public static final Material LEAVES = new Material(MapColor.FOLIAGE).burning().opaque(false).push(EnumPushReaction.DESTROY);
	public static final Material field_151585_k = new Material(MapColor.FOLIAGE).solid(false).opaque(false).push(EnumPushReaction.DESTROY);
	public static final Material VINE = new Material(MapColor.FOLIAGE).solid(false).opaque(false).burning().replaceable().push(EnumPushReaction.DESTROY);
	public static final Material field_151580_n = new Material(MapColor.CLOTH).burning();
	public static final Material FIRE = new Material(MapColor.AIR).solid(false).opaque(false).replaceable().push(EnumPushReaction.DESTROY);
	public static final Material SAND = new Material(MapColor.SAND);
	public static final Material CIRCUITS = new Material(MapColor.AIR).solid(false).opaque(false).push(EnumPushReaction.DESTROY);
	public static final Material GLASS = new Material(MapColor.AIR).opaque(false);
	public static final Material field_151588_w = new Material(MapColor.ICE).opaque(false);
	public static final Material field_151598_x = new Material(MapColor.ICE);
	public static final Material field_151597_y = new Material(MapColor.SNOW).solid(false).opaque(false).replaceable().toolRequired().push(EnumPushReaction.DESTROY);
	public static final Material CRAFTED_SNOW = new Material(MapColor.SNOW).toolRequired();
	public static final Material BARRIER = new Material(MapColor.AIR).toolRequired().push(EnumPushReaction.BLOCK);
	public static final Material STRUCTURE_VOID = new Material(MapColor.AIR).solid(false).opaque(false).replaceable();

	private final MapColor color;
	/**
	 * canBurn is set by burning() but nothing here reads it, while vanilla exposes it through
	 * getCanBurn.
	 */
	private boolean solid = true, blocksLight = true, opaque = true, liquid, canBurn, replaceable, requiresNoTool = true;
	private EnumPushReaction push = EnumPushReaction.NORMAL;

	public Material(MapColor color) {
		this.color = color;
	}

	private Material solid(boolean v) { solid = v; blocksLight = v; return this; }
	private Material opaque(boolean v) { opaque = v; return this; }
	private Material liquid() { liquid = true; solid = false; opaque = false; replaceable = true; return this; }
	private Material burning() { canBurn = true; return this; }
	private Material replaceable() { replaceable = true; return this; }
	private Material toolRequired() { requiresNoTool = false; return this; }
	private Material push(EnumPushReaction r) { push = r; return this; }

	public boolean func_76224_d() { return liquid; }
	public boolean blocksLight() { return blocksLight; }
	public boolean blocksMovement() { return solid; }
	public boolean func_76222_j() { return replaceable; }
	public boolean isOpaque() { return opaque && solid; }
	public boolean isToolNotRequired() { return requiresNoTool; }
	public EnumPushReaction getMobilityFlag() { return push; }
	public MapColor func_151565_r() { return color; }
}
