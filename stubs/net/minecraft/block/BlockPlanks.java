// Plain stand-in for Minecraft 1.12.2's net.minecraft.block.BlockPlanks (not the real class).
package net.minecraft.block;

import net.minecraft.block.material.MapColor;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

public class BlockPlanks extends Block {
	public static final PropertyEnum<BlockPlanks.EnumType> VARIANT = PropertyEnum.func_177709_a("variant", BlockPlanks.EnumType.class);

	public BlockPlanks() {
		super(Material.field_151575_d);
		func_180632_j(field_176227_L.func_177621_b().func_177226_a(VARIANT, BlockPlanks.EnumType.OAK));
	}

	@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT); }
	@Override public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(VARIANT, BlockPlanks.EnumType.byMetadata(meta)); }
	@Override public int func_176201_c(IBlockState state) { return state.func_177229_b(VARIANT).getMetadata(); }
	@Override public int damageDropped(IBlockState state) { return state.func_177229_b(VARIANT).getMetadata(); }

	public enum EnumType implements IStringSerializable {
		OAK("oak"), SPRUCE("spruce"), BIRCH("birch"), JUNGLE("jungle"), ACACIA("acacia"), DARK_OAK("dark_oak");

		private final String name;

		EnumType(String name) {
			this.name = name;
		}

		public int getMetadata() { return ordinal(); }
		/**
		 * Every type gives MapColor.WOOD here; in Minecraft each wood type has its own map colour,
		 * and only oak uses WOOD.
		 */
		public MapColor getMapColor() { return MapColor.WOOD; }
		@Override public String func_176610_l() { return name; }

		public static BlockPlanks.EnumType byMetadata(int meta) {
			return meta >= 0 && meta < values().length ? values()[meta] : OAK;
		}
	}
}
