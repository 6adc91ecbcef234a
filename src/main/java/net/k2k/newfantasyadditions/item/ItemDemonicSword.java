/*
 * Registers a rare sword made from an anonymous ItemSword subclass, with main-hand attribute
 * modifiers, an on-hit routine, a client-side tooltip and repair by the ore name "ingotDemonic".
 * initElements adds a supplier, so the item is built, named, given a registry name and placed in
 * the items tab only when elements.items is consumed. Forge fills the block field by the registry
 * name "new_fantasy_additions:demonic_sword", and registerModels links it to the inventory model.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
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
public class ItemDemonicSword extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Stays null until Forge injects the registered item under this name, which the chain in
	 * initElements provides through setRegistryName("demonic_sword").
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:demonic_sword")
	public static final Item block = null;
	public ItemDemonicSword (ElementsNewFantasyAdditionsMod instance) {
		super(instance, 400);
	}

	@Override
	public void initElements () {
		// The material gives harvest level 4, 2976 uses, efficiency 14, damage 19 and
		// enchantability 28. The chain after the class body names the item, sets its registry path
		// and tab, and returns the Item the supplier hands over.
		elements.items.add(() -> (new ItemSword(EnumHelper.addToolMaterial("DEMONIC_SWORD", 4, 2976, 14f, 19f, 28)) {
			@Override
			public Multimap<String, AttributeModifier> func_111205_h (EntityEquipmentSlot slot) {
				// The modifiers from super are kept, and the two put calls below add to that same
				// multimap.
				Multimap<String, AttributeModifier> multimap = super.func_111205_h(slot);
				if (slot == EntityEquipmentSlot.MAINHAND) {
					// Operation 0 makes both modifiers flat additions: attack damage gets the
					// value of func_150931_i(), and attack speed gets -2.4.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
							new AttributeModifier(field_111210_e, "Weapon modifier", this.func_150931_i(), 0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
							new AttributeModifier(field_185050_h, "Weapon modifier", -2.4, 0));
				}
				return multimap;
			}

			public Set<String> getToolClasses (ItemStack stack) {
				// The returned key set holds only "sword"; the level 4 stored as its value is
				// dropped.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 4); // Set level
				return ret.keySet();
			}

			@Override
			public EnumRarity func_77613_e (ItemStack stack) {
				return EnumRarity.RARE;
			}

			@Override
			public boolean func_77644_a (ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				// Each hit always applies func_70015_d(8); the effect below adds a 120-tick
				// duration at amplifier 2 when nextFloat(), which lies in [0, 1), is at most 0.4.
				target.func_70015_d(8);
				if (field_77697_d.nextFloat() <= 0.4f) { // 40% with rand
					target.func_70690_d(new PotionEffect(MobEffects.field_82731_v, 120, 2));
				}
				// Returning super's result keeps ItemSword's own hit handling, which runs after
				// the effects.
				return super.func_77644_a(stack, target, attacker);
			}

			@SideOnly(Side.CLIENT)
			@Override
			public void func_77624_a (ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
				// Super's lines come first, then a weapon_properties header, then one full or
				// short pair chosen by GuiScreen.func_146272_n(). The method is client-only
				// because GuiScreen belongs to the client.
				super.func_77624_a(stack, worldIn, list, flagIn);
				boolean isShift = GuiScreen.func_146272_n();
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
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
					// An empty stack is refused before the ore dictionary is queried.
					return false;
				}

				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int id : oreIDs) {
					// Each of the stack's ore IDs is turned into a name; the first "ingotDemonic"
					// match allows the repair, otherwise ItemSword's rule decides.
					String oreName = OreDictionary.getOreName(id);
					if ("ingotDemonic".equals(oreName)) {
						return true;
					}
				}
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("demonic_sword").setRegistryName("demonic_sword")).func_77637_a(TabNewFantasyItems.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels (ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:demonic_sword", "inventory"));
	}
}
