package net.k2k.newfantasyadditions.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.item.Item;

/**
 * Custom armour models by item, read by BaseArmorItem. Nothing registers one today, so every
 * piece keeps the default model.
 */
public class ArmorModelRegistry {
	private static final Map<Item, ModelBiped> MODELS = new HashMap<>();

	// Null when no model is registered for the item.
	public static ModelBiped getArmorModel(Item item) {
		return MODELS.get(item);
	}
}
