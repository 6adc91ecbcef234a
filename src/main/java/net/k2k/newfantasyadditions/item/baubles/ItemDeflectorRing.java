/*
 * Defines a ring-slot bauble that, on each worn tick, reapplies the effect registered under the
 * name ancientspellcraft:projectile_ward to its wearer and removes it again when the ring is taken
 * off. The outer element class queues a factory for the item in initElements. The registry then
 * fills the static block field through the ObjectHolder name, and registerModels binds that
 * instance to its inventory model, so model binding relies on registration having already run. If
 * no effect is registered under that name, the worn and unequip hooks both do nothing.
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
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemDeflectorRing extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * The registry fills this from the matching name once the item is registered; until then it is
	 * null, and anything that reads it earlier gets null.
	 */
	@GameRegistry.ObjectHolder ("new_fantasy_additions:deflector_ring")
	public static final Item block = null;

	public ItemDeflectorRing(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 385);
	}

	@Override
	public void initElements() {
		// A supplier is queued instead of an instance, so the item is only constructed when the
		// element list is consumed.
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly (Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		// Only metadata 0 is mapped, and the model name must match the registry name set in
		// ItemCustom.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:deflector_ring", "inventory"));
	}

	public static class ItemCustom extends Item implements IBauble {

		public ItemCustom() {
			func_77656_e(0);
			field_77777_bU = 1;
			func_77655_b("deflector_ring");
			// This registry name must equal the path in the ObjectHolder annotation above, or
			// block is never filled.
			setRegistryName("deflector_ring");
			func_77637_a(TabNewFantasyItems.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.UNCOMMON;
		}

		@Override
		public void func_77624_a(ItemStack itemstack, World world, List<String> list, ITooltipFlag flag) {
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.deflector_ring_info"));
		}

		@Override
		public BaubleType getBaubleType(ItemStack itemstack) {
			return BaubleType.RING;
		}

		@Override
		public void onWornTick(ItemStack itemstack, EntityLivingBase player) {
			// The lookup by name repeats on every tick; a null result means the effect is not
			// registered, and the ring then grants nothing.
			Potion projectileWard = Potion.func_180142_b("ancientspellcraft:projectile_ward");
			if (projectileWard != null) {
				// Duration 160 and amplifier 0 are refreshed each tick, so the effect lasts while
				// the ring is worn and runs out within 160 ticks once the refresh stops.
				player.func_70690_d(new PotionEffect(projectileWard, 160, 0, false, false));
			}
		}

		@Override
		public void onUnequipped(ItemStack itemstack, EntityLivingBase player) {
			Potion projectileWard = Potion.func_180142_b("ancientspellcraft:projectile_ward");
			// Removal happens only when the effect exists and the wearer has it, so unequipping
			// after it lapsed does nothing; an effect of that type from any other source is
			// removed as well.
			if (projectileWard != null && player.func_70644_a(projectileWard)) {
				player.func_184589_d(projectileWard);
			}
		}

	}

}
