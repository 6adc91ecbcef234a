/*
 * Defines a mossy stone block and its ItemBlock, registered and modelled like the other elements.
 * The block lets any plant type but crops grow on it. On a neighbour update it turns into the
 * default state of Blocks.field_150348_b if func_185914_p is true for the state above. Used with
 * one specific item, it scatters cave grass and azalea flowers on nearby mossy stone.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockMossyStone extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mossy_stone")
	public static final Block block = null;

	public BlockMossyStone(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 213);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("mossy_stone"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:mossy_stone", "inventory"));
	}
	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151576_e);
			func_149663_c("mossy_stone");
			func_149672_a(SoundType.field_185851_d);
			setHarvestLevel("pickaxe", 0);
			func_149711_c(1.5f);
			func_149752_b(6F);
			func_149713_g(255);
			func_149647_a(CreativeTabs.field_78030_b);
		}

		@Override
		public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
			EnumPlantType type = plantable.getPlantType(world, pos);

			// Only crop plants are refused. Every other type is accepted.
			if (type == EnumPlantType.Crop)
				return false;

			return true;
		}

		@Override
		public void func_189540_a(IBlockState state, World world, BlockPos pos,
				  Block blockIn, BlockPos fromPos) {
			BlockPos above = pos.func_177984_a();
			IBlockState stateAbove = world.func_180495_p(above);

			// Checked on every neighbour update, from any side, so the swap happens at the first
			// update while the condition holds.
			if (stateAbove.func_185914_p()) {
				world.func_180501_a(pos, Blocks.field_150348_b.func_176223_P(), 3);
			}

			super.func_189540_a(state, world, pos, blockIn, fromPos);
		}

		public boolean func_180639_a(World world, BlockPos pos, IBlockState state,
									 EntityPlayer player, EnumHand hand, EnumFacing facing,
									 float hitX, float hitY, float hitZ) {
			ItemStack itemstack = player.func_184586_b(hand);
			// Only a non-empty stack of Items.field_151100_aR whose func_77960_j value is 15
			// triggers the effect. Anything else returns false.
			if (!itemstack.func_190926_b() && itemstack.func_77973_b() == Items.field_151100_aR && itemstack.func_77960_j() == 15) {
				// Placement, the func_175718_b call and the stack change happen only where
				// world.field_72995_K is false. Elsewhere the method just returns true.
				if (!world.field_72995_K) {
					int radius = 3;
					int attempts = 15;
					for (int i = 0; i < attempts; i++) {
						// Each attempt picks x and z offsets of nextInt(7) - 3, that is -3 to 3,
						// at pos's own height. The same column can come up more than once.
						BlockPos target = pos.func_177982_a(
								world.field_73012_v.nextInt(radius * 2 + 1) - radius,
								0,
								world.field_73012_v.nextInt(radius * 2 + 1) - radius
						);
						// Buscar hasta 3 bloques hacia arriba
						for (int j = 0; j < 3; j++) {
							BlockPos checkPos = target.func_177981_b(j);
							BlockPos basePos = checkPos.func_177977_b();
							// Needs this mossy stone block directly below and func_175623_d true
							// at the spot. With j from 0 to 2, a plant can sit from pos's level up
							// to two blocks above.
							if (world.func_180495_p(basePos).func_177230_c() == BlockMossyStone.block && world.func_175623_d(checkPos)) {
								IBlockState stateToPlace;
								// One draw in ten picks the azalea flower; the rest give cave
								// grass.
								if (world.field_73012_v.nextInt(10) == 0) {
									stateToPlace = BlockAzaleaFlower.block.func_176223_P();
								} else {
									stateToPlace = BlockCaveGrass.block.func_176223_P();
								}
								if (stateToPlace.func_177230_c().func_176196_c(world, checkPos)) {
									world.func_180501_a(checkPos, stateToPlace, 3);
								}
								// Stops at the first matching height even when func_176196_c
								// refused the spot, so each attempt places at most one plant.
								break;
							}
						}
					}
					world.func_175718_b(2005, pos, 0);
					// The stack shrinks by one only when field_75098_d of the player's
					// field_71075_bZ is false.
					if (!player.field_71075_bZ.field_75098_d) {
						itemstack.func_190918_g(1);
					}
				}
				return true;
			}
			return false;
		}
	}
}
