/*
 * Registers an adamantite greatsword as an anonymous ItemSword subclass that sets its own
 * main-hand modifiers, tool class, rarity and repair material. Its Forge tool material has harvest
 * level 6, 5000 uses, efficiency 14, damage 56 and enchantability 25. initElements gives the mod's
 * item list a supplier. Once the item is registered, Forge injects it into block, and
 * registerModels binds that field to the inventory model on the client, so registration has to run
 * first.
 */
package net.k2k.newfantasyadditions.item;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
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
public class ItemAdamantiteGreatsword extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge's object-holder injection fills this after registration; until then it reads null
	 * despite being final.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:adamantite_greatsword")
	public static final Item block = null;

	public ItemAdamantiteGreatsword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 278);
	}

	@Override
	public void initElements() {
		// The material is added inside the supplier, so each call to the supplier runs
		// EnumHelper.addToolMaterial again and builds a new item.
		elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("ADAMANTITE_GREATSWORD", 6, 5000, 14f, 56f, 25)) {
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot equipmentSlot) {
				Multimap<String, AttributeModifier> multimap = HashMultimap.create();
				// Only the main hand gets modifiers; every other slot receives an empty multimap.
				if (equipmentSlot == EntityEquipmentSlot.MAINHAND) {
					// Operation 0 adds the amount as a flat value: 56 here, matching the
					// material's damage, and -2.6 on the next line.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) 56, 0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", (double) -2.6, 0));
				}
				return multimap;
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the key set leaves this method, so callers see the single class "sword" and
				// never the level 4 stored with it.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 4);
				return ret.keySet();
			}

			// Every stack reports RARE, whatever its contents.
			public EnumRarity func_77613_e(ItemStack itemstack) {
				return EnumRarity.RARE;
			}


			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// When func_190926_b is true for the offered stack, repair is refused before any
				// ore lookup.
				if (repair.func_190926_b())
					return false;

				// Any ore-dictionary name equal to "ingotAdamantite" accepts the repair; if none
				// matches, the superclass decides.
				for (int id : OreDictionary.getOreIDs(repair)) {
					String oreName = OreDictionary.getOreName(id);
					if ("ingotAdamantite".equals(oreName)) {
						return true;
					}
				}
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77655_b("adamantite_greatsword").setRegistryName("adamantite_greatsword").func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:adamantite_greatsword", "inventory"));
	}
}
