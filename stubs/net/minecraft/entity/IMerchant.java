// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.IMerchant (not the real class).
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;

public interface IMerchant {
	void setCustomer(EntityPlayer player);

	EntityPlayer getCustomer();

	MerchantRecipeList func_70934_b(EntityPlayer player);

	void func_70933_a(MerchantRecipe recipe);

	ITextComponent func_145748_c_();
}
