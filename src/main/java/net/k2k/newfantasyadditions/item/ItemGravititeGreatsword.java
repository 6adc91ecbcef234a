/*
 * Registers a greatsword built as an anonymous ItemSword subclass and binds its inventory model on
 * the client. initElements queues a supplier that, when called, builds the item along with its
 * tool material, translation key, registry name and creative tab. Forge later injects the
 * registered instance into block by its id, and registerModels reads block, so it depends on that
 * injection having run first. On a hit the target is pushed up on the server side and, if it is a
 * player, sent its new velocity. Repair accepts any stack carrying the gravitite ingot ore name.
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
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.network.play.server.SPacketEntityVelocity;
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
public class ItemGravititeGreatsword extends ElementsNewFantasyAdditionsMod.ModElement	{
	
	/**
	 * Stays null until Forge fills it with the item registered as
	 * new_fantasy_additions:gravitite_greatsword.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_greatsword")
	public static final Item block = null;
	
	public ItemGravititeGreatsword(ElementsNewFantasyAdditionsMod instance)	{
		super(instance, 492);
	}
	
	@Override
	public void initElements()	{
		// The material is made inside the supplier, so addToolMaterial runs on every supplier
		// call. By Forge's argument order it has harvest level 3, 1561 uses, efficiency 8, damage
		// 13 and enchantability 10.
		elements.items.add(() -> (new ItemSword(EnumHelper.addToolMaterial(
				"GRAVITITE_GREATSWORD", 3, 1561, 8f, 13f, 10)) {
			
			@Override
			public Multimap<String, AttributeModifier> func_111205_h(EntityEquipmentSlot slot)	{
				Multimap multimap = HashMultimap.create();
				// Only the main hand gets modifiers. Every other slot returns an empty multimap,
				// so holding the sword elsewhere changes no stats.
				if(slot == EntityEquipmentSlot.MAINHAND)	{
					// Both modifiers use operation 0, so their amounts apply flat: 13 here and
					// -2.6 in the next entry.
					multimap.put(SharedMonsterAttributes.field_111264_e.func_111108_a(),
							new AttributeModifier(
									field_111210_e,
									"Weapon modifier",
									13d,
									0));
					multimap.put(SharedMonsterAttributes.field_188790_f.func_111108_a(),
							new AttributeModifier(
									field_185050_h,
									"Weapon modifier",
									-2.6d,
									0));
				}
				return multimap;
			}
			
			@Override
			public Set<String> getToolClasses(ItemStack stack)	{
				// The level 3 stored here is dropped. Only the key set, holding just "sword", is
				// returned, and it comes from a fresh map on each call.
				HashMap ret = new HashMap();
				ret.put("sword", 3);
				return ret.keySet();
			}
			
			@Override
			public boolean func_77644_a(ItemStack itemstack, EntityLivingBase target, EntityLivingBase attacker)	{
				
				// The push runs only while field_72995_K is false, but the base hit logic below
				// runs either way.
				if(!target.field_70170_p.field_72995_K)	{
					target.func_70024_g(0d, 1d, 0d);
					
					// Player targets are also sent an SPacketEntityVelocity with their updated
					// motion on their own connection.
					if(target instanceof EntityPlayerMP)	{
						((EntityPlayerMP)target).field_71135_a.func_147359_a(new SPacketEntityVelocity(target));
					}
				}
				
				return super.func_77644_a(itemstack, target, attacker);
			}
			
			@SideOnly(Side.CLIENT)
			@Override
			public void func_77624_a(ItemStack stack, World worldIn, List<String> list, ITooltipFlag flagIn)	{
				
				// Base lines come first, then the weapon properties header, then one rapture line
				// chosen by GuiScreen.func_146272_n().
				super.func_77624_a(stack, worldIn, list, flagIn);
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
				if(GuiScreen.func_146272_n())	{
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_full"));
				}
				else	{
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_short"));
				}
			}
			
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair)	{
				// An empty repair stack is refused before any ore dictionary lookup.
				if(repair.func_190926_b())	{
					return false;
				}
				
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				// Returns true on the first ore name equal to ingotGravitite. A stack with no ore
				// IDs skips the loop and falls through to the base check.
				for(int id : oreIDs)	{
					if("ingotGravitite".equals(OreDictionary.getOreName(id)))	{
						return true;
					}
				}
				
				return super.func_82789_a(toRepair, repair);
			}
		}	.func_77655_b("gravitite_greatsword")
			.setRegistryName("gravitite_greatsword")
	).func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event)	{
		// Uses the injected block, so it must run after registration has filled that field.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation(
				"new_fantasy_additions:gravitite_greatsword", "inventory"));
	}
}
