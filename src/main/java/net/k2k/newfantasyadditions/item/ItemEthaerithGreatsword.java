/*
 * Registers the ethaerith greatsword, an uncommon-rarity sword in the mod's items tab, on a tool
 * material with harvest level 3, 1600 uses and efficiency 8. The sword replaces the standard
 * attribute map with its own, giving a flat 15.5 attack damage bonus and a −2.6 attack speed bonus
 * in the main hand. It can be repaired with any stack whose ore-dictionary names include
 * "ingotGold". The item is configured by chained setters on the anonymous class inside the queued
 * factory. Forge then fills the static holder, which the client model hook uses to bind the
 * inventory model.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.EnumRarity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemEthaerithGreatsword extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:ethaerith_greatsword")
	public static final Item block = null;

	public ItemEthaerithGreatsword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 464);
	}

	@Override
	public void initElements() {
		// The ruby greatsword's numbers with the ethaerith armour's enchantability 25; repaired,
		// like that armour, with ingotGold.
		elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("ETHAERITH_GREATSWORD", 3, 1600, 8f, 15.5f, 25)) {
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
				// A fresh map, filled in the main hand only; 15.5 is the material's damage.
				Multimap<String, AttributeModifier> multimap = HashMultimap.create();
				if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
					// Operation 0 adds the amount to the base value: the player's base attack
					// damage of 1 plus 15.5 gives 16.5.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", 15.5, 0));
					// With the player's base attack speed of 4.0, this gives 4.0 − 2.6 = 1.4
					// attacks per second.
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.6, 0));
				}
				return multimap;
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// The result is the one-element set {"sword"} for every stack.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 3);
				return ret.keySet();
			}

			@Override
			public EnumRarity func_77613_e(ItemStack stack) {
				return EnumRarity.UNCOMMON;
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// An empty stack never repairs; any ingotGold stack does; super decides the rest.
				if (repair.func_190926_b()) return false;
				// Forge's getOreIDs throws on an empty stack, so the empty check above must come
				// before this loop. Any one ore name that matches is enough to allow the repair.
				for (int id : OreDictionary.getOreIDs(repair))
					if ("ingotGold".equals(OreDictionary.getOreName(id))) return true;
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("ethaerith_greatsword").setRegistryName("ethaerith_greatsword").func_77637_a(TabNewFantasyItems.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:ethaerith_greatsword", "inventory"));
	}
}
