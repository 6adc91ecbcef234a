// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.Block (not the real class).
package net.minecraft.block;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.Mirror;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block extends IForgeRegistryEntry.Impl<Block> {
	public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = new RegistryNamespacedDefaultedByKey<>(
			new ResourceLocation("air"));
	public static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
	/** NULL_AABB is null, as in vanilla: "no box". */
	public static final AxisAlignedBB field_185506_k = null;
	private static final Random RANDOM = new Random();

	protected boolean fullBlock;
	protected int lightOpacity;
	protected boolean translucent;
	protected int lightValue;
	protected boolean field_149783_u;
	protected float blockHardness;
	protected float blockResistance;
	protected boolean needsRandomTick;
	protected SoundType blockSoundType = SoundType.field_185851_d;
	public float slipperiness = 0.6F;
	protected final Material blockMaterial;
	protected final MapColor blockMapColor;
	protected final BlockStateContainer field_176227_L;
	private IBlockState defaultBlockState;
	private String unlocalizedName;
	private CreativeTabs displayOnCreativeTab;
	private final Map<IBlockState, String> harvestTool = new HashMap<>();
	private final Map<IBlockState, Integer> harvestLevel = new HashMap<>();

	public Block(Material material, MapColor color) {
		blockMaterial = material;
		blockMapColor = color;
		field_176227_L = func_180661_e();
		func_180632_j(field_176227_L.func_177621_b());
		fullBlock = func_176223_P().func_185914_p();
		lightOpacity = fullBlock ? 255 : 0;
		translucent = !material.blocksLight();
	}

	public Block(Material material) {
		this(material, material.func_151565_r());
	}

	// ---- registry helpers
	public static int getIdFromBlock(Block block) { return field_149771_c.func_148757_b(block); }

	public static int getStateId(IBlockState state) {
		Block b = state.func_177230_c();
		return getIdFromBlock(b) + (b.func_176201_c(state) << 12);
	}

	/** getBlockFromName: by registry name or numeric id; null when unknown */
	public static Block func_149684_b(String name) {
		ResourceLocation rl = new ResourceLocation(name);
		if (field_149771_c.func_148741_d(rl)) return field_149771_c.func_82594_a(rl);
		try {
			return field_149771_c.func_148745_a(Integer.parseInt(name));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	// ---- builder-style setters
	public Block func_149647_a(CreativeTabs tab) { displayOnCreativeTab = tab; return this; }
	public CreativeTabs getCreativeTabToDisplayOn() { return displayOnCreativeTab; }
	public Block func_149663_c(String name) { unlocalizedName = name; return this; }
	public String func_149739_a() { return "tile." + unlocalizedName; }
	protected Block func_149672_a(SoundType sound) { blockSoundType = sound; return this; }
	public SoundType getSoundType() { return blockSoundType; }
	public SoundType getSoundType(IBlockState state, World world, BlockPos pos, Entity entity) { return getSoundType(); }
	public Block func_149675_a(boolean v) { needsRandomTick = v; return this; }
	public Block func_149713_g(int opacity) { lightOpacity = opacity; return this; }
	public Block func_149715_a(float value) { lightValue = (int) (15.0F * value); return this; }

	public Block func_149711_c(float hardness) {
		blockHardness = hardness;
		if (blockResistance < hardness * 5.0F) blockResistance = hardness * 5.0F;
		return this;
	}

	public Block func_149752_b(float resistance) { blockResistance = resistance * 3.0F; return this; }
	public Block func_149722_s() { func_149711_c(-1.0F); return this; }
	public float getBlockHardness(IBlockState state, World world, BlockPos pos) { return blockHardness; }
	public float getExplosionResistance(Entity exploder) { return blockResistance / 5.0F; }
	public float getExplosionResistance(World world, BlockPos pos, Entity exploder, Explosion explosion) { return getExplosionResistance(exploder); }

	// ---- Forge harvest levels, kept per state
	public void setHarvestLevel(String tool, int level) {
		for (IBlockState s : field_176227_L.getValidStates()) setHarvestLevel(tool, level, s);
	}

	public void setHarvestLevel(String tool, int level, IBlockState state) {
		harvestTool.put(state, tool);
		harvestLevel.put(state, level);
	}

	public String getHarvestTool(IBlockState state) { return harvestTool.get(state); }
	public int getHarvestLevel(IBlockState state) { return harvestLevel.getOrDefault(state, -1); }
	/**
	 * Forge returns false for a pickaxe on obsidian and on redstone ore before this lookup. This
	 * stub has no such exception, so a pickaxe counts as effective on obsidian once its harvest
	 * tool is set below.
	 */
	public boolean isToolEffective(String type, IBlockState state) { return type != null && type.equals(getHarvestTool(state)); }

	/** Forge: no tool needed, or the held tool's level for this block's tool class reaches the block's level. */
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player) {
		IBlockState state = getActualState(world.func_180495_p(pos), world, pos);
		if (state.func_185904_a().isToolNotRequired()) return true;
		ItemStack stack = player.func_184614_ca();
		String tool = getHarvestTool(state);
		if (stack.func_190926_b() || tool == null) return stack.canHarvestBlock(state);
		int level = stack.func_77973_b().getHarvestLevel(stack, tool, player, state);
		return level < 0 ? stack.canHarvestBlock(state) : level >= getHarvestLevel(state);
	}

	// ---- states and meta
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }
	public BlockStateContainer func_176194_O() { return field_176227_L; }
	public final IBlockState func_176223_P() { return defaultBlockState; }
	protected final void func_180632_j(IBlockState state) { defaultBlockState = state; }
	public IBlockState func_176203_a(int meta) { return func_176223_P(); }

	public int func_176201_c(IBlockState state) {
		if (state.func_177227_a().isEmpty()) return 0;
		throw new IllegalArgumentException("Don't know how to convert " + state + " back into data...");
	}

	public IBlockState getActualState(IBlockState state, IBlockAccess world, BlockPos pos) { return state; }
	public IBlockState func_185499_a(IBlockState state, Rotation rot) { return state; }
	public IBlockState func_185471_a(IBlockState state, Mirror mirror) { return state; }

	public IBlockState func_180642_a(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta,
			EntityLivingBase placer) {
		return func_176203_a(meta);
	}

	// ---- shape and material
	public Material getMaterial(IBlockState state) { return blockMaterial; }
	public MapColor func_180659_g(IBlockState state, IBlockAccess world, BlockPos pos) { return blockMapColor; }
	public EnumPushReaction func_149656_h(IBlockState state) { return blockMaterial.getMobilityFlag(); }
	public boolean isFullBlock(IBlockState state) { return fullBlock; }
	public boolean func_149662_c(IBlockState state) { return true; }
	public boolean func_149686_d(IBlockState state) { return true; }
	/**
	 * Vanilla also requires that the state cannot provide redstone power. This stub drops that
	 * test, so an opaque full-cube power source still counts as a normal cube.
	 */
	public boolean isNormalCube(IBlockState state) { return state.func_185904_a().isOpaque() && state.func_185917_h(); }
	public boolean isTopSolid(IBlockState state) { return state.func_185904_a().isOpaque() && state.func_185917_h(); }
	public boolean func_176214_u(IBlockState state) { return blockMaterial.blocksMovement() && func_176223_P().func_185917_h(); }
	public int getLightOpacity(IBlockState state) { return lightOpacity; }
	public boolean getUseNeighborBrightness(IBlockState state) { return field_149783_u; }
	public int getLightValue(IBlockState state) { return lightValue; }
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos) { return state.getLightValue(); }
	public int getLightOpacity(IBlockState state, IBlockAccess world, BlockPos pos) { return state.getLightOpacity(); }
	public BlockFaceShape func_193383_a(IBlockAccess world, IBlockState state, BlockPos pos, EnumFacing face) { return BlockFaceShape.SOLID; }

	/**
	 * Forge adds its own answers for types such as slabs, stairs, farmland and snow layers, and
	 * passes world and position to isNormalCube. This stub keeps only the top-solid case and the
	 * plain state check.
	 */
	public boolean isSideSolid(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		if (side == EnumFacing.UP && state.func_185896_q()) return true;
		return state.isNormalCube();
	}

	public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing face) { return state.func_185914_p(); }
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return FULL_BLOCK_AABB; }
	public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return state.getBoundingBox(world, pos); }

	public void func_185477_a(IBlockState state, World world, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, Entity entity,
			boolean isActualState) {
		func_185492_a(pos, entityBox, boxes, state.getCollisionBoundingBox(world, pos));
	}

	protected static void func_185492_a(BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> boxes, AxisAlignedBB blockBox) {
		if (blockBox != field_185506_k) {
			AxisAlignedBB bb = blockBox.offset(pos);
			if (entityBox.intersects(bb)) boxes.add(bb);
		}
	}

	public boolean func_176205_b(IBlockAccess world, BlockPos pos) { return !blockMaterial.blocksMovement(); }
	public boolean func_176200_f(IBlockAccess world, BlockPos pos) { return world.func_180495_p(pos).func_185904_a().func_76222_j(); }
	public boolean func_176196_c(World world, BlockPos pos) { return world.func_180495_p(pos).func_177230_c().func_176200_f(world, pos); }
	public boolean func_176198_a(World world, BlockPos pos, EnumFacing side) { return func_176196_c(world, pos); }

	// ---- Forge queries
	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185904_a() == Material.AIR; }
	public boolean isLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return state.func_185904_a() == Material.LEAVES; }
	public boolean isFoliage(IBlockAccess world, BlockPos pos) { return false; }
	public boolean canSustainLeaves(IBlockState state, IBlockAccess world, BlockPos pos) { return false; }
	public boolean isWood(IBlockAccess world, BlockPos pos) { return false; }
	public void beginLeavesDecay(IBlockState state, World world, BlockPos pos) {}
	public boolean hasTileEntity(IBlockState state) { return this instanceof ITileEntityProvider; }

	public TileEntity createTileEntity(World world, IBlockState state) {
		return this instanceof ITileEntityProvider p ? p.func_149915_a(world, func_176201_c(state)) : null;
	}

	public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return Blocks.field_150480_ab.getFlammability(this); }
	public boolean isFlammable(IBlockAccess world, BlockPos pos, EnumFacing face) { return getFlammability(world, pos, face) > 0; }
	public float getEnchantPowerBonus(World world, BlockPos pos) { return isNamed("bookshelf") ? 1 : 0; }

	/** Forge's plant-type rules: which soil keeps which plant. */
	public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
		// Forge first decides cactus (only on cactus or sand) and sugar cane (on itself) from the
		// plant's block. This stub skips those checks and matches soil by registry name rather
		// than by block identity.
		if (plantable instanceof BlockBush bush && bush.canSustainBush(state)) return true;
		EnumPlantType type = plantable.getPlantType(world, pos.func_177972_a(direction));
		switch (type) {
			case Desert: return isNamed("sand") || isNamed("hardened_clay") || isNamed("stained_hardened_clay");
			case Nether: return isNamed("soul_sand");
			case Crop: return isNamed("farmland");
			case Cave: return state.isSideSolid(world, pos, EnumFacing.UP);
			case Plains: return isNamed("grass") || isNamed("dirt") || isNamed("farmland");
			case Water: return state.func_185904_a() == Material.WATER && func_176201_c(state) == 0;
			case Beach:
				if (!(isNamed("grass") || isNamed("dirt") || isNamed("sand"))) return false;
				for (EnumFacing f : EnumFacing.Plane.HORIZONTAL)
					if (world.func_180495_p(pos.func_177972_a(f)).func_185904_a() == Material.WATER) return true;
				return false;
			default: return false;
		}
	}

	private boolean isNamed(String vanillaName) {
		return new ResourceLocation(vanillaName).equals(field_149771_c.func_177774_c(this));
	}

	// ---- world hooks (called by the world at the vanilla moments)
	public int func_149738_a(World world) { return 10; }
	public void func_176213_c(World world, BlockPos pos, IBlockState state) {}

	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		if (hasTileEntity(state)) world.removeTileEntity(pos);
	}

	public void func_189540_a(IBlockState state, World world, BlockPos pos, Block from, BlockPos fromPos) {}
	public void func_180650_b(World world, BlockPos pos, IBlockState state, Random rand) {}
	public void func_180645_a(World world, BlockPos pos, IBlockState state, Random rand) { func_180650_b(world, pos, state, rand); }
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {}

	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing,
			float hitX, float hitY, float hitZ) {
		return false;
	}

	public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {}
	public void func_180658_a(World world, BlockPos pos, Entity entity, float fallDistance) { entity.func_180430_e(fallDistance, 1.0F); }

	// ---- drops
	public int func_149745_a(Random rand) { return 1; }
	public int func_149679_a(int fortune, Random rand) { return func_149745_a(rand); }
	public int quantityDropped(IBlockState state, int fortune, Random rand) { return func_149679_a(fortune, rand); }
	public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(this); }
	public int damageDropped(IBlockState state) { return 0; }

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		Random rand = world instanceof World w ? w.field_73012_v : RANDOM;
		int count = quantityDropped(state, fortune, rand);
		for (int i = 0; i < count; i++) {
			Item item = func_180660_a(state, rand, fortune);
			if (item != null && item != Items.AIR) drops.add(new ItemStack(item, 1, damageDropped(state)));
		}
	}

	@Deprecated
	public List<ItemStack> getDrops(IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		NonNullList<ItemStack> ret = NonNullList.create();
		getDrops(ret, world, pos, state, fortune);
		return ret;
	}

	public final void func_176226_b(World world, BlockPos pos, IBlockState state, int fortune) {
		dropBlockAsItemWithChance(world, pos, state, 1.0F, fortune);
	}

	public void dropBlockAsItemWithChance(World world, BlockPos pos, IBlockState state, float chance, int fortune) {
		// Unlike Forge, no harvest-drops event is fired here, so event handlers can change neither
		// the drop list nor the chance.
		if (world.field_72995_K) return;
		for (ItemStack drop : getDrops(world, pos, state, fortune))
			if (world.field_73012_v.nextFloat() <= chance) func_180635_a(world, pos, drop);
	}

	public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
		// Vanilla also skips spawning when the doTileDrops game rule is off, but this stub ignores
		// that rule.
		if (world.field_72995_K || stack.func_190926_b()) return;
		double dx = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
		double dy = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
		double dz = world.field_73012_v.nextFloat() * 0.5F + 0.25D;
		EntityItem item = new EntityItem(world, pos.func_177958_n() + dx, pos.func_177956_o() + dy, pos.func_177952_p() + dz, stack);
		item.func_174867_a(10);
		world.func_72838_d(item);
	}

	public ItemStack func_185473_a(World world, BlockPos pos, IBlockState state) {
		return new ItemStack(Item.func_150898_a(this), 1, damageDropped(state));
	}

	public ItemStack getPickBlock(IBlockState state, RayTraceResult target, World world, BlockPos pos, EntityPlayer player) {
		return func_185473_a(world, pos, state);
	}

	// ---- client-only look (nothing is drawn)
	public BlockRenderLayer func_180664_k() { return BlockRenderLayer.SOLID; }
	public float func_185485_f(IBlockState state) { return state.isNormalCube() ? 0.2F : 1.0F; }

	public boolean func_176225_a(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing side) {
		// Vanilla first returns true when the block's bounding box stops short of that side, as
		// with slabs. This stub only asks the neighbour, so a full neighbour can cull the face of
		// a partial block.
		BlockPos other = pos.func_177972_a(side);
		return !world.func_180495_p(other).doesSideBlockRendering(world, other, side.func_176734_d());
	}

	public void func_190948_a(ItemStack stack, World world, List<String> tooltip, ITooltipFlag flag) {}

	@Override
	public String toString() {
		return "Block{" + field_149771_c.func_177774_c(this) + "}";
	}

	/** Registers the vanilla blocks the mod and the stand-in name, with their vanilla ids (called once by Bootstrap). */
	public static void registerBlocks() {
		register(0, "air", new BlockAir());
		register(1, "stone", new Block(Material.field_151576_e).func_149711_c(1.5F).func_149752_b(10.0F));
		register(2, "grass", new Block(Material.field_151577_b) {
			@Override public Item func_180660_a(IBlockState state, Random rand, int fortune) { return Item.func_150898_a(func_149684_b("dirt")); }
		}.func_149711_c(0.6F).func_149672_a(SoundType.field_185850_c));
		register(3, "dirt", new Block(Material.field_151578_c).func_149711_c(0.5F).func_149672_a(SoundType.field_185849_b));
		register(4, "cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F).func_149752_b(10.0F));
		register(5, "planks", new BlockPlanks().func_149711_c(2.0F).func_149752_b(5.0F).func_149672_a(SoundType.field_185848_a));
		register(7, "bedrock", new Block(Material.field_151576_e).func_149722_s().func_149752_b(6000000.0F));
		register(8, "flowing_water", new BlockLiquid(Material.WATER).func_149711_c(100.0F).func_149713_g(3));
		register(9, "water", new BlockLiquid(Material.WATER).func_149711_c(100.0F).func_149713_g(3));
		register(10, "flowing_lava", new BlockLiquid(Material.LAVA).func_149711_c(100.0F).func_149715_a(1.0F));
		register(11, "lava", new BlockLiquid(Material.LAVA).func_149711_c(100.0F).func_149715_a(1.0F));
		register(12, "sand", new BlockSand());
		register(13, "gravel", new BlockFalling(Material.field_151578_c).func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b));
		register(14, "gold_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F));
		register(15, "iron_ore", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(5.0F));
		register(17, "log", new BlockLog() {
			{
				func_180632_j(field_176227_L.func_177621_b().func_177226_a(field_176299_a, BlockLog.EnumAxis.Y));
			}
		});
		register(18, "leaves", new BlockLeaves() {
			@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176236_b, field_176237_a); }
			// Vanilla oak-type leaves also keep a wood variant in the low two meta bits. These
			// leaves have only the decay flags, so every meta reads as oak and those bits are lost
			// on the way back.
			@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176237_a, (meta & 4) == 0).func_177226_a(field_176236_b, (meta & 8) > 0); }
			@Override public int func_176201_c(IBlockState s) { return (s.func_177229_b(field_176237_a) ? 0 : 4) | (s.func_177229_b(field_176236_b) ? 8 : 0); }
			@Override public BlockPlanks.EnumType func_176233_b(int meta) { return BlockPlanks.EnumType.OAK; }
		});
		register(20, "glass", new Block(Material.GLASS) {
			@Override public int func_149745_a(Random rand) { return 0; }
			@Override public boolean func_149662_c(IBlockState state) { return false; }
		}.func_149711_c(0.3F).func_149672_a(SoundType.field_185853_f));
		register(31, "tallgrass", new BlockTallGrass().func_149672_a(SoundType.field_185850_c));
		register(35, "wool", new Block(Material.field_151580_n).func_149711_c(0.8F).func_149672_a(SoundType.field_185854_g));
		register(47, "bookshelf", new Block(Material.field_151575_d).func_149711_c(1.5F).func_149672_a(SoundType.field_185848_a));
		register(49, "obsidian", new Block(Material.field_151576_e).func_149711_c(50.0F).func_149752_b(2000.0F));
		// Vanilla torches have a facing property with wall-mounted boxes. This torch has one fixed
		// standing box and no facing.
		register(50, "torch", new Block(Material.CIRCUITS) {
			@Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return field_185506_k; }
			@Override public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess world, BlockPos pos) { return new AxisAlignedBB(0.4, 0, 0.4, 0.6, 0.6, 0.6); }
			@Override public boolean func_149662_c(IBlockState state) { return false; }
			@Override public boolean func_149686_d(IBlockState state) { return false; }
		}.func_149715_a(0.9375F).func_149672_a(SoundType.field_185848_a));
		register(51, "fire", new BlockFire().func_149715_a(1.0F).func_149672_a(SoundType.field_185854_g));
		// This is a plain block: vanilla ice has slipperiness 0.98, turns to water when broken and
		// melts near light, while this one keeps the 0.6 default.
		register(79, "ice", new Block(Material.field_151588_w) {
			@Override public boolean func_149662_c(IBlockState state) { return false; }
		}.func_149711_c(0.5F).func_149713_g(3).func_149672_a(SoundType.field_185853_f));
		register(80, "snow", new Block(Material.CRAFTED_SNOW).func_149711_c(0.2F).func_149672_a(SoundType.field_185856_i));
		register(87, "netherrack", new Block(Material.field_151576_e).func_149711_c(0.4F));
		// Vanilla soul sand also slows entities inside it. This block has only the lowered
		// collision box.
		register(88, "soul_sand", new Block(Material.SAND) {
			@Override public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) { return new AxisAlignedBB(0, 0, 0, 1, 0.875, 1); }
		}.func_149711_c(0.5F).func_149672_a(SoundType.SAND));
		register(100, "red_mushroom_block", new Block(Material.field_151575_d).func_149711_c(0.2F).func_149672_a(SoundType.field_185848_a));
		register(101, "iron_bars", new BlockPane(Material.field_151573_f, true).func_149711_c(5.0F).func_149752_b(10.0F).func_149672_a(SoundType.field_185852_e));
		register(121, "end_stone", new Block(Material.field_151576_e).func_149711_c(3.0F).func_149752_b(15.0F));
		register(139, "cobblestone_wall", new Block(Material.field_151576_e) {
			@Override public boolean func_149662_c(IBlockState state) { return false; }
			@Override public boolean func_149686_d(IBlockState state) { return false; }
		}.func_149711_c(2.0F).func_149752_b(10.0F));
		register(140, "flower_pot", new BlockFlowerPot());
		register(166, "barrier", new Block(Material.BARRIER).func_149722_s().func_149752_b(6000001.0F));
		register(170, "hay_block", new Block(Material.field_151577_b).func_149711_c(0.5F).func_149672_a(SoundType.field_185850_c));
		// Slipperiness stays at 0.6 here, where vanilla packed ice has 0.98.
		register(174, "packed_ice", new Block(Material.field_151598_x).func_149711_c(0.5F).func_149672_a(SoundType.field_185853_f));
		register(255, "structure_block", new Block(Material.field_151573_f).func_149722_s().func_149752_b(6000000.0F));
		field_149771_c.func_177776_a();
		BlockFire fire = (BlockFire) func_149684_b("fire");
		// Only these six blocks get fire info here. Vanilla also makes wool and many other blocks
		// burn, so wool is not flammable in this stub.
		fire.setFireInfo(func_149684_b("planks"), 5, 20);
		fire.setFireInfo(func_149684_b("log"), 5, 5);
		fire.setFireInfo(func_149684_b("leaves"), 30, 60);
		fire.setFireInfo(func_149684_b("bookshelf"), 30, 20);
		fire.setFireInfo(func_149684_b("tallgrass"), 60, 100);
		fire.setFireInfo(func_149684_b("hay_block"), 60, 20);
		// Forge's ForgeHooks.initTools: the pickaxe levels these vanilla blocks need.
		func_149684_b("obsidian").setHarvestLevel("pickaxe", 3);
		func_149684_b("gold_ore").setHarvestLevel("pickaxe", 2);
		// Forge's initTools also gives stone-type blocks a pickaxe at level 0, dirt, sand and
		// gravel a shovel, and wooden blocks an axe. Here every other block has no harvest tool
		// and level -1.
		func_149684_b("iron_ore").setHarvestLevel("pickaxe", 1);
	}

	private static void register(int id, String name, Block block) {
		// Unlocalized names copy the registry name here, so planks give tile.planks where vanilla
		// uses tile.wood.
		block.func_149663_c(name);
		block.setRegistryName(new ResourceLocation(name));
		field_149771_c.func_177775_a(id, new ResourceLocation(name), block);
	}
}
