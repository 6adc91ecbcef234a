/*
 * Adds a greatsword as an anonymous ItemSword that replaces its main-hand attribute modifiers with
 * fixed values. Each hit applies a potion effect to the target, the tooltip switches between a
 * short and a full line, and an item found under da:draugr_ingot can repair it. initElements
 * queues a supplier that creates the material and item and chains the translation, registry name
 * and tab calls. registerModels later binds the ObjectHolder-injected item to its inventory model.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.init.MobEffects;
import net.minecraft.inventory.EntityEquipmentSlot;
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

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemFrostbornGreatsword extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Null until Forge's ObjectHolder injects the registered greatsword, which registerModels
	 * needs.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:frostborn_greatsword")
	public static final Item block = null;
	public ItemFrostbornGreatsword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 479);
	}

	@Override
	public void initElements() {
		// The material is created inside the lambda, so it is made each time the supplier runs,
		// not when initElements runs.
		elements.items.add(() -> (Item) new ItemSword(EnumHelper.addToolMaterial("FROSTBORN_GREATSWORD", 3, 1198, 10.0f, 16.0f, 20)) {

			// super is not consulted, so the returned multimap holds only the two modifiers below,
			// or nothing at all.
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
				Multimap multimap = HashMultimap.create();
				// Any slot except MAINHAND yields an empty multimap, for example the off hand adds
				// no damage or speed change.
				if (slot == EntityEquipmentSlot.MAINHAND) {
					// Operation 0 adds each amount as a flat value: 16.0 on the first attribute
					// and -2.6 on the second, keyed by field_111210_e and field_185050_h from
					// ItemSword.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
							new AttributeModifier(field_111210_e, "Weapon modifier", 16.0, 0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
							new AttributeModifier(field_185050_h, "Weapon modifier", -2.6, 0));
				}
				return multimap;
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// The map exists only for its keys; the result is always the one-element set
				// sword, and the value 3 is not kept.
				HashMap ret = new HashMap<>();
				ret.put("sword", 3);
				return ret.keySet();
			}

			// After super's hit handling, the target receives a 100-tick effect with amplifier 0;
			// true is returned regardless of super's result.
			public boolean func_77644_a(ItemStack itemstack, EntityLivingBase entity, EntityLivingBase attacker) {
				super.func_77644_a(itemstack, entity, attacker);
				entity.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 100, (int) 0));
				return true;
			}

			@SideOnly(Side.CLIENT)
			@Override
			public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn) {
				super.func_77624_a(stack, worldIn, list, flagIn);
				// The func_146272_n result is read each time the tooltip is built. Two lines
				// follow super's output: the header, then the full line when that result is true,
				// otherwise the short line.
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
				// When the da:draugr_ingot lookup returns null, or the repair item differs, the
				// ItemSword check alone decides.
				final Item draugrIngot = Item.func_111206_d("da:draugr_ingot");
				return (draugrIngot != null && repair.func_77973_b() == (draugrIngot)) || super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("frostborn_greatsword").setRegistryName("frostborn_greatsword").func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:frostborn_greatsword", "inventory"));
	}
}
