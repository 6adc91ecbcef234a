/*
 * Registers the cordium sword, a sword built on a tool material that Forge's EnumHelper creates
 * with harvest level 4, 1874 uses, efficiency 14 and enchantability 17, shown in the mod's items
 * tab. initElements queues a factory on the shared element list, so the material and the item are
 * created only when that factory runs. Forge then fills the static holder with the registered
 * item, and the client model hook reads that holder to bind the inventory model. The item reports
 * only the sword tool class, and it also accepts an amber ingot from the "ee" namespace as repair
 * material.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCordiumSword extends ElementsNewFantasyAdditionsMod.ModElement {
	/**
	 * Forge injects the registered item here once registration has finished; until then it is
	 * null, so registerModels depends on running after the registry events.
	 */
	@GameRegistry.ObjectHolder("new_fantasy_additions:cordium_sword")
	public static final Item block = null;

	public ItemCordiumSword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 380);
	}

	@Override
	public void initElements() {
		// The cordium material, damage 16: the spear's 19 less 3, as in the other sets.
		this.elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("CORDIUM_SWORD", 4, 1874, 14f, 16f, 17)) {
			{
				// These setters run in an instance initializer, so the factory returns an item
				// whose name, registry name and tab are already set.
				this.func_77655_b("cordium_sword");
				this.setRegistryName("cordium_sword");
				this.func_77637_a(TabNewFantasyItems.tab);
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				// The result is the same one-element set, {"sword"}, whatever the stack.
				HashMap<String, Integer> ret = new HashMap<>();
				ret.put("sword", 4);
				return ret.keySet();
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// A null lookup (the other mod is absent) leaves only the superclass rule.
				Item amberIngot = Item.func_111206_d("ee:amber_ingot");
				// Items are compared by identity, and the || short-circuits, so the superclass is
				// asked only when the repair stack is not the amber ingot.
				return (amberIngot != null && repair.func_77973_b() == amberIngot) || super.func_82789_a(toRepair, repair);
			}
		});
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cordium_sword", "inventory"));
	}
}
