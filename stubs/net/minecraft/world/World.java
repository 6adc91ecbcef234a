// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.World (not the real class).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import com.google.common.base.Predicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.loot.LootTableManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

/**
 * Block states by position (air where nothing was set, and outside y 0..255), tile entities, entities,
 * biomes by column, time. Light is plain: sky light where nothing above blocks light, block light falls off
 * by one per block from each light source. Sounds, events and particles are recorded for tests to read.
 */
public abstract class World implements IBlockAccess {
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w;
	public final Random field_73012_v = new Random();
	public final List<Entity> field_72996_f = new ArrayList<>();
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();
	public final List<TileEntity> loadedTileEntityList = new ArrayList<>();
	public final List<Entity> weatherEffects = new ArrayList<>();
	/** Stand-in record of every sound, event and particle the world was asked to play. */
	public final List<PlayedSound> playedSounds = new ArrayList<>();
	public final List<PlayedEvent> playedEvents = new ArrayList<>();
	public int particleCount;
	protected final ISaveHandler saveHandler;
	protected LootTableManager lootTable;
	protected long worldTime, totalWorldTime, seed;
	protected EnumDifficulty difficulty = EnumDifficulty.NORMAL;
	private final Map<Long, IBlockState[]> columns = new HashMap<>();
	private final Map<Long, Biome> biomes = new HashMap<>();
	private final Map<BlockPos, TileEntity> tileEntities = new HashMap<>();
	private final Map<BlockPos, Integer> lightSources = new HashMap<>();

	public record PlayedSound(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {}

	public record PlayedEvent(EntityPlayer player, int type, BlockPos pos, int data) {}

	protected World(ISaveHandler saveHandler, WorldProvider provider, boolean client) {
		this.saveHandler = saveHandler;
		this.field_73011_w = provider;
		this.field_72995_K = client;
		provider.setWorld(this);
	}

	private static long key(int x, int z) {
		return ((long) x << 32) ^ (z & 0xffffffffL);
	}

	public static boolean isOutsideBuildHeight(BlockPos pos) {
		return pos.func_177956_o() < 0 || pos.func_177956_o() >= 256;
	}

	// ---- blocks

	@Override
	public IBlockState func_180495_p(BlockPos pos) {
		if (isOutsideBuildHeight(pos)) return Blocks.field_150350_a.func_176223_P();
		IBlockState[] column = columns.get(key(pos.func_177958_n(), pos.func_177952_p()));
		IBlockState s = column == null ? null : column[pos.func_177956_o()];
		return s == null ? Blocks.field_150350_a.func_176223_P() : s;
	}

	@Override
	public boolean func_175623_d(BlockPos pos) {
		IBlockState s = func_180495_p(pos);
		return s.func_177230_c().isAir(s, this, pos);
	}

	public boolean func_175656_a(BlockPos pos, IBlockState state) {
		return func_180501_a(pos, state, 3);
	}

	/**
	 * Flags as vanilla: 1 notifies the neighbours, 2 sends to clients, 4 skips re-rendering. The old block's breakBlock
	 * runs (server side) when the block changes, then the new block's onBlockAdded, then its tile entity is created.
	 */
	public boolean func_180501_a(BlockPos pos, IBlockState newState, int flags) {
		if (isOutsideBuildHeight(pos)) return false;
		pos = pos.toImmutable();
		IBlockState old = func_180495_p(pos);
		if (old == newState) return false;
		Block oldBlock = old.func_177230_c(), block = newState.func_177230_c();
		columns.computeIfAbsent(key(pos.func_177958_n(), pos.func_177952_p()), k -> new IBlockState[256])[pos.func_177956_o()] = newState;
		int light = newState.getLightValue(this, pos);
		if (light > 0) lightSources.put(pos, light);
		else lightSources.remove(pos);
		if (!field_72995_K && oldBlock != block) oldBlock.func_180663_b(this, pos, old);
		TileEntity te = tileEntities.get(pos);
		if (te != null && te.shouldRefresh(this, pos, old, newState)) removeTileEntity(pos);
		if (func_180495_p(pos).func_177230_c() != block) return false;
		if (!field_72995_K && oldBlock != block) block.func_176213_c(this, pos, newState);
		if (block.hasTileEntity(newState) && tileEntities.get(pos) == null) {
			TileEntity created = block.createTileEntity(this, newState);
			if (created != null) func_175690_a(pos, created);
		}
		// Minecraft here also updates comparators when the new state gives comparator input, and
		// with flag 1 clear updates observers unless flag 16 is set; this stub does neither, and
		// flags 2 and 4 change nothing.
		if (!field_72995_K && (flags & 1) != 0) notifyNeighborsOfStateChange(pos, oldBlock, true);
		return true;
	}

	public boolean func_175698_g(BlockPos pos) {
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	/** Drops the block (while its tile entity is still there) and sets air; plays event 2001. */
	public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
		IBlockState state = func_180495_p(pos);
		Block block = state.func_177230_c();
		if (block.isAir(state, this, pos)) return false;
		func_175718_b(2001, pos, Block.getStateId(state));
		if (dropBlock) block.func_176226_b(this, pos, state, 0);
		return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public void notifyNeighborsOfStateChange(BlockPos pos, Block from, boolean updateObservers) {
		// Minecraft first posts Forge's NeighborNotifyEvent, whose cancellation skips every
		// update, and also updates observing blocks when updateObservers is true; here the flag is
		// ignored and no event is posted.
		for (EnumFacing f : new EnumFacing[] { EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH })
			neighborChanged(pos.func_177972_a(f), from, pos);
	}

	public void neighborChanged(BlockPos pos, Block from, BlockPos fromPos) {
		if (field_72995_K) return;
		func_180495_p(pos).neighborChanged(this, pos, from, fromPos);
	}

	@Override
	public boolean isSideSolid(BlockPos pos, EnumFacing side, boolean _default) {
		if (isOutsideBuildHeight(pos)) return _default;
		return func_180495_p(pos).isSideSolid(this, pos, side);
	}

	public boolean func_175667_e(BlockPos pos) {
		// Minecraft also requires the chunk to be loaded; here any position in the height range
		// counts.
		return !isOutsideBuildHeight(pos);
	}

	/** Schedules a block's updateTick; only a server world keeps scheduled ticks. */
	public void func_175684_a(BlockPos pos, Block block, int delay) {
	}

	// ---- tile entities

	@Override
	public TileEntity func_175625_s(BlockPos pos) {
		if (isOutsideBuildHeight(pos)) return null;
		TileEntity te = tileEntities.get(pos);
		if (te != null && te.isInvalid()) {
			removeTileEntity(pos);
			te = null;
		}
		if (te == null) {
			IBlockState state = func_180495_p(pos);
			if (state.func_177230_c().hasTileEntity(state)) {
				te = state.func_177230_c().createTileEntity(this, state);
				if (te != null) func_175690_a(pos, te);
			}
		}
		return te;
	}

	public void func_175690_a(BlockPos pos, TileEntity te) {
		if (te == null || te.isInvalid() || isOutsideBuildHeight(pos)) return;
		pos = pos.toImmutable();
		IBlockState state = func_180495_p(pos);
		if (!state.func_177230_c().hasTileEntity(state)) return;
		te.setWorld(this);
		te.setPos(pos);
		TileEntity old = tileEntities.put(pos, te);
		if (old != null && old != te) {
			old.invalidate();
			loadedTileEntityList.remove(old);
		}
		te.validate();
		if (!loadedTileEntityList.contains(te)) loadedTileEntityList.add(te);
		te.onLoad();
	}

	public void removeTileEntity(BlockPos pos) {
		TileEntity te = tileEntities.remove(pos);
		if (te != null) {
			te.invalidate();
			loadedTileEntityList.remove(te);
		}
	}

	// ---- light and height

	public int func_175671_l(BlockPos pos) {
		return getLight(pos, true);
	}

	/** The brighter of sky light (minus the night's darkening) and block light. */
	public int getLight(BlockPos pos, boolean checkNeighbors) {
		if (pos.func_177956_o() < 0) return 0;
		if (pos.func_177956_o() >= 256) pos = new BlockPos(pos.func_177958_n(), 255, pos.func_177952_p());
		IBlockState state = func_180495_p(pos);
		if (checkNeighbors && state.func_177230_c().getUseNeighborBrightness(state)) {
			int max = 0;
			for (EnumFacing f : EnumFacing.values())
				if (f != EnumFacing.DOWN) max = Math.max(max, getLight(pos.func_177972_a(f), false));
			return max;
		}
		int sky = field_73011_w.hasSkyLight() && func_175678_i(pos) ? 15 - getSkylightSubtracted() : 0;
		return Math.max(sky, getBlockLight(pos));
	}

	public int getBlockLight(BlockPos pos) {
		int light = 0;
		for (Map.Entry<BlockPos, Integer> e : lightSources.entrySet()) {
			BlockPos s = e.getKey();
			int d = Math.abs(s.func_177958_n() - pos.func_177958_n()) + Math.abs(s.func_177956_o() - pos.func_177956_o())
					+ Math.abs(s.func_177952_p() - pos.func_177952_p());
			light = Math.max(light, e.getValue() - d);
		}
		return light;
	}

	/** 0 by day, 11 at night (13000..23000 of the 24000-tick day). */
	public int getSkylightSubtracted() {
		// Minecraft derives this from the sun's angle, ramping it through dusk and dawn, and rain
		// and thunder raise it; here it only jumps.
		long t = worldTime % 24000L;
		return t >= 13000L && t < 23000L ? 11 : 0;
	}

	/** canSeeSky: nothing at or above pos blocks light */
	public boolean func_175678_i(BlockPos pos) {
		return pos.func_177956_o() >= func_189649_b(pos.func_177958_n(), pos.func_177952_p());
	}

	/** getHeight: one above the highest block that blocks any light, 0 for an empty column */
	public int func_189649_b(int x, int z) {
		IBlockState[] column = columns.get(key(x, z));
		if (column == null) return 0;
		for (int y = 255; y >= 0; y--) {
			IBlockState s = column[y];
			if (s != null && s.getLightOpacity(this, new BlockPos(x, y, z)) > 0) return y + 1;
		}
		return 0;
	}

	/** The position above the highest block that blocks movement and is not leaves or foliage. */
	public BlockPos func_175672_r(BlockPos pos) {
		BlockPos p = new BlockPos(pos.func_177958_n(), 256, pos.func_177952_p());
		while (p.func_177956_o() >= 0) {
			BlockPos below = p.func_177977_b();
			IBlockState s = func_180495_p(below);
			if (s.func_185904_a().blocksMovement() && !s.func_177230_c().isLeaves(s, this, below) && !s.func_177230_c().isFoliage(this, below)) break;
			p = below;
		}
		return p;
	}

	// ---- biomes

	@Override
	public Biome func_180494_b(BlockPos pos) {
		Biome b = biomes.get(key(pos.func_177958_n(), pos.func_177952_p()));
		return b != null ? b : Biome.field_185377_q.func_82594_a(new ResourceLocation(field_73011_w.getDefaultBiomeName()));
	}

	/** Stand-in: sets the biome of the column at pos. */
	public void setBiome(BlockPos pos, Biome biome) {
		biomes.put(key(pos.func_177958_n(), pos.func_177952_p()), biome);
	}

	// ---- entities

	/** Posts EntityJoinWorldEvent; a cancelled event keeps the entity out (players always join). */
	public boolean func_72838_d(Entity entity) {
		boolean player = entity instanceof EntityPlayer;
		if (player && !field_73010_i.contains(entity)) field_73010_i.add((EntityPlayer) entity);
		// Minecraft also lets an entity with forceSpawn ignore a cancelled event, refuses entities
		// in unloaded chunks and runs onEntityAdded; here only players ignore cancellation.
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this)) && !player) return false;
		if (!field_72996_f.contains(entity)) field_72996_f.add(entity);
		return true;
	}

	public boolean func_72942_c(Entity entity) {
		weatherEffects.add(entity);
		return true;
	}

	public Entity func_73045_a(int id) {
		for (Entity e : field_72996_f) if (e.func_145782_y() == id) return e;
		return null;
	}

	public List<Entity> func_72839_b(Entity except, AxisAlignedBB box) {
		return getEntitiesInAABBexcluding(except, box, null);
	}

	public List<Entity> getEntitiesInAABBexcluding(Entity except, AxisAlignedBB box, Predicate<? super Entity> filter) {
		List<Entity> list = new ArrayList<>();
		// Minecraft searches only loaded chunks near the box and also returns the parts of
		// multipart entities that pass the same tests; here the whole entity list is scanned and
		// parts are never added.
		for (Entity e : field_72996_f)
			if (e != except && e.func_174813_aQ().intersects(box) && (filter == null || filter.apply(e))) list.add(e);
		return list;
	}

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> type, AxisAlignedBB box) {
		return func_175647_a(type, box, null);
	}

	public <T extends Entity> List<T> func_175647_a(Class<? extends T> type, AxisAlignedBB box, Predicate<? super T> filter) {
		List<T> list = new ArrayList<>();
		for (Entity e : field_72996_f) {
			if (!type.isInstance(e) || !e.func_174813_aQ().intersects(box)) continue;
			T t = type.cast(e);
			if (filter == null || filter.apply(t)) list.add(t);
		}
		return list;
	}

	/** The nearest player within distance (any distance when negative). */
	public EntityPlayer getClosestPlayer(double x, double y, double z, double distance, boolean spectator) {
		EntityPlayer best = null;
		double bestSq = -1;
		// Minecraft filters players by the boolean: with false it skips spectators, with true it
		// also skips creative players; here the flag is ignored, so every player in the list can
		// be chosen.
		for (EntityPlayer p : field_73010_i) {
			double d = p.getDistanceSq(x, y, z);
			if ((distance < 0.0D || d < distance * distance) && (bestSq == -1 || d < bestSq)) {
				bestSq = d;
				best = p;
			}
		}
		return best;
	}

	public EntityPlayer func_72890_a(Entity entity, double distance) {
		return getClosestPlayer(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, distance, false);
	}

	/** Block collision boxes in the box (entities add none in the stand-in). */
	public List<AxisAlignedBB> func_184144_a(Entity entity, AxisAlignedBB box) {
		List<AxisAlignedBB> list = new ArrayList<>();
		int x0 = MathHelper.func_76128_c(box.field_72340_a) - 1, x1 = MathHelper.ceil(box.field_72336_d) + 1;
		int y0 = Math.max(0, MathHelper.func_76128_c(box.field_72338_b) - 1), y1 = Math.min(255, MathHelper.ceil(box.field_72337_e) + 1);
		int z0 = MathHelper.func_76128_c(box.field_72339_c) - 1, z1 = MathHelper.ceil(box.field_72334_f) + 1;
		for (int x = x0; x < x1; x++)
			for (int z = z0; z < z1; z++) {
				if (!columns.containsKey(key(x, z))) continue;
				for (int y = y0; y < y1; y++) {
					BlockPos p = new BlockPos(x, y, z);
					IBlockState s = func_180495_p(p);
					if (!s.func_177230_c().isAir(s, this, p)) s.addCollisionBoxToList(this, p, box, list, entity, false);
				}
			}
		return list;
	}

	/** setEntityState: a server would send it to the clients; the stand-in has none, so nothing happens. */
	public void func_72960_a(Entity entity, byte state) {
	}

	public Explosion func_72876_a(Entity entity, double x, double y, double z, float strength, boolean damagesTerrain) {
		return newExplosion(entity, x, y, z, strength, false, damagesTerrain);
	}

	public Explosion newExplosion(Entity entity, double x, double y, double z, float strength, boolean causesFire, boolean damagesTerrain) {
		Explosion e = new Explosion(this, entity, x, y, z, strength, causesFire, damagesTerrain);
		// Minecraft first posts Forge's ExplosionEvent.Start and returns the explosion without
		// running it when that is cancelled; here both steps always run.
		e.doExplosionA();
		e.doExplosionB(true);
		return e;
	}

	// ---- sounds, events, particles (recorded)

	public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		func_184148_a(player, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, sound, category, volume, pitch);
	}

	public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
		playedSounds.add(new PlayedSound(player, x, y, z, sound, category, volume, pitch));
	}

	public void func_175718_b(int type, BlockPos pos, int data) {
		playEvent(null, type, pos, data);
	}

	public void playEvent(EntityPlayer player, int type, BlockPos pos, int data) {
		playedEvents.add(new PlayedEvent(player, type, pos, data));
	}

	public void func_175688_a(EnumParticleTypes type, double x, double y, double z, double dx, double dy, double dz, int... params) {
		particleCount++;
	}

	// ---- time, seed, difficulty, server

	public long func_72820_D() { return worldTime; }
	public void setWorldTime(long time) { worldTime = time; }
	public long func_82737_E() { return totalWorldTime; }
	public long func_72905_C() { return seed; }
	public EnumDifficulty getDifficulty() { return difficulty; }

	public DifficultyInstance getDifficultyForLocation(BlockPos pos) {
		// Minecraft passes the chunk's inhabited time and moon phase factor for loaded positions;
		// here both are 0, so NORMAL at world time 0 gives 2 × 0.75 = 1.5.
		return new DifficultyInstance(difficulty, worldTime, 0L, 0.0F);
	}

	public MinecraftServer func_73046_m() { return null; }
	public ISaveHandler func_72860_G() { return saveHandler; }
	public LootTableManager func_184146_ak() { return lootTable; }

	/**
	 * Stand-in tick: advances the time, runs due block ticks (server), updates every live entity and weather
	 * effect (removing the dead) and every ITickable tile entity.
	 */
	public void tick() {
		worldTime++;
		totalWorldTime++;
		tickBlocks();
		for (Entity e : new ArrayList<>(weatherEffects)) {
			if (!e.field_70128_L) e.func_70071_h_();
			if (e.field_70128_L) weatherEffects.remove(e);
		}
		for (Entity e : new ArrayList<>(field_72996_f)) {
			if (!e.field_70128_L) e.func_70071_h_();
			if (e.field_70128_L) {
				field_72996_f.remove(e);
				if (e instanceof EntityPlayer p) field_73010_i.remove(p);
			}
		}
		for (TileEntity te : new ArrayList<>(loadedTileEntityList))
			if (te instanceof ITickable t && !te.isInvalid() && te.hasWorld()) t.func_73660_a();
	}

	protected void tickBlocks() {
	}
}
