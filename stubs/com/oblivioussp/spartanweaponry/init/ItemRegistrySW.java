// Plain replacement for Spartan Weaponry's com.oblivioussp.spartanweaponry.init.ItemRegistrySW (not the real class).
package com.oblivioussp.spartanweaponry.init;

import com.oblivioussp.spartanweaponry.api.ToolMaterialEx;
import com.oblivioussp.spartanweaponry.item.ItemLongbow;

import net.minecraft.item.Item;
import net.minecraft.item.ItemSword;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

// The Spartan weapons other mods name, registered as spartanweaponry:<name> (melee ones as plain swords).
public class ItemRegistrySW {
	public static Item battleaxeStone, battleaxeIron, longswordIron, greatswordIron, saberIron, saberGold, daggerIron, warhammerIron;
	public static Item longbowWood, longbowLeather;

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		battleaxeStone = sword("battleaxe_stone", Item.ToolMaterial.STONE);
		battleaxeIron = sword("battleaxe_iron", Item.ToolMaterial.IRON);
		longswordIron = sword("longsword_iron", Item.ToolMaterial.IRON);
		greatswordIron = sword("greatsword_iron", Item.ToolMaterial.IRON);
		saberIron = sword("saber_iron", Item.ToolMaterial.IRON);
		saberGold = sword("saber_gold", Item.ToolMaterial.GOLD);
		daggerIron = sword("dagger_iron", Item.ToolMaterial.IRON);
		warhammerIron = sword("warhammer_iron", Item.ToolMaterial.IRON);
		longbowWood = new ItemLongbow("longbow_wood", "spartanweaponry", new ToolMaterialEx("wood", "plankWood", "spartanweaponry", 0, 0, 0, 384, 2.0F, 0.0F, 15));
		longbowLeather = new ItemLongbow("longbow_leather", "spartanweaponry", new ToolMaterialEx("leather", "leather", "spartanweaponry", 0, 0, 0, 480, 2.0F, 0.0F, 15));
		event.getRegistry().registerAll(battleaxeStone, battleaxeIron, longswordIron, greatswordIron, saberIron, saberGold, daggerIron, warhammerIron,
				longbowWood, longbowLeather);
	}

	private static Item sword(String name, Item.ToolMaterial material) {
		// Real Spartan Weaponry gives each weapon type its own stats and traits; here damage and
		// speed follow vanilla sword rules for the material.
		return new ItemSword(material).setRegistryName("spartanweaponry", name).func_77655_b("spartanweaponry." + name);
	}
}
