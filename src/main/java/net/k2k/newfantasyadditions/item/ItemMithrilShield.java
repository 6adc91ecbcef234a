/*
 * Defines the mithril shield on ItemBaseShield, setting its numbers in the constructor and adding
 * a tooltip line, a repair rule and a fixed value of 20. The element adds a constructor reference
 * to the element list, and the client model binding reads the injected static holder.
 */
package net.k2k.newfantasyadditions.item;

import java.util.List;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.oredict.OreDictionary;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemMithrilShield extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:mithril_shield")
	public static final Item block = null;

	public ItemMithrilShield(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 539);
	}

	@Override
	public void initElements() {
		// ItemCustom::new is a constructor reference, so each invocation yields a new shield and
		// none is created here.
		elements.items.add(ItemCustom::new);
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:mithril_shield", "inventory"));
	}

	public static class ItemCustom extends ItemBaseShield {
		public ItemCustom() {
			// The mithril tools' durability. The tooltip repeats it as a literal, so change
			// both together.
			this.func_77656_e(2080);
			this.func_77655_b("mithril_shield");
			this.setRegistryName("mithril_shield");
			this.func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@SideOnly(Side.CLIENT)
		@Override
		public void func_77624_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag) {
			// The parent's lines are added first, so the fixed line below follows whatever the
			// parent wrote.
			super.func_77624_a(stack, world, list, flag);
			// Fixed text, not read from the stack, so it reads the same whatever state the stack
			// is in.
			list.add("Max Protection: 2080");
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			// An empty stack never repairs; any ingotMithril stack does; super decides the rest.
			if (repair.func_190926_b()) return false;
			// Each ore id of the repair stack is looked up by name; one match is enough, and
			// otherwise the parent's rule applies.
			for (int id : OreDictionary.getOreIDs(repair))
				if ("ingotMithril".equals(OreDictionary.getOreName(id))) return true;
			return super.func_82789_a(toRepair, repair);
		}

		@Override
		public int func_77619_b() {
			// The last tool material argument of the other mithril items.
			return 20;
		}
	}
}
