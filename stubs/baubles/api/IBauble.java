// Plain replacement for Baubles' baubles.api.IBauble (not the real class).
package baubles.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IBauble {
	BaubleType getBaubleType(ItemStack itemstack);

	// Called every player tick while the bauble is worn.
	default void onWornTick(ItemStack itemstack, EntityLivingBase player) {
	}

	default void onUnequipped(ItemStack itemstack, EntityLivingBase player) {
	}
}
