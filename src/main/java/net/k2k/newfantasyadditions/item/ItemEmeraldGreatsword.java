/*
 * Registers the emerald greatsword, which is built the same way as the glaive but with a 15.0F
 * material damage and a -2.6 second modifier. initElements adds a supplier for an anonymous sword
 * that supplies main-hand modifiers, a "sword" tool class and repair by any "gemEmerald"
 * ore-dictionary stack. registerModels later attaches the inventory model to the item Forge has
 * injected into the block field.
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
public class ItemEmeraldGreatsword extends ElementsNewFantasyAdditionsMod.ModElement
{
	/**
	 * Forge injects the item registered as "new_fantasy_additions:emerald_greatsword" here, and
	 * until then the field reads null.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:emerald_greatsword")
	public static final Item block = null;

	public ItemEmeraldGreatsword(ElementsNewFantasyAdditionsMod instance)
	{
		super(instance, 412);
	}

	@Override
	public void initElements()
	{
		// The supplier creates both the material and the item when it is invoked. The 15.0F
		// material damage lines up with the flat 15 modifier set for MAINHAND.
		elements.items.add(() -> ((Item) new ItemSword(EnumHelper.addToolMaterial("EMERALD_GREATSWORD", 4, 1741, 14.0F, 15.0F, 18))
		{
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)
			{
				Multimap multimap = HashMultimap.create();

				// Off-hand and armour slots return an empty multimap, so the bonuses apply only
				// while the greatsword is in the main hand.
				if (slot == EntityEquipmentSlot.MAINHAND)
				{
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(), new AttributeModifier(field_111210_e, "Weapon modifier", (double) 15, 0));
					// The -2.6 amount is less negative than the glaive's -3.0, which is the only
					// modifier value besides damage where the two weapons differ.
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(), new AttributeModifier(field_185050_h, "Weapon modifier", -2.6, 0));
				}

				return multimap;
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
		        // A new map is built per call, and only its key set {"sword"} is returned. The
		        // level 4 stored as the value never reaches the caller.
		        HashMap ret = new HashMap();
		        ret.put("sword", Integer.valueOf(4));
		        return (Set) ret.keySet();
		    }

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair)
			{
		        // Rejecting this case first keeps the ore-dictionary loop from running on a stack
		        // that func_190926_b flags.
		        if (repair.func_190926_b()) return false;
		        int[] oreIDs = OreDictionary.getOreIDs(repair);
		        // The loop returns true on the first ore name equal to "gemEmerald", and otherwise
		        // it falls through to the superclass check.
		        for(int id : oreIDs)
				{
		            String oreName = OreDictionary.getOreName(id);
		            if("gemEmerald".equals(oreName))
					{
						return true;
					}
				}
		        // Falling back keeps whatever repair items ItemSword already accepts for this
		        // material.
		        return super.func_82789_a(toRepair, repair);
		    }
		}.func_77655_b("emerald_greatsword").setRegistryName("emerald_greatsword")).func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event)
	{
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:emerald_greatsword", "inventory"));
	}
}
