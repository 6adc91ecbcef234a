// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.gen.structure.template.Template (not the real class).
package net.minecraft.world.gen.structure.template;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Mirror;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/** Vanilla structure format: size, palette, blocks {pos, state, nbt}, entities {pos, blockPos, nbt}. */
public class Template {
	private final List<Template.BlockInfo> blocks = new ArrayList<>();
	private final List<Template.EntityInfo> entities = new ArrayList<>();
	private BlockPos size = BlockPos.ORIGIN;
	private String author = "?";

	public BlockPos func_186259_a() { return size; }

	/** Copies the blocks (and their tile entity data) of a box of the world; air included, toIgnore left out. */
	public void takeBlocksFromWorld(World world, BlockPos start, BlockPos size, Block toIgnore) {
		if (size.func_177958_n() < 1 || size.func_177956_o() < 1 || size.func_177952_p() < 1) return;
		List<Template.BlockInfo> full = new ArrayList<>(), withData = new ArrayList<>(), other = new ArrayList<>();
		for (BlockPos p : BlockPos.getAllInBox(start, start.func_177971_a(size).func_177982_a(-1, -1, -1))) {
			BlockPos rel = p.func_177973_b(start);
			IBlockState state = world.func_180495_p(p);
			if (toIgnore != null && state.func_177230_c() == toIgnore) continue;
			TileEntity te = world.func_175625_s(p);
			if (te != null) {
				NBTTagCompound tag = te.func_189515_b(new NBTTagCompound());
				tag.removeTag("x");
				tag.removeTag("y");
				tag.removeTag("z");
				withData.add(new Template.BlockInfo(rel, state, tag));
			} else if (!state.func_185913_b() && !state.func_185917_h()) {
				other.add(new Template.BlockInfo(rel, state, null));
			} else {
				full.add(new Template.BlockInfo(rel, state, null));
			}
		}
		// Vanilla's version takes a flag and then copies or clears the entities in the box, but
		// this one has no such flag and leaves the entity list as it was.
		blocks.clear();
		blocks.addAll(full);
		blocks.addAll(withData);
		blocks.addAll(other);
		this.size = size;
	}

	/** getDataBlocks: positions of DATA-mode structure blocks, with their metadata string */
	public Map<BlockPos, String> func_186258_a(BlockPos pos, PlacementSettings settings) {
		Map<BlockPos, String> map = new HashMap<>();
		for (Template.BlockInfo info : blocks) {
			BlockPos p = func_186266_a(settings, info.pos).func_177971_a(pos);
			if (inside(settings, p) && isStructureBlock(info.blockState.func_177230_c()) && info.tileentityData != null
					&& "DATA".equals(info.tileentityData.getString("mode")))
				map.put(p, info.tileentityData.getString("metadata"));
		}
		return map;
	}

	private static boolean isStructureBlock(Block block) {
		return new ResourceLocation("structure_block").equals(Block.field_149771_c.func_177774_c(block));
	}

	private static boolean inside(PlacementSettings settings, BlockPos p) {
		ChunkPos c = settings.getChunk();
		return c == null || (p.func_177958_n() >> 4 == c.x && p.func_177952_p() >> 4 == c.z);
	}

	/** transformedBlockPos: mirror, then rotate, a template-relative position */
	public static BlockPos func_186266_a(PlacementSettings settings, BlockPos pos) {
		return transformedBlockPos(pos, settings.getMirror(), settings.getRotation());
	}

	private static BlockPos transformedBlockPos(BlockPos pos, Mirror mirror, Rotation rotation) {
		int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
		boolean mirrored = true;
		switch (mirror) {
			case LEFT_RIGHT -> z = -z;
			case FRONT_BACK -> x = -x;
			default -> mirrored = false;
		}
		return switch (rotation) {
			case COUNTERCLOCKWISE_90 -> new BlockPos(z, y, -x);
			case CLOCKWISE_90 -> new BlockPos(-z, y, x);
			case CLOCKWISE_180 -> new BlockPos(-x, y, -z);
			default -> mirrored ? new BlockPos(x, y, z) : pos;
		};
	}

	private static Vec3d transformedVec3d(Vec3d v, Mirror mirror, Rotation rotation) {
		double x = v.field_72450_a, y = v.field_72448_b, z = v.field_72449_c;
		switch (mirror) {
			case LEFT_RIGHT -> z = 1.0D - z;
			case FRONT_BACK -> x = 1.0D - x;
			default -> {}
		}
		return switch (rotation) {
			case COUNTERCLOCKWISE_90 -> new Vec3d(z, y, 1.0D - x);
			case CLOCKWISE_90 -> new Vec3d(1.0D - z, y, x);
			case CLOCKWISE_180 -> new Vec3d(1.0D - x, y, 1.0D - z);
			default -> new Vec3d(x, y, z);
		};
	}

	/** addBlocksToWorldChunk: only the part inside the settings' chunk, when one is set */
	public void func_186260_a(World world, BlockPos pos, PlacementSettings settings) {
		func_186253_b(world, pos, settings);
	}

	public void func_186253_b(World world, BlockPos pos, PlacementSettings settings) {
		func_189962_a(world, pos, settings, 2);
	}

	/**
	 * Places the blocks (mirrored and rotated, tile entity data loaded), skipping the replaced block and, unless asked,
	 * structure blocks; then notifies the neighbours of every placed block and adds the entities.
	 */
	public void func_189962_a(World world, BlockPos pos, PlacementSettings settings, int flags) {
		if (blocks.isEmpty() && (settings.getIgnoreEntities() || entities.isEmpty())) return;
		if (size.func_177958_n() < 1 || size.func_177956_o() < 1 || size.func_177952_p() < 1) return;
		Block replaced = settings.getReplacedBlock();
		Random rand = settings.getIntegrity() < 1.0F ? settings.getRandom() : null;
		for (Template.BlockInfo info : blocks) {
			BlockPos p = func_186266_a(settings, info.pos).func_177971_a(pos);
			Block block = info.blockState.func_177230_c();
			if (replaced == block || (settings.getIgnoreStructureBlock() && isStructureBlock(block)) || !inside(settings, p)) continue;
			if (rand != null && rand.nextFloat() > settings.getIntegrity()) continue;
			IBlockState state = info.blockState.withMirror(settings.getMirror()).func_185907_a(settings.getRotation());
			if (info.tileentityData != null) {
				TileEntity old = world.func_175625_s(p);
				if (old != null) {
					if (old instanceof IInventory inv) inv.clear();
					// The old tile entity is cleared by setting air with flag 4, whereas vanilla
					// sets a barrier block there.
					world.func_180501_a(p, Blocks.field_150350_a.func_176223_P(), 4);
				}
			}
			if (world.func_180501_a(p, state, flags) && info.tileentityData != null) {
				TileEntity te = world.func_175625_s(p);
				if (te != null) {
					// Vanilla writes x, y and z straight into the template's stored tag; this copy
					// leaves the template's data unchanged between placements.
					NBTTagCompound tag = info.tileentityData.copy();
					tag.func_74768_a("x", p.func_177958_n());
					tag.func_74768_a("y", p.func_177956_o());
					tag.func_74768_a("z", p.func_177952_p());
					te.func_145839_a(tag);
					te.mirror(settings.getMirror());
					te.rotate(settings.getRotation());
				}
			}
		}
		for (Template.BlockInfo info : blocks) {
			BlockPos p = func_186266_a(settings, info.pos).func_177971_a(pos);
			if (replaced == info.blockState.func_177230_c() || !inside(settings, p)) continue;
			world.notifyNeighborsOfStateChange(p, info.blockState.func_177230_c(), false);
			if (info.tileentityData != null) {
				TileEntity te = world.func_175625_s(p);
				if (te != null) te.func_70296_d();
			}
		}
		if (!settings.getIgnoreEntities()) addEntitiesToWorld(world, pos, settings);
	}

	private void addEntitiesToWorld(World world, BlockPos pos, PlacementSettings settings) {
		for (Template.EntityInfo info : entities) {
			BlockPos bp = func_186266_a(settings, info.blockPos).func_177971_a(pos);
			if (!inside(settings, bp)) continue;
			NBTTagCompound tag = info.entityData.copy();
			Vec3d v = transformedVec3d(info.pos, settings.getMirror(), settings.getRotation()).addVector(pos.func_177958_n(), pos.func_177956_o(),
					pos.func_177952_p());
			// Vanilla first writes a fresh random UUID and the transformed Pos into the stored tag
			// and builds the entity from that tag, catching any exception. Here the entity is made
			// from its id alone, the stored UUID is dropped before the read, and the position is
			// set only afterwards.
			Entity e = EntityList.func_188429_b(new ResourceLocation(tag.getString("id")), world);
			if (e == null) continue;
			tag.removeTag("UUIDMost");
			tag.removeTag("UUIDLeast");
			e.readFromNBT(tag);
			float yaw = MathHelper.wrapDegrees(e.field_70177_z);
			float mirrored = switch (settings.getMirror()) {
				case LEFT_RIGHT -> -yaw;
				case FRONT_BACK -> 180.0F - yaw;
				default -> yaw;
			};
			float rotated = switch (settings.getRotation()) {
				case CLOCKWISE_180 -> yaw + 180.0F;
				case COUNTERCLOCKWISE_90 -> yaw + 270.0F;
				case CLOCKWISE_90 -> yaw + 90.0F;
				default -> yaw;
			};
			e.func_70012_b(v.field_72450_a, v.field_72448_b, v.field_72449_c, mirrored + (e.field_70177_z - rotated), e.field_70125_A);
			world.func_72838_d(e);
		}
	}

	/** read: the gzipped-NBT structure format */
	public void read(NBTTagCompound compound) {
		blocks.clear();
		entities.clear();
		NBTTagList s = compound.getTagList("size", 3);
		size = new BlockPos(s.getIntAt(0), s.getIntAt(1), s.getIntAt(2));
		author = compound.getString("author");
		NBTTagList palette = compound.getTagList("palette", 10);
		List<IBlockState> states = new ArrayList<>();
		for (int i = 0; i < palette.tagCount(); i++) states.add(NBTUtil.readBlockState(palette.getCompoundTagAt(i)));
		NBTTagList list = compound.getTagList("blocks", 10);
		for (int i = 0; i < list.tagCount(); i++) {
			NBTTagCompound b = list.getCompoundTagAt(i);
			NBTTagList p = b.getTagList("pos", 3);
			int idx = b.func_74762_e("state");
			IBlockState state = idx >= 0 && idx < states.size() ? states.get(idx) : Blocks.field_150350_a.func_176223_P();
			blocks.add(new Template.BlockInfo(new BlockPos(p.getIntAt(0), p.getIntAt(1), p.getIntAt(2)), state,
					b.func_74764_b("nbt") ? b.func_74775_l("nbt") : null));
		}
		NBTTagList ents = compound.getTagList("entities", 10);
		for (int i = 0; i < ents.tagCount(); i++) {
			NBTTagCompound e = ents.getCompoundTagAt(i);
			NBTTagList p = e.getTagList("pos", 6);
			NBTTagList bp = e.getTagList("blockPos", 3);
			entities.add(new Template.EntityInfo(new Vec3d(p.getDoubleAt(0), p.getDoubleAt(1), p.getDoubleAt(2)),
					new BlockPos(bp.getIntAt(0), bp.getIntAt(1), bp.getIntAt(2)), e.func_74775_l("nbt")));
		}
	}

	public NBTTagCompound writeToNBT(NBTTagCompound compound) {
		Map<IBlockState, Integer> palette = new LinkedHashMap<>();
		NBTTagList list = new NBTTagList();
		for (Template.BlockInfo info : blocks) {
			NBTTagCompound b = new NBTTagCompound();
			b.func_74782_a("pos", ints(info.pos.func_177958_n(), info.pos.func_177956_o(), info.pos.func_177952_p()));
			b.func_74768_a("state", palette.computeIfAbsent(info.blockState, k -> palette.size()));
			if (info.tileentityData != null) b.func_74782_a("nbt", info.tileentityData);
			list.appendTag(b);
		}
		NBTTagList ents = new NBTTagList();
		for (Template.EntityInfo info : entities) {
			NBTTagCompound e = new NBTTagCompound();
			NBTTagList p = new NBTTagList();
			p.appendTag(new NBTTagDouble(info.pos.field_72450_a));
			p.appendTag(new NBTTagDouble(info.pos.field_72448_b));
			p.appendTag(new NBTTagDouble(info.pos.field_72449_c));
			e.func_74782_a("pos", p);
			e.func_74782_a("blockPos", ints(info.blockPos.func_177958_n(), info.blockPos.func_177956_o(), info.blockPos.func_177952_p()));
			e.func_74782_a("nbt", info.entityData);
			ents.appendTag(e);
		}
		NBTTagList pal = new NBTTagList();
		for (IBlockState s : palette.keySet()) pal.appendTag(NBTUtil.writeBlockState(new NBTTagCompound(), s));
		compound.func_74782_a("palette", pal);
		compound.func_74782_a("blocks", list);
		compound.func_74782_a("entities", ents);
		compound.func_74782_a("size", ints(size.func_177958_n(), size.func_177956_o(), size.func_177952_p()));
		compound.setString("author", author);
		compound.func_74768_a("DataVersion", 1343);
		return compound;
	}

	private static NBTTagList ints(int... values) {
		NBTTagList l = new NBTTagList();
		for (int v : values) l.appendTag(new NBTTagInt(v));
		return l;
	}

	public static class BlockInfo {
		public final BlockPos pos;
		public final IBlockState blockState;
		public final NBTTagCompound tileentityData;

		public BlockInfo(BlockPos pos, IBlockState state, NBTTagCompound data) {
			this.pos = pos;
			this.blockState = state;
			this.tileentityData = data;
		}
	}

	public static class EntityInfo {
		public final Vec3d pos;
		public final BlockPos blockPos;
		public final NBTTagCompound entityData;

		public EntityInfo(Vec3d pos, BlockPos blockPos, NBTTagCompound data) {
			this.pos = pos;
			this.blockPos = blockPos;
			this.entityData = data;
		}
	}
}
