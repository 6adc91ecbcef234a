/*
 * Registers a gravitite halberd as an ItemBaseHalberd subclass whose hit hook launches targets
 * upward and whose tooltip adds a rapture note. initElements queues a supplier that constructs
 * ItemCustom when called. Forge then injects the registered item into block, which registerModels
 * uses to bind the inventory model. Repair accepts any stack carrying the ingotGravitite ore name
 * before deferring to the base rule.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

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
public class ItemGravititeHalberd extends ElementsNewFantasyAdditionsMod.ModElement	{
	
	/**
	 * Null until Forge injects the item registered under this id.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_halberd")
	public static final Item block = null;
	
	public ItemGravititeHalberd(ElementsNewFantasyAdditionsMod instance)	{
		super(instance, 493);
	}
	
	@Override
	public void initElements()	{
		
		// Each supplier call builds a new ItemCustom, and with it a new material from
		// addToolMaterial.
		elements.items.add(() -> new ItemCustom());
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event)	{
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation(
				"new_fantasy_additions:gravitite_halberd", "inventory"));
	}
	
	public static class ItemCustom extends ItemBaseHalberd {
		
		public ItemCustom()	{
			// Material: harvest level 3, 1561 uses, efficiency 8, damage 15, enchantability 10.
			// The values 15f and -2.8f are passed to ItemBaseHalberd as given.
			super(EnumHelper.addToolMaterial("GRAVITITE_HALBERD", 3, 1561, 8f, 15f, 10),
					"gravitite_halberd", 15f, -2.8f);
			
			this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}
		
		@Override
		protected void onHalberdHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)	{
			
			// The push happens only when field_70737_aN or field_70725_aQ is above zero. With both
			// at 0 the hit leaves the target's motion untouched.
			if(target.field_70737_aN > 0 || target.field_70725_aQ > 0)	{
				target.func_70024_g(0d, 1d, 0d);
				// A player target is sent an SPacketEntityVelocity so its own client receives the
				// updated motion.
				if(target instanceof EntityPlayerMP)	{
					((EntityPlayerMP)target).field_71135_a.func_147359_a(new SPacketEntityVelocity(target));
				}
			}
		}
		
		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift)	{
			
			// isShift is supplied by ItemBaseHalberd and picks the long or the short rapture line.
			// Exactly one line is added either way.
			if(isShift)	{
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_full"));
			}
			else	{
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_short"));
			}
		}
		
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair)	{
			// Same rule as the other gravitite weapons: an empty stack gives false, any
			// ingotGravitite ore name gives true, and otherwise the base class decides.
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
	} // ItemCustom
}
