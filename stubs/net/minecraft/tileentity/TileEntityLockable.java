// Plain stand-in for Minecraft 1.12.2's net.minecraft.tileentity.TileEntityLockable (not the real class).
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.world.IInteractionObject;

public abstract class TileEntityLockable extends TileEntity implements IInventory, IInteractionObject {
	protected String customName;

	@Override
	public boolean hasCustomName() {
		return customName != null && !customName.isEmpty();
	}

}
