/*
 * Registers a brass spear as an anonymous ItemBaseSpear subclass and binds its inventory model
 * through the injected block field. The subclass reports the sword tool class and adds a tooltip
 * line chosen by shift. It accepts brass ingots for repair. Unlike the rapier, saber and scythe,
 * it deals its illager bonus directly inside the hit hook instead of returning a value.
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
public class ItemBrassSpear extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:brass_spear")
	public static final Item block = null;

	public ItemBrassSpear(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 329);
	}

	@Override
	public void initElements() {
		// The material has harvest level 3, 1600 uses, efficiency 8, damage 5 and enchantability
		// 10, far above the other brass weapons' 318 uses. The value that func_77637_a returns is
		// what the supplier hands to the registry.
		this.elements.items.add(() -> new ItemBaseSpear(EnumHelper.addToolMaterial("BRASS_SPEAR",
				3, 1600, 8f, 5f, 10), "brass_spear",5f,-2.6f) {

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// A map is filled but only its keys are returned, so the level 3 is discarded and
				// the result is the one-element set "sword".
				HashMap ret = new HashMap();
				ret.put("sword", 3);
				return ret.keySet();
			}

			// extra damage against illagers
			@Override
			protected void onSpearHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker){
				// Only ILLAGER targets are affected. The target's field_70172_ad is zeroed before
				// the second func_70097_a call, which deals 4f from a damage source built on the
				// attacker. Any other target returns with nothing done.
				if(target.func_70668_bt() == EnumCreatureAttribute.ILLAGER) {
					target.field_70172_ad = 0;
					target.func_70097_a(DamageSource.func_76358_a(attacker), 4f);
				}
			}

			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean shfitIsDown){
				if(shfitIsDown) list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_full"));
				else list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_short"));
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// Returns true at the first ingotBrass ore name on the repair stack. Stacks
				// without that name are judged by the superclass.
				if(repair.func_190926_b())return false;
				int[] oreIDs = OreDictionary.getOreIDs(repair);
				for (int i : oreIDs){
					String oreName = OreDictionary.getOreName(i);
					if("ingotBrass".equals(oreName)) return true;
				}
				return super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:brass_spear", "inventory"));
	}
}
