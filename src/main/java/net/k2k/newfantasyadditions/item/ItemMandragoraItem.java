/*
 * Defines a rare mandragora item that reacts while carried and when used on a block. Each
 * inventory tick for a living holder with this stack in either hand and func_110143_aJ() at 10 or
 * less, it plays the mandragora_scream sound, applies a 600-tick effect and, in forest biomes, a
 * 200-tick effect plus an EntityMandragora spawned by the server, then shrinks the stack. Using it
 * on a Blocks.field_150457_bL block spends one and swaps that block for BlockMandragoraPot's
 * state, turned toward the player and keeping any shared properties. The tooltip adds three fixed
 * lines and one chosen by GuiScreen.func_146272_n().
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;
import java.util.Map;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.block.BlockMandragoraPot;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.k2k.newfantasyadditions.entity.EntityMandragora;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.BiomeDictionary;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemMandragoraItem extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Null until Forge injects the item registered under this id.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:mandragora_item")
	public static final Item block = null;

	public ItemMandragoraItem(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 520);
	}

	@Override
	public void initElements() {
		this.elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mandragora_item", "inventory"));
	}

	public static class ItemCustom extends Item {

		public ItemCustom() {
			super();
			func_77656_e(0);
			field_77777_bU = 1;
			func_77655_b("mandragora_item");
			setRegistryName("mandragora_item");
			func_77637_a(TabNewFantasyItems.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.RARE;
		}

		@Override
		public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean active) {
			// Base behaviour runs first, before any of the checks below.
			super.func_77663_a(itemstack, world, entity, slot, active);

			// Only living holders are affected.
			if (!(entity instanceof EntityLivingBase))
				return;

			EntityLivingBase living = (EntityLivingBase) entity;
			// Both checks compare the ticking stack with the held stacks, so a copy sitting in any
			// other slot returns early.
			boolean isMainHand = living.func_184614_ca().equals(itemstack);
			boolean isOffHand = living.func_184592_cb().equals(itemstack);

			// The comparison is strict, so 10.0 still passes: 10.0 > 10.0 is false, and the
			// effects fire.
			if (!(isMainHand || isOffHand) || living.func_110143_aJ() > 10.0F)
				return;

			// Runs on both sides, and the sound is looked up in the registry by name on every
			// trigger.
			world.func_184148_a(null, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v,
					SoundEvent.field_187505_a.func_82594_a(new ResourceLocation("new_fantasy_additions:mandragora_scream")),
					SoundCategory.NEUTRAL, 1, 1);

			// Amplifier 2 for 600 ticks, applied before the biome check, so it happens anywhere.
			living.func_70690_d(new PotionEffect(MobEffects.field_76424_c,600,2));

			// The entity's doubles are floored to the containing block for the biome lookup.
			BlockPos pos = new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
			Biome biome = world.func_180494_b(pos);
			if (BiomeDictionary.hasType(biome, BiomeDictionary.Type.FOREST)) {
				living.func_70690_d(new PotionEffect(MobEffects.field_76428_l,200,1));
				// Effects apply on both sides, but only the server spawns the entity.
				if (!world.field_72995_K) {
					EntityMandragora.EntityCustom entityToSpawn = new EntityMandragora.EntityCustom(world);
					if (entityToSpawn != null) {
						// Placed at the holder's position with a random yaw from 0 to 360 and
						// pitch 0.
						entityToSpawn.func_70012_b(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, world.field_73012_v.nextFloat() * 360F, 0.0F);
						world.func_72838_d(entityToSpawn);
					}
				}
			}

			// Runs on every trigger, forest or not; a one-item stack becomes empty here.
			itemstack.func_190918_g(1);
		}

		@Override
		public EnumActionResult onItemUseFirst(EntityPlayer player, World world, BlockPos pos, EnumFacing direction, float hitX, float hitY, float hitZ, EnumHand hand) {
			ItemStack itemstack = player.func_184586_b(hand);

			// The client returns PASS, so the block swap and the item cost happen only on the
			// server.
			if (world.field_72995_K) {
				return EnumActionResult.PASS;
			} else {
				IBlockState currentBlock = world.func_180495_p(pos);

				// Both a non-empty stack and an exact block match are required; anything else
				// returns PASS.
				if (!itemstack.func_190926_b() && currentBlock.func_177230_c() == Blocks.field_150457_bL) {
					player.func_184609_a(hand);
					itemstack.func_190918_g(1);

					// Needs BlockMandragoraPot.block to have been injected before this runs.
					IBlockState newBlockState = BlockMandragoraPot.block.func_176223_P();
					EnumFacing facing = player.func_174811_aO();

					// Update facing.
					try {
						// Tests the text of the property list, and any failure in the lookup or
						// the set is swallowed, which keeps the default facing.
						if (newBlockState.func_177227_a().toString().contains("facing"))
							newBlockState = newBlockState.func_177226_a((IProperty) newBlockState.func_177230_c().func_176194_O().func_185920_a("facing"), facing.func_176734_d());
					} catch (Exception ignored) {}

					// Apply possible saved properties.
					for (Map.Entry<IProperty<?>, Comparable<?>> entry : currentBlock.func_177228_b().entrySet()) {
						IProperty property = entry.getKey();
						if (newBlockState.func_177227_a().contains(property)) {
							try {
								newBlockState = newBlockState.func_177226_a(property, (Comparable) entry.getValue());
							} catch (Exception ignored) {}
						}

					}

					// Written with flag 3 once the stack has already been shrunk.
					world.func_180501_a(pos, newBlockState, 3);
					return EnumActionResult.SUCCESS;
				} else {
					return EnumActionResult.PASS;
				}
			}
		}

		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			super.func_77624_a(itemstack, world, list, flag);

			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.mandrake_item_top"));
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.mandrake_item_middle"));
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.mandrake_item_bottom"));

			// Picks the full-drop line or the info line; both keys must match the lang file
			// exactly as spelled.
			if (GuiScreen.func_146272_n()) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.mandrake_item_drop_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.item_sheak_info"));
			}
		}
	}
}
