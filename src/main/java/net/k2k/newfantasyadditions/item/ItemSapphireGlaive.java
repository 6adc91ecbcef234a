/*
 * Builds a sapphire sword-type item for the mod's element list and binds its inventory model on
 * the client. initElements queues a supplier for an anonymous ItemSword subclass that carries its
 * own attribute modifiers, a single tool class and a sapphire repair rule. Once the item is
 * registered, Forge fills the static holder, and registerModels reads that holder.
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
public class ItemSapphireGlaive extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge injects this after an item named new_fantasy_additions:sapphire_glaive is registered.
	 * Until then it is null, so registerModels depends on registration having already run.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:sapphire_glaive")
	public static final Item block = null;
	public ItemSapphireGlaive(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 630);
	}

	@Override
	public void initElements() {
		// The item is only built when the supplier runs, and each run adds a new tool material
		// constant with harvest level 3, 1600 uses, efficiency 9, damage 12 and enchantability 16.
		elements.items.add(() -> (new ItemSword(EnumHelper.addToolMaterial("SAPPHIRE_GLAIVE", 3, 1600, 9f, 12f, 16)) {
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot) {
				// The map is built fresh on every call without calling super, so only the entries
				// below apply, and any slot other than the main hand gets an empty map.
				Multimap<String, AttributeModifier> multimap = HashMultimap.create();
				if (slot == EntityEquipmentSlot.MAINHAND) {
					// Operation 0 adds the amount to the attribute's base value: +12 here and -3
					// on the next attribute.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
							new AttributeModifier(field_111210_e, "Weapon modifier", 12d, 0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
							new AttributeModifier(field_185050_h, "Weapon modifier", -3d, 0));
				}
				return multimap;
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the key set leaves this method, so the level 3 stored here never reaches
				// callers.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 3);
				return ret.keySet();
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if (repair.func_190926_b()) {
					return false;
				} else {
					int[] ids = OreDictionary.getOreIDs(repair);

					// The first ore name equal to gemSapphire accepts the stack; when no name
					// matches, or the stack has no ore ids, the material's own repair rule
					// decides.
					for (int i : ids) {
						String name = OreDictionary.getOreName(i);
						if ("gemSapphire".equals(name)) {
							return true;
						}
					}

					return super.func_82789_a(toRepair, repair);
				}
			}
		}.func_77655_b("sapphire_glaive").setRegistryName("sapphire_glaive")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:sapphire_glaive", "inventory"));
	}

}
