package net.k2k.newfantasyadditions;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

/** Loads the mod once through the stand-in's loader, as the host does, and builds worlds for the tests. */
public final class ModHost {
	public static final File GAME_DIR = new File("target/test-game");
	private static int worlds;

	static {
		deleteTree(GAME_DIR);
		Loader.load(GAME_DIR, Side.CLIENT);
	}

	private ModHost() {
	}

	public static void load() {
		// Loading happens once, in the static initializer.
	}

	/** A fresh server world of the dimension, with its own world folder. */
	public static WorldServer world(int dimension) {
		return new MinecraftServer(new File(GAME_DIR, "world" + worlds++)).func_71218_a(dimension);
	}

	/** A fresh overworld with a 21x21 stone floor at y 63 around the origin. */
	public static WorldServer floorWorld() {
		WorldServer world = world(0);
		fill(world, new BlockPos(-10, 63, -10), new BlockPos(10, 63, 10), Blocks.field_150348_b);
		return world;
	}

	public static void fill(World world, BlockPos from, BlockPos to, Block block) {
		for (BlockPos pos : BlockPos.getAllInBox(from, to))
			world.func_175656_a(pos, block.func_176223_P());
	}

	/** A survival player standing at the position, spawned in the world. */
	public static EntityPlayerMP player(World world, double x, double y, double z) {
		EntityPlayerMP player = new EntityPlayerMP(world, "Steve");
		player.func_70107_b(x, y, z);
		world.func_72838_d(player);
		return player;
	}

	/** The mod's entity of that registry name, built as the host builds it from its id and spawned at the position. */
	@SuppressWarnings("unchecked")
	public static <T extends Entity> T spawn(World world, String name, double x, double y, double z) {
		T entity = (T) EntityList.func_188429_b(new ResourceLocation("new_fantasy_additions", name), world);
		entity.func_70107_b(x, y, z);
		world.func_72838_d(entity);
		return entity;
	}

	public static void tick(World world, int ticks) {
		for (int i = 0; i < ticks; i++)
			world.tick();
	}

	private static void deleteTree(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				deleteTree(child);
		file.delete();
	}
}
