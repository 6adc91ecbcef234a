/*
 * Registers a hammer whose behaviour lives entirely in an anonymous ItemBaseHammer subclass, built
 * by the supplier handed to the shared items list. The ObjectHolder field later receives the
 * registered item, and the client-only registerModels binds it to its inventory model. Besides
 * rarity, tooltip and the "ingotPhoenix" ore-dictionary check, the subclass reports a single tool
 * class. It also overrides func_179218_a so that a block the player can harvest, and which has a
 * FurnaceRecipes result, is replaced by that result dropped in the world.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemPhoenixHammer extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Filled by Forge's ObjectHolder injection after registration and null before it.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:phoenix_hammer")
	public static final Item block = null;

	public ItemPhoenixHammer(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 580);
	}

	@Override
	public void initElements() {
		// Material: harvest level 4, 2480 uses, efficiency 14, damage 22, enchantability 28. The
		// lambda supplies whatever the trailing func_77637_a call on the anonymous instance
		// returns.
		this.elements.items.add(() -> new ItemBaseHammer(EnumHelper.addToolMaterial("PHOENIX_HAMMER", 4, 2480, 14f, 22f, 28), "phoenix_hammer", 22f, -3.2f) {

			@Override
			public EnumRarity func_77613_e(ItemStack stack) {
				return EnumRarity.UNCOMMON;
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the key set is returned, so callers see just "pickaxe"; the 4 stored beside
				// it cannot be reached through that set.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("pickaxe", 4);
				return ret.keySet();
			}

			protected void onHammerHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				// When func_70045_F() is false the target gets func_70015_d(10). Otherwise
				// field_70172_ad is zeroed before an extra func_70097_a of 4f.
				if(!target.func_70045_F())
					target.func_70015_d(10);
				else {
					target.field_70172_ad = 0;
					target.func_70097_a(DamageSource.field_76376_m, 4f);
				}
			}

			@Override
			public boolean func_179218_a(ItemStack stack, World worldIn, IBlockState state, BlockPos pos, EntityLivingBase entityLiving) {
				// The smelting path runs only when worldIn.field_72995_K is false and the entity
				// is a player. Every other case, including a failed canHarvestBlock check or no
				// furnace result, falls through to super.
				if(!worldIn.field_72995_K) {
					if(entityLiving instanceof EntityPlayer) {
						EntityPlayer player = (EntityPlayer) entityLiving;
						if(state.func_177230_c().canHarvestBlock(worldIn, pos, player)) {
							// The lookup stack is one of the block with metadata from
							// func_176201_c(state), so different variants of one block can map to
							// different furnace results.
							ItemStack blockDrop = new ItemStack(state.func_177230_c(), 1, state.func_177230_c().func_176201_c(state));
							ItemStack smelted = FurnaceRecipes.func_77602_a().func_151395_a(blockDrop);
							if(!smelted.func_190926_b()) {
								// The block is removed with false as the second argument, and the
								// result is spawned at the block's centre; a block at (10, 64, -3)
								// drops at (10.5, 64.5, -2.5).
								worldIn.func_175655_b(pos, false);
								worldIn.func_72838_d(new EntityItem(worldIn, pos.func_177958_n() + 0.5d, pos.func_177956_o() + 0.5d, pos.func_177952_p() + 0.5d, smelted.func_77946_l()));
								// One point is charged to the stack and true is returned, so super
								// never runs on this path.
								stack.func_77972_a(1, player);
								return true;
							}
						}
					}
				}
				return super.func_179218_a(stack, worldIn, state, pos, entityLiving);
			}

			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
				// Same shift/short split as the other phoenix weapons, with the autosmelt key
				// inserted third in both branches.
				if(isShift) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.autosmelt_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.autosmelt_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_short"));
				}
			}

			@Override
			public boolean func_82789_a(ItemStack itemstack1, ItemStack itemstack2) {
				// The second stack's ore IDs are read with no func_190926_b() check first. A match
				// on "ingotPhoenix" returns true; otherwise super decides.
				for(int id : OreDictionary.getOreIDs(itemstack2))
					if("ingotPhoenix".equals(OreDictionary.getOreName(id)))
						return true;
				return super.func_82789_a(itemstack1, itemstack2);
			}

		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Binds metadata 0 of the injected item to the inventory variant of the same registry
		// name.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:phoenix_hammer", "inventory"));
	}

}
