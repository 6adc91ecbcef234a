/*
 * Defines an obsidian longbow and hooks it into the mod's element registration. initElements
 * builds the single ObsidianLongbow and queues a supplier that returns it. registerModels later
 * binds the inventory model to that instance, or to the registry-injected holder when no instance
 * was built. The nested class fixes the bow's material and stats, accepts obsidian ingots for
 * repair and puts material and fireproof notes into the tooltip.
 */
package net.k2k.newfantasyadditions.item;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;

import java.util.List;

import javax.annotation.Nullable;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemObsidianLongbow extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge fills this holder with the item registered under this name and leaves it null until
	 * then, which is why registerModels tries itemObject first.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:obsidian_longbow")
	public static final ObsidianLongbow block = null;
	public static ObsidianLongbow itemObject;
	
	public ItemObsidianLongbow(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 562);
	}
	
	@Override
	public void initElements() {
		// The instance is built once here, so every call of the supplier below hands back this
		// same object.
		itemObject = new ObsidianLongbow();
		elements.items.add(() -> itemObject);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		if(itemObject != null)
			ModelLoader.setCustomModelResourceLocation(itemObject, 0, new ModelResourceLocation("new_fantasy_additions:obsidian_longbow", "inventory"));
		else if(block != null)
			ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:obsidian_longbow", "inventory"));
	}
	
	public static class ObsidianLongbow extends BaseNewFantasyLongbow {
		/**
		 * Shared by all ObsidianLongbow instances and created once, when the class is initialised.
		 */
		private static final ToolMaterialEx OBSIDIAN_MAT = new ToolMaterialEx("obsidian", "new_fantasy_additions", "material.new_fantasy_additions.obsidian", 3, 0, 18, 0x140C1C, 8F, 3F, 0);
		
		public ObsidianLongbow() {
			super("obsidian_longbow", OBSIDIAN_MAT, 2700, 1.4F, 1.4F);
		}
		
		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// An empty repair stack is always rejected; a stack whose ore IDs include the name
			// ingotObsidian is always accepted; any other stack falls through to the base rule.
			if(repair.func_190926_b())
				return false;
			int[] oreIDs = OreDictionary.getOreIDs(repair);
			for(int id : oreIDs)
				if("ingotObsidian".equals(OreDictionary.getOreName(id)))
					return true;
			return super.func_82789_a(toRepair, repair);
		}
		
		@Override
		@SideOnly(Side.CLIENT)
		public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> list, ITooltipFlag flagIn) {
			// The material bonus line comes first, then exactly one fireproof line chosen by the
			// shift-key check, and only then the base class's lines, so these notes sit above the
			// inherited ones.
			list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.material_bonus"));
			if(GuiScreen.func_146272_n())
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
			else
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
			super.func_77624_a(stack, worldIn, list, flagIn);
		}
	}
}
