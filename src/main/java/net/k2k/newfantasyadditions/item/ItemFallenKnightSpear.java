/*
 * Registers a spear built as an anonymous ItemBaseSpear subclass. initElements queues a supplier
 * that creates the tool material and the item and sets its tab on each call. registerModels maps
 * the injected item to its inventory model. The subclass reports only the sword tool class and
 * accepts a second repair item.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasySpartanWeaponry;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemFallenKnightSpear extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Filled by Forge's ObjectHolder once the item is registered under this name; it is null until
	 * then.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:fallen_knight_spear")
	public static final Item block = null;
	public ItemFallenKnightSpear(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 473);
	}

	@Override
	public void initElements() {
		// The material, the item and the func_77637_a call all run inside the lambda, so nothing
		// exists until the element loader invokes the supplier.
		elements.items.add(() -> new ItemBaseSpear(EnumHelper.addToolMaterial("FALLEN_KNIGHT_SPEAR", 3, 1459, 10.0f, 7.0f, 9), "fallen_knight_spear", 7f, -2.6f) {
			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// The value 3 is discarded; only the key set is returned, which is always the
				// single entry sword.
				HashMap ret = new HashMap<>();
				ret.put("sword", 3);
				return ret.keySet();
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// A stack whose item matches the da:knight_ingot lookup repairs the spear; when
				// the lookup is null or the item differs, the ItemBaseSpear check applies.
				final Item knightIngot = Item.func_111206_d("da:knight_ingot");
				return (knightIngot != null && repair.func_77973_b() == (knightIngot)) ||
						super.func_82789_a(toRepair, repair);
			}
		}.func_77637_a(TabNewFantasySpartanWeaponry.tab));
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:fallen_knight_spear", "inventory"));
	}
}
