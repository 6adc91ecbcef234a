/*
 * Registers a gravitite mace as an anonymous BaseItemMace subclass that launches struck targets
 * upward on the server and shows undead damage and rapture notes. initElements makes the tool
 * material once, then queues a supplier that builds the item around it. Forge injects the
 * registered item into block, which registerModels needs for the inventory model. Repair accepts
 * stacks carrying the ingotGravitite ore name.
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
public class ItemGravititeMace extends ElementsNewFantasyAdditionsMod.ModElement	{
	
	/**
	 * Null until Forge injects the item registered under this id.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:gravitite_mace")
	public static final Item block = null;
	
	public ItemGravititeMace(ElementsNewFantasyAdditionsMod instance)	{
		super(instance, 498);
	}
	
	@Override
	public void initElements()	{
		
		// Built once here and captured by the supplier, so every supplier call reuses this
		// material: harvest level 3, 1561 uses, efficiency 8, damage 9, enchantability 10.
		Item.ToolMaterial material = EnumHelper.addToolMaterial("GRAVITITE_MACE", 3, 1561, 8f, 9f, 10);
		// The values 9f, -2.8f and 1f are passed to BaseItemMace as given.
		elements.items.add(() -> new BaseItemMace(material, "gravitite_mace", 9f, -2.8f, 1f) {
			
			@Override
			protected void onMaceHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker)	{
				
				// The hit changes motion only while field_72995_K is false.
				if(!target.field_70170_p.field_72995_K)	{
					
					// field_70181_x is assigned 1, not added to, so consecutive hits leave it at
					// 1.
					target.field_70181_x = 1d;
					target.field_70133_I = true;
					
					// Player targets are sent an SPacketEntityVelocity so their own client applies
					// the change.
					if(target instanceof EntityPlayerMP)	{
						((EntityPlayerMP)target).field_71135_a.func_147359_a(new SPacketEntityVelocity(target));
					}
				}
			}
			
			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift)	{
				
				// Each branch adds two lines, undead damage first and rapture second, so the order
				// is the same in both views.
				if(isShift)	{
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_full"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_full"));
				}
				else	{
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.undead_damage_short"));
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rapture_short"));
				}
			}
			
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair)	{
				// Empty stacks give false and an ingotGravitite ore name gives true. Anything else
				// is left to BaseItemMace's rule.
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
		} // new BaseItemMace
			.func_77637_a(TabNewFantasySpartanWeaponry.tab)
		);  // elements.items.add
	}  // initElements

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event)	{
		// Relies on block having been injected before model registration.
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation(
				"new_fantasy_additions:gravitite_mace", "inventory"));
	}
}
