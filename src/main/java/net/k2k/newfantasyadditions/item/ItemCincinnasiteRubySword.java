/*
 * Registers the cincinnasite ruby sword: an anonymous ItemSword on an EnumHelper material that
 * keeps ItemSword's attributes and reports the sword tool class. It adds tooltip lines and accepts
 * betternether's forged cincinnasite for repair when that item is registered. Its client step
 * binds the inventory model through the holder field.
 */
package net.k2k.newfantasyadditions.item;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import net.k2k.newfantasyadditions.ElementsNewFantasyAdditionsMod;
import net.k2k.newfantasyadditions.creativetab.TabNewFantasyItems;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.util.EnumHelper;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@ElementsNewFantasyAdditionsMod.ModElement.Tag
public class ItemCincinnasiteRubySword extends ElementsNewFantasyAdditionsMod.ModElement {
	@GameRegistry.ObjectHolder("new_fantasy_additions:cincinnasite_ruby_sword")
	public static final Item block = null;

	public ItemCincinnasiteRubySword(ElementsNewFantasyAdditionsMod instance) {
		super(instance, 354);
	}

	@Override
	public void initElements() {
		// The cincinnasite ruby pickaxe material. ItemSword gives 3 + 9 damage and -2.4 speed.
		this.elements.items.add(() -> new ItemSword(EnumHelper.addToolMaterial("CINCINNASITE_RUBY_SWORD", 3, 2048, 14f, 9f, 10)) {
			{
				// Set in the instance initializer, so each item built by the supplier is named
				// before registration.
				this.func_77655_b("cincinnasite_ruby_sword");
				this.setRegistryName("cincinnasite_ruby_sword");
				this.func_77637_a(TabNewFantasyItems.tab);
			}

			@Override
			public Set<String> getToolClasses(ItemStack stack) {
				HashMap<String, Integer> ret = new HashMap<>();
				// Built fresh each call; only the key set is returned, so the level 3 is never
				// read here.
				ret.put("sword", 3);
				return ret.keySet();
			}

			@Override
			@SideOnly(Side.CLIENT)
			public void func_77624_a(ItemStack stack, World world, List<String> list, ITooltipFlag flag) {
				// ItemSword's own lines come first, followed by the properties line and one
				// fireproof line.
				super.func_77624_a(stack, world, list, flag);
				list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.weapon_properties"));
				// Holding shift swaps the short fireproof line for the full one; exactly one of
				// the two is added.
				if (GuiScreen.func_146272_n())
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_full"));
				else
					list.add(I18n.func_74838_a("tooltip.new_fantasy_additions.fireproof_short"));
			}

			@Override
			public boolean func_82789_a(ItemStack toRepair, ItemStack repair) {
				// A null lookup (the other mod is absent) leaves only the superclass rule.
				Item cincinnasiteForged = Item.func_111206_d("betternether:cincinnasite_forged");
				// The lookup runs on each repair check. The item is compared by identity, so any
				// stack of it matches, and super is asked only when it does not.
				return (cincinnasiteForged != null && repair.func_77973_b() == cincinnasiteForged) || super.func_82789_a(toRepair, repair);
			}
		});
	}

	@SideOnly(Side.CLIENT)
	@Override
	public void registerModels(ModelRegistryEvent event) {
		ModelLoader.setCustomModelResourceLocation(block, 0, new ModelResourceLocation("new_fantasy_additions:cincinnasite_ruby_sword", "inventory"));
	}
}
