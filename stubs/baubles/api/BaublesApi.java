// Plain replacement for Baubles' baubles.api.BaublesApi (not the real class).
package baubles.api;

import baubles.api.cap.BaublesContainer;
import baubles.api.cap.IBaublesItemHandler;
import net.minecraft.entity.player.EntityPlayer;

public class BaublesApi {
	// The player's bauble slots (made on first use, kept per player).
	public static IBaublesItemHandler getBaublesHandler(EntityPlayer player) {
		return BaublesContainer.of(player);
	}
}
