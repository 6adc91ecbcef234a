/*
 * Registers a peach slab as two blocks, a single slab and a double slab, plus one ItemSlab that
 * links them. Both blocks share BlockCustom; the nested Double only flips func_176552_j to true.
 * The state container, metadata mapping, default state and side rendering each branch on that
 * answer. The single slab stores its half (bottom or top) in metadata, while the double slab has
 * only the one-value VARIANT property and always maps to meta 0.
 */
package net.k2k.newfantasyadditions.block;

import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockSlab;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemSlab;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockPeachSlab extends ElementsNewFantasyAdditionsMod.ModElement {

	@GameRegistry.ObjectHolder("new_fantasy_additions:peach_slab")
	public static final Block block = null;
	/**
	 * Holder for the double slab, filled by Forge after registration; the ItemSlab below needs it
	 * non-null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:peach_slab_double")
	public static final Block block_slab_double = null;

	public BlockPeachSlab(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 235);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("peach_slab"));
		elements.blocks.add(() -> new BlockCustom.Double().setRegistryName("peach_slab_double"));
		// The casts and the lambda read both holder fields at call time, so both blocks must
		// already be registered; the item takes the single slab's registry name.
		elements.items.add(() -> new ItemSlab(block, (BlockSlab) block, (BlockSlab) block_slab_double)
				.setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:peach_slab", "inventory"));

	}

	public static class BlockCustom extends BlockSlab {

		public BlockCustom() {
			super(Material.field_151575_d);
			this.func_149663_c("peach_slab");
			this.func_149672_a(SoundType.field_185848_a);
			this.setHarvestLevel("axe", 0);
			this.func_149711_c(2f); // Hardness
			this.func_149752_b(3f); // Resistance
			this.func_149713_g(255); // Light opacity
            this.func_149647_a(CreativeTabs.field_78030_b);
			// Starts from the container's base state with VARIANT set to its only value; the half
			// is added only for the single slab, whose container is the only one that has that
			// property.
			IBlockState state = field_176227_L.func_177621_b().func_177226_a(VARIANT, Variant.DEFAULT);
			// func_176552_j runs inside the constructor; the Double override still answers here
			// because it returns a constant and reads no field.
			if (!func_176552_j())
				state = state.func_177226_a(BlockSlab.field_176554_a, BlockSlab.EnumBlockHalf.BOTTOM);
            this.func_180632_j(state);
			// True for the single slab and false for the double.
			this.field_149783_u = !func_176552_j();
		}

		// Variant System Boilerplate
		public static final PropertyEnum<Variant> VARIANT = PropertyEnum.func_177709_a("variant", Variant.class);

		public enum Variant implements IStringSerializable {
			DEFAULT;
			public String func_176610_l() {
				return "default";
			}
		}

		@Override
		public Item func_180660_a(IBlockState state, Random rand, int fortune) {
			// Both the single and the double slab return the single slab's item, read from the
			// holder field.
			return Item.func_150898_a(BlockPeachSlab.block);
		}

		@Override
		public ItemStack func_185473_a(World worldIn, BlockPos pos, IBlockState state) {
			return new ItemStack(BlockPeachSlab.block);
		}

		@Override
		protected BlockStateContainer func_180661_e() {
			// The double slab's container holds only VARIANT; the single slab's adds the half
			// property, so only the single slab can store a half.
			return this.func_176552_j() ? new BlockStateContainer(this, new IProperty[]{ VARIANT }) : new BlockStateContainer(this, new IProperty[]{ field_176554_a, VARIANT });
		}

		@Override
		public IBlockState func_176203_a(int meta) {
			if (this.func_176552_j()) {
				return this.func_176223_P();
			}
			// meta % 2 indexes EnumBlockHalf.values(), BOTTOM then TOP: meta 0 gives bottom, 1
			// gives top, and 3 also gives top.
			return this.func_176223_P().func_177226_a(field_176554_a, BlockSlab.EnumBlockHalf.values()[meta % 2]);
		}

		@Override
		public int func_176201_c(IBlockState state) {
			if (this.func_176552_j()) {
				return 0;
			}
			// The ordinal reverses the mapping above: BOTTOM gives 0 and TOP gives 1.
			return ((BlockSlab.EnumBlockHalf) state.func_177229_b(field_176554_a)).ordinal();
		}

		@Override
		public String func_150002_b(int meta) {
			// Returns the same name for every meta value, since there is only one variant.
			return super.func_149739_a();
		}

		@Override
		public IProperty<?> func_176551_l() {
			return VARIANT;
		}

		@Override
		public Comparable<?> func_185674_a(ItemStack stack) {
			// Every stack maps to DEFAULT, whatever its metadata.
			return Variant.DEFAULT;
		}

		@Override
		public boolean func_176552_j() {
			return false;
		}

		// Double slabs always block side rendering
		@Override
		public boolean doesSideBlockRendering(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing face) {
			if (this.func_176552_j()) {
				return true;
			}
			// Single slabs defer to BlockSlab's own per-face answer.
			return super.doesSideBlockRendering(state, world, pos, face);
		}

		// Flammability & Fire
		@Override
		public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) {
			// Same value for every face and for both the single and double slab.
			return 20;
		}

		@Override
		public boolean func_149662_c(IBlockState state) {
			return false;
		}

		/**
		 * Only func_176552_j differs, and every branch above keys off its answer.
		 */
		public static class Double extends BlockCustom {

			@Override
			public boolean func_176552_j() {
				return true;
			}
		}
	}
}
