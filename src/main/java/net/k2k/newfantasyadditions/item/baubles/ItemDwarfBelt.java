/*
 * Defines a belt-slot bauble that checks the wearer's block position each worn tick and either
 * applies or strips a fixed mob effect depending on a world query at that spot. The check runs
 * only when the wearer's world flag is false, so one side alone decides the effect. Registration
 * follows the same path as the other items here: initElements queues a factory, the ObjectHolder
 * fills block, and registerModels binds it to the dwarf_belt inventory model. Unequipping removes
 * the effect whether or not the belt granted it.
 */
package net.k2k.newfantasyadditions.item.baubles;

import baubles.api.BaubleType;
import baubles.api.IBauble;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemDwarfBelt extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Stays null until the item is registered under this name, so registerModels must run after
	 * registration.
	 */
	@GameRegistry.ObjectHolder ("new_fantasy_additions:dwarf_belt")
	public static final Item block = null;

	public ItemDwarfBelt(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 404);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly (Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// The model path must match the registry name set in the constructor below.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:dwarf_belt", "inventory"));
	}

	public static class ItemCustom extends Item implements IBauble {

		public ItemCustom() {
			func_77656_e(0);
			field_77777_bU = 1;
			func_77655_b("dwarf_belt");
			setRegistryName("dwarf_belt");
			func_77637_a(TabNewFantasyItems.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.UNCOMMON;
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			// The tooltip adds one translated line from the key shown; the stack, world and flag
			// are not used.
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.anubis_helmet_info_short"));
		}

		@Override
		public BaubleType getBaubleType(ItemStack itemstack) {
			return BaubleType.BELT;
		}

		@Override
		public void onWornTick(ItemStack itemstack, EntityLivingBase entity) {
			// Without this gate the effect logic would also run wherever the flag is true, so it
			// is kept to one side.
			if (!entity.field_70170_p.field_72995_K) {
				// The double coordinates become a block position at the wearer's feet; BlockPos
				// floors them, so x = -0.5 lands in block -1 and x = 2.9 in block 2.
				BlockPos pos = new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v);
				// The result is the negation of the world query on pos and is recomputed each
				// tick, so it changes as soon as the wearer moves.
				boolean isUnderground = !entity.field_70170_p.func_175678_i(pos);
				if (isUnderground) {
					// Duration 300, amplifier 0, refreshed every tick, so while the condition
					// holds the effect never runs out.
					entity.func_70690_d(new PotionEffect(MobEffects.field_76439_r, 300, 0, false, false));
				} else {
					// Removal happens on the first tick the condition fails, and it also takes
					// away the same effect type gained from any other source.
					entity.func_184589_d(MobEffects.field_76439_r);
				}
			}
		}

		@Override
		public void onUnequipped(ItemStack itemstack, EntityLivingBase entity) {
			// Guarded by a check that the wearer has the effect, so unequipping without it active
			// is a no-op.
			if (entity.func_70644_a(MobEffects.field_76439_r)) {
				entity.func_184589_d(MobEffects.field_76439_r);
			}
		}
	}

}
