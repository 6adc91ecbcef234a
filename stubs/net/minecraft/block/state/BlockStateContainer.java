// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.state.BlockStateContainer (not the real class).
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import net.minecraft.block.Block;
import net.minecraft.block.material.EnumPushReaction;
import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Mirror;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** Builds every combination of the block's property values once; states are shared, compared by identity. */
public class BlockStateContainer {
	private final Block block;
	private final ImmutableMap<String, IProperty<?>> properties;
	private final ImmutableList<IBlockState> validStates;

	public BlockStateContainer(Block block, IProperty<?>... props) {
		this.block = block;
		// Unlike vanilla, property and value names are not checked against a lowercase name
		// pattern, and properties keep argument order rather than being sorted by name, which
		// changes the order of validStates and of the values toString lists.
		Map<String, IProperty<?>> byName = new LinkedHashMap<>();
		for (IProperty<?> p : props) {
			if (byName.put(p.getName(), p) != null) throw new IllegalArgumentException("Duplicate property " + p.getName());
		}
		properties = ImmutableMap.copyOf(byName);
		List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new LinkedHashMap<>());
		for (IProperty<?> p : props) {
			List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<IProperty<?>, Comparable<?>> m : combos) {
				for (Comparable<?> v : p.getAllowedValues()) {
					Map<IProperty<?>, Comparable<?>> m2 = new LinkedHashMap<>(m);
					m2.put(p, v);
					next.add(m2);
				}
			}
			combos = next;
		}
		Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table = new HashMap<>();
		ImmutableList.Builder<IBlockState> states = ImmutableList.builder();
		for (Map<IProperty<?>, Comparable<?>> m : combos) {
			StateImplementation s = new StateImplementation(block, ImmutableMap.copyOf(m), table);
			table.put(s.func_177228_b(), s);
			states.add(s);
		}
		validStates = states.build();
	}

	public ImmutableList<IBlockState> getValidStates() { return validStates; }
	public IBlockState func_177621_b() { return validStates.get(0); }
	public Block getBlock() { return block; }
	public IProperty<?> func_185920_a(String name) { return properties.get(name); }

	@Override
	public String toString() {
		return "BlockStateContainer{block=" + block + ", properties=" + properties.keySet() + "}";
	}

	/**
	 * States keep Object's identity hashCode, whereas vanilla's StateImplementation hashes its
	 * property map; equality is identity in both.
	 */
	public static class StateImplementation implements IBlockState {
		private final Block block;
		private final ImmutableMap<IProperty<?>, Comparable<?>> values;
		private final Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table;

		protected StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> values,
				Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> table) {
			this.block = block;
			this.values = values;
			this.table = table;
		}

		@Override public Collection<IProperty<?>> func_177227_a() { return values.keySet(); }
		@Override public ImmutableMap<IProperty<?>, Comparable<?>> func_177228_b() { return values; }
		@Override public Block func_177230_c() { return block; }

		@Override
		public <T extends Comparable<T>> T func_177229_b(IProperty<T> property) {
			Comparable<?> v = values.get(property);
			if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block.func_176194_O());
			return property.getValueClass().cast(v);
		}

		@Override
		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> property, V value) {
			Comparable<?> old = values.get(property);
			if (old == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block.func_176194_O());
			if (old.equals(value)) return this;
			if (!property.getAllowedValues().contains(value))
				throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on block " + block + ", it is not an allowed value");
			Map<IProperty<?>, Comparable<?>> m = new LinkedHashMap<>(values);
			m.put(property, value);
			return table.get(m);
		}

		@Override
		public <T extends Comparable<T>> IBlockState cycleProperty(IProperty<T> property) {
			T current = func_177229_b(property);
			Iterator<T> it = property.getAllowedValues().iterator();
			while (it.hasNext()) {
				if (it.next().equals(current)) return func_177226_a(property, it.hasNext() ? it.next() : property.getAllowedValues().iterator().next());
			}
			return this;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder(String.valueOf(Block.field_149771_c.func_177774_c(block)));
			if (!values.isEmpty()) {
				sb.append('[');
				boolean first = true;
				for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) {
					if (!first) sb.append(',');
					first = false;
					sb.append(e.getKey().getName()).append('=').append(nameOf(e.getKey(), e.getValue()));
				}
				sb.append(']');
			}
			return sb.toString();
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		private static String nameOf(IProperty p, Comparable v) {
			return p.getName(v);
		}

		// Everything below asks the block, like vanilla's state implementation.
		@Override public void neighborChanged(World world, BlockPos pos, Block from, BlockPos fromPos) { block.func_189540_a(this, world, pos, from, fromPos); }
		@Override public Material func_185904_a() { return block.getMaterial(this); }
		@Override public boolean func_185913_b() { return block.isFullBlock(this); }
		@Override public int getLightOpacity() { return block.getLightOpacity(this); }
		@Override public int getLightValue() { return block.getLightValue(this); }
		@Override public MapColor getMapColor(IBlockAccess w, BlockPos p) { return block.func_180659_g(this, w, p); }
		@Override public IBlockState func_185907_a(Rotation rot) { return block.func_185499_a(this, rot); }
		@Override public IBlockState withMirror(Mirror m) { return block.func_185471_a(this, m); }
		@Override public boolean func_185917_h() { return block.func_149686_d(this); }
		@Override public boolean func_185914_p() { return block.func_149662_c(this); }
		@Override public boolean isNormalCube() { return block.isNormalCube(this); }
		@Override public boolean causesSuffocation() { return block.func_176214_u(this); }
		@Override public float getBlockHardness(World w, BlockPos p) { return block.getBlockHardness(this, w, p); }
		@Override public IBlockState getActualState(IBlockAccess w, BlockPos p) { return block.getActualState(this, w, p); }
		@Override public AxisAlignedBB getBoundingBox(IBlockAccess w, BlockPos p) { return block.func_185496_a(this, w, p); }
		@Override public AxisAlignedBB getCollisionBoundingBox(IBlockAccess w, BlockPos p) { return block.func_180646_a(this, w, p); }

		@Override
		public void addCollisionBoxToList(World w, BlockPos p, AxisAlignedBB box, List<AxisAlignedBB> list, Entity e, boolean actual) {
			block.func_185477_a(this, w, p, box, list, e, actual);
		}

		@Override public boolean func_185896_q() { return block.isTopSolid(this); }
		@Override public EnumPushReaction getMobilityFlag() { return block.func_149656_h(this); }
		@Override public BlockFaceShape getBlockFaceShape(IBlockAccess w, BlockPos p, EnumFacing f) { return block.func_193383_a(w, this, p, f); }
		@Override public int getLightValue(IBlockAccess w, BlockPos p) { return block.getLightValue(this, w, p); }
		@Override public int getLightOpacity(IBlockAccess w, BlockPos p) { return block.getLightOpacity(this, w, p); }
		@Override public boolean isSideSolid(IBlockAccess w, BlockPos p, EnumFacing s) { return block.isSideSolid(this, w, p, s); }
		@Override public boolean doesSideBlockRendering(IBlockAccess w, BlockPos p, EnumFacing s) { return block.doesSideBlockRendering(this, w, p, s); }
	}
}
