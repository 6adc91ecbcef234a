/*
 * Registers a brass rapier built on ItemBaseRapier and binds its inventory model. initElements
 * queues a supplier for an anonymous subclass that adds an illager bonus, a tooltip line that
 * depends on shift, and repair with brass ingots. Forge then fills the static block field by
 * registry name, and registerModels reads that field, so the item must be registered first.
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
public class ItemBrassRapier extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Declared null and final; Forge's ObjectHolder injection sets it to the item registered under
	 * this name, and it stays null until then.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:brass_rapier")
	public static final Item block = null;

	public ItemBrassRapier(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 325);
	}

	@Override
	public void initElements() {
		// Only a supplier is queued, so the item and its material are built when the registry
		// calls it. By Forge's addToolMaterial order, the material is harvest level 2, 318 uses,
		// efficiency 4, damage 3 and enchantability 15.
		this.elements.items.add(() -> new ItemBaseRapier(EnumHelper.addToolMaterial("BRASS_RAPIER",
				2, 318, 4f, 3f, 15), "brass_rapier",3f,-1.6f) {

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// Only the key set leaves the method, so the 3 stored as a value is dropped and
				// callers see just "sword".
				HashMap ret = new HashMap();
				ret.put("sword", 3);
				return ret.keySet();
			}

			// extra damage against illagers
			@Override
			protected float onRapierHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker){
				if(target.func_70668_bt() == EnumCreatureAttribute.ILLAGER) return 4f;
				else return 0f;
			}

			@Override
			protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean shfitIsDown){
				if(shfitIsDown) list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_full"));
				else list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_short"));
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// Checks the repair stack's ore dictionary names and returns true on any
				// ingotBrass match; otherwise the superclass decides.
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
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:brass_rapier", "inventory"));
	}
}
