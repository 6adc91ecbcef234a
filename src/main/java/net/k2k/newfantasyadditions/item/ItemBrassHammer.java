/*
 * Registers a brass hammer as an anonymous ItemBaseHammer subclass. Its tool material has harvest
 * level 2, 318 uses, efficiency 4, damage 7 and enchantability 15, and the base receives the name,
 * 7 and -3.2. The overrides report a pickaxe tool class, add 4 extra damage against illagers, add
 * a rogue-slayer tooltip note and accept brass ingots for repair. registerModels binds the
 * inventory model via the injected block field.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureAttribute;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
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
public class ItemBrassHammer extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:brass_hammer")
	public static final Item block = null;

	public ItemBrassHammer(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 319);
	}

	@Override
	public void initElements() {
		// The material is created inside the supplier, so each supplier call runs addToolMaterial
		// again.
		elements.items.add(() -> new ItemBaseHammer(EnumHelper.addToolMaterial("BRASS_HAMMER", 2, 318, 4f, 7f, 15), "brass_hammer", 7f, -3.2f) {
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap<String, Integer> ret = new HashMap<String, Integer>();
				// Only the key set leaves this method, so the 3 is discarded and the hammer
				// reports the single class pickaxe.
				ret.put("pickaxe", 3);
				return ret.keySet();
			}
			
			@Override
			protected void onHammerHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker) {
				if(target.func_70668_bt() == EnumCreatureAttribute.ILLAGER) {
					// field_70172_ad is zeroed before the extra func_70097_a call of 4. Any living
					// attacker qualifies, unlike the halberd's player-only check.
					target.field_70172_ad = 0;
					target.func_70097_a(DamageSource.func_76358_a(attacker), 4);
				}
			}
			
			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean isShift) {
				// isShift picks the full note over the short one.
				if(isShift) {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_full"));
				} else {
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_short"));
				}
			}
			
			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				if(repair.func_190926_b()) return false;
				int oreIDs[] = OreDictionary.getOreIDs(repair);
				// A matching ingotBrass ore name wins; otherwise the superclass repair check
				// decides.
				for(int oreID : oreIDs) if("ingotBrass".equals(OreDictionary.getOreName(oreID))) return true;
				
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0,
				new ModelResourceLocation("new_fantasy_additions:brass_hammer", "inventory"));
	}
}
