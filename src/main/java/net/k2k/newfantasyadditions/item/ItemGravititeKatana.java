/*
 * Registers a gravitite katana as an ItemBaseKatana subclass whose hit hook launches targets
 * upward on the server and whose tooltip adds a rapture note. initElements queues a supplier that
 * constructs ItemCustom when called. Forge injects the registered item into block, which
 * registerModels uses for the inventory model. Repair accepts stacks carrying the ingotGravitite
 * ore name.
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
public class ItemGravititeKatana extends ElementsNewFantasyAdditionsMod.ModElement	{
	
	/**
	 * Null until Forge injects the item registered under this id.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_katana")
	public static final Item block = null;
	
	public ItemGravititeKatana(ElementsNewFantasyAdditionsMod instance)	{
		super(instance, 496);
	}
	
	@Override
	public void initElements()	{
		
		// A new ItemCustom, with a new material, is built each time the supplier runs.
		elements.items.add(() -> new ItemCustom());
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event)	{
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation(
				"new_fantasy_additions:gravitite_katana", "inventory"));
	}
	
	public static class ItemCustom extends ItemBaseKatana {
		
		public ItemCustom()	{
			// Material: harvest level 3, 1561 uses, efficiency 8, damage 6, enchantability 10. The
			// values 6f and -2f go to ItemBaseKatana as given.
			super(EnumHelper.addToolMaterial("GRAVITITE_KATANA", 3, 1561, 8f, 6f, 10),
					"gravitite_katana", 6f, -2f);
			this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}
		
		@Override
		protected float onKatanaHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)	{
			// Motion is changed only while field_72995_K is false.
			if(!target.field_70170_p.field_72995_K)	{
				// Assigns 1 outright, unlike the greatsword's additive func_70024_g call, so
				// repeated hits do not stack this value.
				target.field_70181_x = 1d;
				target.field_70133_I = true;
				
				// Player targets are sent an SPacketEntityVelocity so their own client gets the
				// change.
				if(target instanceof EntityPlayerMP)	{
					((EntityPlayerMP)target).field_71135_a.func_147359_a(new SPacketEntityVelocity(target));
				}
			}
			
			// Returns 0f to ItemBaseKatana for every hit, on either side.
			return 0f;
		}
		
		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift)	{
			
			// Adds exactly one rapture line, long when isShift is true, short otherwise.
			if(isShift)	{
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_full"));
			}
			else	{
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_short"));
			}
		}
		
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair)	{
			// Empty stacks give false, an ingotGravitite ore name gives true, and otherwise the
			// base class decides.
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
	}
}
