/*
 * Defines a saber item and connects it to the mod's element loader. initElements queues a supplier
 * that builds ItemCustom, the ObjectHolder field later receives the registered item, and
 * registerModels binds that item's meta 0 to an inventory model. ItemCustom extends ItemBaseSaber
 * with its own tool material and accepts one extra repair item.
 */
package net.k2k.newfantasyadditions.item;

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
public class ItemFallenKnightSaber extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge's ObjectHolder injects the item registered under this name, and the field reads null
	 * before that. registerModels uses it, so it must run after registration.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:fallen_knight_saber")
	public static final Item block = null;
	public ItemFallenKnightSaber(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 471);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:fallen_knight_saber", "inventory"));
	}
	public static class ItemCustom extends ItemBaseSaber {
		public ItemCustom() {
			// The tool material is created here, so it comes into being each time the queued
			// supplier builds a new ItemCustom.
			super(EnumHelper.addToolMaterial("FALLEN_KNIGHT_SABER", 3, 1459, 10.0f, 7.0f, 9), "fallen_knight_saber", 7f, -2.4f);
			func_77637_a(TabNewFantasySpartanWeaponry.tab);
		}

		@Override
		public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
			final Item knightIngot = Item.func_111206_d("da:knight_ingot");
			// A repair stack is accepted when its item is the one returned for da:knight_ingot. If
			// that lookup returns null, only the ItemBaseSaber rule decides.
			return (knightIngot != null && repair.func_77973_b() == (knightIngot)) || super.func_82789_a(toRepair, repair);
		}
	}
}
