/*
 * Adds a battle axe that applies a potion effect to every entity it hits and shows a two-state
 * tooltip. initElements queues a supplier that builds the private ItemAxeCustom, then chains
 * func_77655_b and setRegistryName with the item name and func_77637_a with the mod tab.
 * registerModels later binds the injected item to its inventory model. Repair also accepts the
 * item returned for da:draugr_ingot.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.Item;
import net.minecraft.item.ItemAxe;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemFrostbornBattleAxe extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Injected by Forge's ObjectHolder after registration; registerModels depends on it being
	 * non-null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:frostborn_battle_axe")
	public static final Item block = null;
	public ItemFrostbornBattleAxe(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 477);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> (Item) new ItemAxeCustom().func_77655_b("frostborn_battle_axe").setRegistryName("frostborn_battle_axe").func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:frostborn_battle_axe", "inventory"));
	}
	private static class ItemAxeCustom extends ItemAxe {
		protected ItemAxeCustom() {
			super(EnumHelper.addToolMaterial("FROSTBORN_BATTLE_AXE", 3, 1198, 10.0f, 15.0f, 20), 13.5f, -3f);
			// Sets an explicit axe harvest level of 3 on top of whatever the tool material
			// provides.
			this.setHarvestLevel("axe", 3);
		}

		@Override
		public boolean func_77644_a(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase attacker) {
			// super runs first so the normal ItemAxe hit handling still happens; its result is
			// ignored and true is always returned.
			super.func_77644_a(itemstack, entity, attacker);
			// A new 100-tick effect with amplifier 0 is applied to the struck entity on every hit.
			entity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, (int) 0));
			return true;
		}

		@SideOnly(Side.CLIENT)
		public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
			super.func_77624_a(stack, worldIn, list, flagIn);
			// The check is read each time the tooltip is built. After super's lines come a header,
			// then exactly one of the full or short frozen-touch lines, chosen by func_146272_n.
			final boolean isShift = GuiScreen.func_146272_n();
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
			if (isShift) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.frozen_touch_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.frozen_touch_short"));
			}
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// If the da:draugr_ingot lookup returns null, repair depends only on ItemAxe's own
			// check.
			final Item draugrIngot = Item.func_111206_d("da:draugr_ingot");
			return (draugrIngot != null && repair.func_77973_b() == (draugrIngot)) || super.func_82789_a(toRepair, repair);
		}
	}
}
