/*
 * Registers a katana. A supplier adds ItemCustom, which fixes material and tab in its constructor,
 * to the shared items list. The ObjectHolder field later receives the registered instance, and the
 * client-only registerModels binds it to its inventory model. Unlike the halberd, the on-hit hook
 * applies no damage itself and instead returns a float to ItemBaseKatana. The tooltip and
 * "ingotPhoenix" ore-dictionary check follow the same pattern.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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
public class ItemPhoenixKatana extends ElementsNewFantasyAdditionsMod.ModElement {

	/**
	 * Injected by Forge after registration; null until then.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:phoenix_katana")
	public static final Item block = null;

	public ItemPhoenixKatana(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 582);
	}

	@Override
	public void initElements() {
		// Construction is deferred until the supplier is called.
		this.elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:phoenix_katana", "inventory"));
	}

	public static class ItemCustom extends ItemBaseKatana {

		public ItemCustom() {
			// Material: harvest level 4, 2480 uses, efficiency 14, damage 19, enchantability 28;
			// the 19f passed on repeats that damage.
			super(EnumHelper.addToolMaterial("PHOENIX_KATANA", 4, 2480, 14f, 19f, 28), "phoenix_katana", 19f, -2.0f);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public EnumRarity func_77613_e(ItemStack stack) {
			return EnumRarity.UNCOMMON;
		}

		/**
		 * When func_70045_F() is false, calls func_70015_d(10) and returns 0. Otherwise it only
		 * returns 4. The number goes back to the ItemBaseKatana caller.
		 */
		protected float onKatanaHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
			if(!target.func_70045_F()) {
				target.func_70015_d(10);
				return 0f;
			} else return 4f;
		}

		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
			// Shift selects the _full keys, otherwise the _short keys, in the same three-line
			// order.
			if(isShift) {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_full"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_full"));
			} else {
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fire_touch_short"));
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.last_breath_short"));
			}
		}

		@Override
		public boolean func_82789_a(ItemStack itemstack1, ItemStack itemstack2) {
			// An empty second stack answers false before the ore dictionary is consulted.
			if(itemstack2.func_190926_b())
				return false;

			// A single "ingotPhoenix" name among the stack's ore IDs is enough for true; otherwise
			// the base class decides.
			for(int id : OreDictionary.getOreIDs(itemstack2))
				if("ingotPhoenix".equals(OreDictionary.getOreName(id)))
					return true;

			return super.func_82789_a(itemstack1, itemstack2);
		}

	}
}
