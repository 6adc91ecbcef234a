/*
 * Builds a rare spear item on ItemBaseSpear with its own tool material, a fixed on-hit routine,
 * Shift-dependent tooltip lines and repair by any ore-dictionary "ingotDemonic" entry.
 * initElements queues a supplier into elements.items, so the anonymous item is created only when
 * that list is consumed. Forge then fills the block holder by the registry name
 * "new_fantasy_additions:demonic_spear", and registerModels binds that item's metadata 0 to its
 * inventory model.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.MobEffects;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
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
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemDemonicSpear extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Declared null here; Forge's object holder injection sets it once an item with this exact
	 * registry name exists, and registerModels reads it for the model binding.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:demonic_spear")
	public static final Item block = null;
	public ItemDemonicSpear (ElementsNewFantasyAdditionsMod instance) {
		super(instance, 399);
	}

	@Override
	public void initElements () {
		// The material arguments are name, harvest level 4, 2976 uses, efficiency 14, damage 22
		// and enchantability 28. The 22f damage is passed again to ItemBaseSpear together with
		// -2.6f, and "demonic_spear" must match the ObjectHolder path above.
		elements.items.add(() -> new ItemBaseSpear(EnumHelper.addToolMaterial("DEMONIC_SPEAR", 4, 2976, 14f, 22f, 28), "demonic_spear", 22f, -2.6f) {
			public Set<String> getToolClasses (ItemStack stack) {
				// Only the key set leaves this method, so callers get the single class "sword" and
				// the 4 stored as its value is not part of the result.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 4); // Set level
				return ret.keySet();
			}

			@Override
			public EnumRarity func_77613_e (ItemStack stack) {
				return EnumRarity.RARE;
			}

			@Override
			protected void onSpearHit (ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				// Runs on each spear hit: func_70015_d(8) is always applied, then the effect
				// follows only on a successful roll.
				target.func_70015_d(8);
				if (Math.random() <= 0.4) { // 40% with rand
					// The duration is 120 ticks (6 seconds at 20 ticks per second), and amplifier
					// 2 shows as level III.
					target.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 120, 2));
				}
			}

			@Override
			protected void addExtraNotes (ItemStack stack, World world, List<String> list, boolean isShift) {
				// Both branches add the same two tooltip keys, in their full form when isShift is
				// true and their short form otherwise.
				if (isShift) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_touch_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.demonic_touch_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
				}
			}

			@Override
			public boolean func_82789_a (ItemStack toRepair, ItemStack repair) {
				// override the repair method of the tool if the repair is demonic ingot works too
				if (repair.func_190926_b()) {
					// An empty repair stack is refused before any ore dictionary lookup takes
					// place.
					return false;
				}

				int[] oreIDs = OreDictionary.getOreIDs(repair);
				// One stack can carry several ore IDs, and a match on any one of them allows the
				// repair.
				for (int id : oreIDs) {
					if ("ingotDemonic".equals(OreDictionary.getOreName(id))) {
						return true;
					}
				}
				// Without an ingotDemonic match, the decision falls back to ItemBaseSpear's own
				// repair rule.
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels (ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:demonic_spear", "inventory"));
	}
}
