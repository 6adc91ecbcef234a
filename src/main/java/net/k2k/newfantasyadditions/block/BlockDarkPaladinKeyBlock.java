/*
 * Defines an unbreakable stone block that starts a boss fight. Right-clicking it with the dark
 * paladin key spends one key, removes the block, plays the wither spawn sound and spawns the first
 * boss phase in its place. World changes run only on the server. The arm swing and the true result
 * run on both sides, so the client also shows the use. The block drops nothing, and its item
 * tooltip gains an Unbreakable line.
 */
package net.k2k.newfantasyadditions.block;

import java.util.List;
import java.util.Random;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.entity.EntityDarkPaladinFirstPhase;
import net.k2k.newfantasyadditions.item.ItemDarkPaladinKey;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class BlockDarkPaladinKeyBlock extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:dark_paladin_key_block")
	public static final Block block = null;
	public BlockDarkPaladinKeyBlock(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 126);
	}

	@Override
	public void initElements() {
		elements.blocks.add(() -> new BlockCustom().setRegistryName("dark_paladin_key_block"));
		elements.items.add(() -> new ItemBlock(block).setRegistryName(block.getRegistryName()));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(Item.func_150898_a(block), 0, new ModelResourceLocation("new_fantasy_additions:dark_paladin_key_block", "inventory"));
	}
	public static class BlockCustom extends Block {
		public BlockCustom() {
			super(Material.field_151576_e);
			func_149663_c("dark_paladin_key_block");
			func_149672_a(SoundType.field_185851_d);
			setHarvestLevel("pickaxe", 6);
			func_149711_c(1000.0F);
			func_149752_b(1000.0F);
			// Opacity 255 stops all light from passing through the block.
			func_149713_g(255);
			func_149647_a(CreativeTabs.field_78030_b);
			// Makes the block unbreakable, which overrides the 1000 hardness set above, so mining
			// never finishes. Using the key is the way the block gets removed.
			func_149722_s();
		}

		@Override
		public int func_149745_a(Random random) {
			// Zero drops, so no destroy path leaves an item behind.
			return 0;
		}

		@Override
		public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX,
				float hitY, float hitZ) {
			// Held stack for whichever hand was used. If it is empty, the first test fails and the
			// method returns false.
			ItemStack heldItem = player.func_184586_b(hand);
			// Using the key consumes it and summons the boss in place of this block
			if (!heldItem.func_190926_b() && heldItem.func_77973_b() == ItemDarkPaladinKey.block) {
				// The client skips this block so that the key is spent and the boss spawned only
				// once, by the server.
				if (!world.field_72995_K) {
					heldItem.func_190918_g(1);
					// The false argument removes the block without drops, which matches the zero
					// drop count above.
					world.func_175655_b(pos, false);
					// The sound is looked up by name in the sound registry. Passing a null player
					// means it is sent to every nearby player, including the one who clicked.
					world.func_184133_a(null, pos, SoundEvent.field_187505_a
							.func_82594_a(new ResourceLocation("entity.wither.spawn")), SoundCategory.NEUTRAL, 1.0F, 1.0F);
					EntityDarkPaladinFirstPhase.EntityCustom boss = new EntityDarkPaladinFirstPhase.EntityCustom(world);
					// Centred on the column and one block up. For example, pos (10,64,-3) places
					// the boss at (10.5,65,-2.5), with a random yaw from 0 to 360 and zero pitch.
					boss.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5, world.field_73012_v.nextFloat() * 360.0F, 0.0F);
					world.func_72838_d(boss);
				}
				// Runs on both sides, so the swing shows on the client even though only the server
				// changes the world.
				player.func_184609_a(hand);
				return true;
			}
			// Any other item leaves the click unhandled, so normal item use can proceed.
			return false;
		}

		@Override
		public void func_190948_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			super.func_190948_a(itemstack, world, list, flag);
			// Appended after whatever lines the default implementation adds.
			list.add("Unbreakable");
		}
	}
}
