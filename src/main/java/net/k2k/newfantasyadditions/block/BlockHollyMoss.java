/*
 * Registers the holly moss block and its inventory model, and gives the block two behaviours: it
 * supports any plant, and right-clicking it with bone meal sows tall grass on nearby holly moss.
 * The element queues a block supplier and an ItemBlock supplier, and on the client binds that item
 * to its inventory model. Growth runs only on the server; the client just reports the click as
 * handled.
 */
package net.k2k.newfantasyadditions.block;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyAetherAdditions;
import net.minecraft.block.Block;
import net.minecraft.block.BlockTallGrass;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockHollyMoss extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Injected after registration and null before it; the ItemBlock lambda and the growth check
	 * both read it.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:holly_moss")
	public static final Block block = null;

	public BlockHollyMoss(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 179);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("holly_moss"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0,
				new ModelResourceLocation("new_fantasy_additions:holly_moss", "inventory"));
	}

	public static class BlockCustom extends Block {
		public BlockCustom() {
			// Ground material with ground sounds, dug with a shovel at level 0. Hardness and
			// resistance of 0.1 make it very weak, and opacity 255 blocks all light.
			super(Material.field_151578_c);
			this.func_149663_c("holly_moss");
			this.func_149672_a(SoundType.field_185849_b);
			this.setHarvestLevel("shovel", 0);
			this.func_149711_c(0.1F);
			this.func_149752_b(0.1F);
			this.func_149715_a(0.0f);
			this.func_149713_g(255);
			this.func_149647_a(TabNewFantasyAetherAdditions.tab);
		}

		@Override
		public boolean canSustainPlant(IBlockState state, IBlockAccess world, BlockPos pos, EnumFacing direction, IPlantable plantable) {
			// Returns true for every plant and direction without looking at the plant's type.
			return true;
		}

		// Bone meal (dye with meta 15) grows tall grass on random nearby holly moss blocks.
		@Override
		public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
			if (player.func_184586_b(hand).func_77973_b() == Items.field_151100_aR
					&& player.func_184586_b(hand).func_77960_j() == 15) {
				// The world changes only on the server, but both sides return true so the click
				// counts as handled.
				if (!world.field_72995_K) {
					int radius = 4;
					// Sixteen random tries. Each offset is nextInt(4) - nextInt(4), giving -3 to 3
					// on x and z (e.g. 3 - 1 = 2) with y unchanged. Tries may repeat a cell or
					// land on the clicked block itself.
					for (int i = 0; i < 16; i++) {
						BlockPos target = pos.func_177982_a(
								world.field_73012_v.nextInt(radius) - world.field_73012_v.nextInt(radius),
								0,
								world.field_73012_v.nextInt(radius) - world.field_73012_v.nextInt(radius)
						);
						BlockPos above = target.func_177984_a();
						// Grass goes only on holly moss with air above; any other target is
						// skipped, so a miss changes nothing.
						if (world.func_180495_p(target).func_177230_c() == BlockHollyMoss.block
								&& world.func_175623_d(above)) {
							IBlockState grassState = Blocks.field_150329_H.func_176223_P()
									.func_177226_a(BlockTallGrass.field_176497_a, BlockTallGrass.EnumType.GRASS);
							// Flag 3 both sends a block update and notifies clients of the change.
							world.func_180501_a(above, grassState, 3);
						}
					}
					// The effect plays once per use, even when none of the tries placed grass.
					world.func_175718_b(2005, pos, 0);
					// Non-creative players lose one bone meal per use, whether or not any grass
					// grew.
					if (!player.field_71075_bZ.field_75098_d) {
						player.func_184586_b(hand).func_190918_g(1);
					}
				}
				return true;
			}
			// Any other held item leaves the click unhandled.
			return false;
		}
	}
}
