/*
 * Defines a log block whose only state property is the BlockLog axis, stored in bits 2 and 3 of
 * metadata. The constructor starts in the Y axis. func_176203_a decodes metadata into a state,
 * func_176201_c encodes a state back into metadata, and func_180661_e declares the single property
 * both depend on. Registration uses the same supplier and object-holder path as the other blocks,
 * and the inventory model is bound to metadata 0.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.BlockLog;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockAeroCedarLog extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:aero_cedar_log")
	public static final BlockLog block = null;
	public BlockAeroCedarLog(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 83);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("aero_cedar_log"));
		// The item supplier reads block, so it depends on the log block having been registered
		// first.
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:aero_cedar_log", "inventory"));
	}
	public static class BlockCustom extends BlockLog {
		public BlockCustom() {
			func_149663_c("aero_cedar_log");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 0);
			func_149711_c(2f);
			func_149752_b(3f);
			func_149647_a(TabNewFantasyAetherAdditions.tab);
			this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BlockLog.field_176299_a, BlockLog.EnumAxis.Y));
		}
		/**
		 * Returns 5 for every face and position.
		 */
		@Override public int getFlammability(IBlockAccess world, BlockPos pos, EnumFacing face) { return 5; }

		@Override
		public IBlockState func_176203_a(int meta) {
			EnumAxis axis;
			// Only 0xC is tested, so the low two bits are ignored. For example, meta 6 masks to 4
			// and gives X, and meta 13 masks to 12 and gives NONE. Every masked value has its own
			// case, so default only shares the Y branch.
			switch (meta & 0xC) {
			case 0:
			default:
				axis = EnumAxis.Y;
				break;
			case 4:
				axis = EnumAxis.X;
				break;
			case 8:
				axis = EnumAxis.Z;
				break;
			case 12:
				axis = EnumAxis.NONE;
			}
			return func_176223_P().func_177226_a(field_176299_a, axis);
		}

		@Override
		public int func_176201_c(IBlockState state) {
			EnumAxis axis = (EnumAxis) state.func_177229_b(field_176299_a);
			// Y leaves i at 0, which matches case 0 when decoding. X gives 4, Z gives 8 and NONE
			// gives 12, so every axis round-trips.
			int i = 0;
			switch (axis) {
			case Y:
			default:
				break;
			case X:
				i |= 0x4;
				break;
			case Z:
				i |= 0x8;
				break;
			case NONE:
				i |= 0xC;
			}
			return i;
		}

		/**
		 * The axis is the only declared property, so the container holds one state per EnumAxis
		 * value.
		 */
		@Override protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, new IProperty[] { field_176299_a }); }
	}
}
