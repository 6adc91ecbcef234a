// Plain stand-in for Minecraft 1.12.2's net.minecraft.village.MerchantRecipeList (not the real class).
package net.minecraft.village;

import java.util.ArrayList;


public class MerchantRecipeList extends ArrayList<MerchantRecipe> {
	private static final long serialVersionUID = 1L;

}
