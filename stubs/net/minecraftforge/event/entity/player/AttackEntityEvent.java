// Plain stand-in for Forge's net.minecraftforge.event.entity.player.AttackEntityEvent (not the real class).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

// Posted first by EntityPlayer.attackTargetEntityWithCurrentItem; cancelled → no hit.
@Cancelable
public class AttackEntityEvent extends PlayerEvent {
	private final Entity target;

	public AttackEntityEvent(EntityPlayer player, Entity target) {
		super(player);
		this.target = target;
	}

	public Entity getTarget() {
		return target;
	}
}
