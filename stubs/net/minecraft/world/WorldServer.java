// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.WorldServer (not the real class).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.structure.template.TemplateManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.terraingen.PopulateChunkEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;

/** A server world of one dimension: keeps scheduled block ticks; shares the server's templates and loot tables. */
public class WorldServer extends World {
	private final MinecraftServer server;
	private final List<NextTick> pendingTicks = new ArrayList<>();

	private record NextTick(BlockPos pos, Block block, long time) {}

	public WorldServer(MinecraftServer server, int dimension) {
		super(server.getSaveHandler(), new WorldProvider(dimension), false);
		this.server = server;
		this.seed = server.getSeed();
		this.lootTable = server.getLootTableManager();
	}

	@Override
	public MinecraftServer func_73046_m() {
		return server;
	}

	/** addScheduledTask: one thread here, so the task runs now (as on the server thread in vanilla). */
	public ListenableFuture<Object> func_152344_a(Runnable task) {
		task.run();
		return Futures.immediateFuture(null);
	}

	public TemplateManager func_184163_y() {
		return saveHandler.func_186340_h();
	}

	@Override
	public void func_175684_a(BlockPos pos, Block block, int delay) {
		BlockPos p = pos.toImmutable();
		for (NextTick t : pendingTicks) if (t.pos.equals(p) && t.block == block) return;
		pendingTicks.add(new NextTick(p, block, totalWorldTime + delay));
	}

	/** Runs the due scheduled ticks whose block is still there. */
	@Override
	protected void tickBlocks() {
		List<NextTick> due = new ArrayList<>();
		for (Iterator<NextTick> it = pendingTicks.iterator(); it.hasNext();) {
			NextTick t = it.next();
			if (t.time <= totalWorldTime) {
				due.add(t);
				it.remove();
			}
		}
		for (NextTick t : due) {
			IBlockState state = func_180495_p(t.pos);
			if (state.func_177230_c() == t.block) t.block.func_180650_b(this, t.pos, state, field_73012_v);
		}
	}

	public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double ox, double oy, double oz, double speed, int... args) {
		particleCount += count;
	}

	/**
	 * Stand-in for the host's chunk population: seeds a Random from the world seed and the chunk like vanilla, posts
	 * PopulateChunkEvent.Post, then runs the registered IWorldGenerators.
	 */
	public void populateChunk(int chunkX, int chunkZ) {
		Random rand = new Random(seed);
		long a = rand.nextLong() / 2L * 2L + 1L, b = rand.nextLong() / 2L * 2L + 1L;
		rand.setSeed((long) chunkX * a + (long) chunkZ * b ^ seed);
		MinecraftForge.EVENT_BUS.post(new PopulateChunkEvent.Post(null, this, rand, chunkX, chunkZ, false));
		GameRegistry.generateWorld(chunkX, chunkZ, this, null, null);
	}
}
