/*
 * Registers a gravitite hammer as an anonymous ItemBaseHammer subclass that reports the pickaxe
 * tool class, launches struck targets upward and adds a rapture tooltip note. initElements queues
 * a supplier that builds the item and its material when called. Forge injects the registered item
 * into block, which registerModels needs to bind the inventory model. Repair accepts stacks
 * carrying the ingotGravitite ore name.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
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
public class ItemGravititeHammer extends ElementsNewFantasyAdditionsMod.ModElement	{
	
	/**
	 * Null until Forge injects the item registered under this id.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_hammer")
	public static final Item block = null;
	
	public ItemGravititeHammer(ElementsNewFantasyAdditionsMod instance)	{
		super(instance, 494);
	}
	
	@Override
	public void initElements()	{
		// Material: harvest level 3, 1561 uses, efficiency 8, damage 10, enchantability 10. The
		// values 10f and -3.2f are passed to ItemBaseHammer unchanged.
		elements.items.add(() -> new ItemBaseHammer(
				EnumHelper.addToolMaterial("GRAVITITE_HAMMER", 3, 1561, 8f, 10f, 10),
				"gravitite_hammer", 10f, -3.2f) {
			@Override
			public Set<String> getToolClasses(ItemStack stack)	{
				// Only the key "pickaxe" is returned. The level 3 is stored in a throwaway map and
				// never reaches the caller.
				HashMap ret = new HashMap();
				ret.put("pickaxe", 3);
				return ret.keySet();
			}
			
			@Override
			protected void onHammerHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)	{
				
				// Gated the same way as the halberd: the push needs field_70737_aN or
				// field_70725_aQ above zero. It has no side check here.
				if(target.field_70737_aN > 0 || target.field_70725_aQ > 0)	{
					target.func_70024_g(0d, 1d, 0d);
					
					// Player targets also get an SPacketEntityVelocity so their client applies the
					// new motion.
					if(target instanceof EntityPlayerMP)	{
						((EntityPlayerMP)target).field_71135_a.func_147359_a(new SPacketEntityVelocity(target));
					}
				}
			}
			
			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift)	{
				
				// One rapture line is added per call: the full text when isShift is true,
				// otherwise the short one.
				if(isShift)	{
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_full"));
				}
				else	{
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_short"));
				}
			}
			
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair)	{
				// An empty stack is rejected first. A stack whose ore names include ingotGravitite
				// is accepted, and anything else goes to the base check.
				if(repair.func_190926_b())	{
					return false;
				}
				
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for(int id : oreIDs)	{
					if("ingotGravitite".equals(OreDictionary.getOreName(id)))	{
						return true;
					}
				}
				
				return super.func_82789_a(toRepair, repair);
			}
		}	.func_77637_a(TabNewFantasySpartanWeaponry.tab)
		);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event)	{
		// Needs block already injected by Forge before models are registered.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation(
				"new_fantasy_additions:gravitite_hammer", "inventory"));
	}
}
