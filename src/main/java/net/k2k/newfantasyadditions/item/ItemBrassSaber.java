/*
 * Registers a brass saber as a named ItemBaseSaber subclass and binds its inventory model. The
 * supplier queued in initElements builds ItemCustom, whose constructor sets the material and
 * creative tab. Its hooks add an illager damage bonus and a rogue_slayer tooltip line, and they
 * accept brass ingots for repair. registerModels reads the injected block field, so it relies on
 * registration having filled it.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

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
public class ItemBrassSaber extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:brass_saber")
	public static final Item block = null;

	public ItemBrassSaber(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 326);
	}

	@Override
	public void initElements() {
		// Deferring construction through a supplier keeps ItemCustom, and with it the tool
		// material, from being created until the elements registry asks for it.
		this.elements.items.add(() -> new ItemBrassSaber.ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:brass_saber", "inventory"));
	}

	public static class ItemCustom extends ItemBaseSaber {
		public ItemCustom() {
			// The material has harvest level 2, 318 uses, efficiency 4, damage 4.5 and
			// enchantability 15 in Forge's argument order. The same 4.5 is also passed on to
			// ItemBaseSaber with -2.4.
			super(EnumHelper.addToolMaterial("BRASS_SABER",
					2, 318, 4f, 4.5f, 15), "brass_saber", 4.5f,-2.4f);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		// extra damage against illagers
		@Override
		protected float onSaberHit(ItemStack stack, EntityLivingBase target, EntityLivingBase attacker){
			// Returns the bonus rather than applying it: 4f when the target's creature attribute
			// is ILLAGER, 0f otherwise.
			if(target.func_70668_bt() == EnumCreatureAttribute.ILLAGER) return 4f;
			else return 0f;
		}

		@Override
		protected void addExtraNotes(ItemStack stack, World world, List<String> list, boolean shfitIsDown){
			// Holding shift selects the _full translation key, otherwise _short; exactly one line
			// is appended either way.
			if(shfitIsDown) list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_full"));
			else list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.rogue_slayer_short"));
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// A stack for which func_190926_b is true is rejected before any ore lookup. After
			// that, one ingotBrass name among the stack's ore IDs is enough to return true.
			if(repair.func_190926_b())return false;
			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for (int i : oreIDs){
				String oreName = OreDictionary.getOreName(i);
				if("ingotBrass".equals(oreName)) return true;
			}
			return super.func_82789_a(toRepair, repair);
		}
	}
}
