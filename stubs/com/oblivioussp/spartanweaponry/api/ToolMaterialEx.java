// Plain replacement for Spartan Weaponry's com.oblivioussp.spartanweaponry.api.ToolMaterialEx (not the real class).
package com.oblivioussp.spartanweaponry.api;

import net.minecraft.item.Item;
import net.minecraftforge.common.util.EnumHelper;

// A weapon material; the colours only tint real Spartan's textures, so they are not kept.
public class ToolMaterialEx {
	private final String repairOreDict;
	private final Item.ToolMaterial material;

	public ToolMaterialEx(String unlocName, String repairOreDict, String modId, int primaryColour, int secondaryColour, int harvestLevel, int maxUses, float efficiency, float baseDamage, int enchantability) {
		this.repairOreDict = repairOreDict;
		this.material = EnumHelper.addToolMaterial(modId + ":" + unlocName, harvestLevel, maxUses, efficiency, baseDamage, enchantability);
	}

	// The ore dictionary name whose items repair weapons of this material.
	public String getOreDictionaryRepairName() {
		return repairOreDict;
	}

	public Item.ToolMaterial getMaterial() {
		return material;
	}
}
