// Plain stand-in for Forge's net.minecraftforge.client.model.ModelLoader (not the real class).
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

// Nothing is drawn: only keeps the model location set per item and metadata.
public class ModelLoader {
	private static final Map<Item, Map<Integer, ModelResourceLocation>> CUSTOM = new HashMap<>();

	public static void setCustomModelResourceLocation(Item item, int metadata, ModelResourceLocation model) {
		if (item == null)
			throw new NullPointerException("Item can't be null in setCustomModelResourceLocation");
		CUSTOM.computeIfAbsent(item, k -> new HashMap<>()).put(metadata, model);
	}

}
