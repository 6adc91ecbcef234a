/*
 * Defines a log block whose state holds a single property, the BlockLog axis, and registers it
 * with its ItemBlock and inventory model. BlockLog's placement sets the axis from the face that
 * was clicked. getStateFromMeta and getMetaFromState then store that axis in bits 4 and 8 of the
 * meta and read it back. The item supplier reads the static block field, so it works only after
 * the object holder is filled.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.BlockLog;
import net.minecraft.block.SoundType;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Gigas cedar log, what gigas cedar bark drops. Stats of the bark (axe level 3, hardness 10,
 * resistance 1000, not flammable); axis from placement as BlockLog gives it, in meta bits 4 and 8.
 */
@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockGigasCedarLog extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:gigas_cedar_log")
	public static final Block block = null;

	public BlockGigasCedarLog(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 166);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("gigas_cedar_log"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:gigas_cedar_log", "inventory"));
	}

	public static class BlockCustom extends BlockLog {
		public BlockCustom() {
			func_149663_c("gigas_cedar_log");
			func_149672_a(SoundType.field_185848_a);
			setHarvestLevel("axe", 3);
			func_149711_c(10F);
			func_149752_b(1000F);
			func_149647_a(CreativeTabs.field_78030_b);
			// Default state is the upright Y axis, which is also what any meta with bits 4 and 8
			// clear decodes to.
			this.func_180632_j(this.field_176227_L.func_177621_b().func_177226_a(BlockLog.field_176299_a, BlockLog.EnumAxis.Y));
		}

		@Override
		public IBlockState func_176203_a(int meta) {
			BlockLog.EnumAxis axis;
			// Only bits 4 and 8 carry the axis, and the low two bits are ignored. For meta 5, 5 &
			// 12 is 4, so the axis is X; meta 13 gives 12, so the axis is NONE.
			switch (meta & 12) {
				case 4:
					axis = BlockLog.EnumAxis.X;
					break;
				case 8:
					axis = BlockLog.EnumAxis.Z;
					break;
				case 12:
					axis = BlockLog.EnumAxis.NONE;
					break;
				default:
					axis = BlockLog.EnumAxis.Y;
			}
			return this.func_176223_P().func_177226_a(BlockLog.field_176299_a, axis);
		}

		@Override
		public int func_176201_c(IBlockState state) {
			// Inverse of the decoding above, so every axis round-trips: X gives 4, and 4 & 12
			// decodes back to X. Y gives 0, and the low bits are always saved as zero.
			switch (state.func_177229_b(BlockLog.field_176299_a)) {
				case X:
					return 4;
				case Z:
					return 8;
				case NONE:
					return 12;
				default:
					return 0;
			}
		}

		@Override
		protected BlockStateContainer func_180661_e() {
			// The axis property must be listed here, or withProperty on it in the constructor and
			// in getStateFromMeta would fail.
			return new BlockStateContainer(this, new IProperty[]{BlockLog.field_176299_a});
		}
	}
}
