/*
 * Defines the emerald glaive as a mod element: initElements queues a supplier that builds an
 * anonymous sword with its own tool material, main-hand modifiers, a single "sword" tool class and
 * an emerald-based repair rule. registerModels binds the inventory model to the item Forge injects
 * into the block field. The two methods share only that field, so the model binding relies on the
 * item having been registered and injected first.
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
public class ItemEmeraldGlaive extends ElementsNewFantasyAdditionsMod.ModElement
{
	/**
	 * Forge fills this final field with the item registered under this name, and it stays null
	 * until that injection happens.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_glaive")
	public static final Item block = null;

	public ItemEmeraldGlaive(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 411);
	}

	@Override
	public void initElements()
	{
		// The tool material is created inside the supplier, so it is built when the supplier runs,
		// not when initElements is called. The 11.0F argument matches the flat 11 the main-hand
		// modifier below adds.
		elements.items.add(() -> ((Item) new ItemSword(EnumHelper.addToolMaterial("EMERALD_GLAIVE", 4, 1741, 14.0F, 11.0F, 18))
		{
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
			{
				Multimap multimap = HashMultimap.create();

				// Every slot other than MAINHAND gets the empty multimap, so the glaive
				// contributes no modifiers when held in the offhand.
				if (slot == EntityEquipmentSlot.MAINHAND)
				{
					// Operation 0 adds the amount as a flat value, so the field_111264_e attribute
					// gains 11 and the field_188790_f entry below gains -3.0.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) 11, 0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -3.0, 0));
				}

				return multimap;
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
		        // Only the keys matter. The Integer 4 is dropped by keySet, so callers see the
		        // one-element set {"sword"}, rebuilt on every call.
		        HashMap ret = new HashMap();
		        ret.put("sword", Integer.valueOf(4));
		        return (Set) ret.keySet();
		    }

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
			{
		        // A repair stack for which func_190926_b reports true is rejected before any
		        // ore-dictionary lookup.
		        if (repair.func_190926_b())
				{
		            return false;
		        }
		        int[] oreIDs = OreDictionary.getOreIDs(repair);
		        // A stack can carry several ore names, and any one equal to "gemEmerald" is
		        // enough. For example, a stack with two ore IDs returns true as soon as one of
		        // them names "gemEmerald".
		        for(int id : oreIDs)
				{
		            String oreName = OreDictionary.getOreName(id);
		            if("gemEmerald".equals(oreName))
					{
						return true;
					}
				}
		        // With no emerald entry, the inherited rule decides, so repairs the tool material
		        // itself allows still succeed.
		        return super.func_82789_a(toRepair, repair);
		    }
		}.func_77655_b("emerald_glaive").setRegistryName("emerald_glaive")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event)
	{
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:emerald_glaive", "inventory"));
	}
}
