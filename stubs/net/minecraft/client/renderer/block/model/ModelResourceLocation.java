// Plain stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ModelResourceLocation (not the real class).
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
	private final String variant;

	public ModelResourceLocation(String pathIn) {
		this(pathIn.contains("#") ? pathIn.substring(0, pathIn.indexOf('#')) : pathIn, pathIn.contains("#") ? pathIn.substring(pathIn.indexOf('#') + 1) : "normal");
	}

	public ModelResourceLocation(ResourceLocation location, String variantIn) {
		this(location.toString(), variantIn);
	}

	public ModelResourceLocation(String location, String variantIn) {
		super(location);
		// An empty variant, as from "a:b#", stays empty here; Minecraft's class turns an empty
		// variant into "normal".
		this.variant = variantIn.toLowerCase(java.util.Locale.ROOT);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ModelResourceLocation && super.equals(o) && variant.equals(((ModelResourceLocation) o).variant);
	}

	@Override
	public int hashCode() {
		return 31 * super.hashCode() + variant.hashCode();
	}

	@Override
	public String toString() {
		return super.toString() + "#" + variant;
	}
}
