// Plain replacement for Baubles' baubles.api.cap.IBaublesItemHandler (not the real class).
package baubles.api.cap;

import net.minecraft.item.ItemStack;

public interface IBaublesItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);

	// Puts the stack in the slot; the removed bauble gets onUnequipped.
	void setStackInSlot(int slot, ItemStack stack);
}
