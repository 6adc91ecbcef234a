// Plain replacement for Baubles' baubles.api.cap.BaublesContainer (not the real class).
package baubles.api.cap;

import java.util.Map;
import java.util.WeakHashMap;

import baubles.api.IBauble;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

// The 7 bauble slots of one player (amulet, ring, ring, belt, head, body, charm).
public class BaublesContainer implements IBaublesItemHandler {
	private static final Map<EntityPlayer, BaublesContainer> BY_PLAYER = new WeakHashMap<>();

	private final NonNullList<ItemStack> stacks = NonNullList.func_191197_a(7, ItemStack.field_190927_a);
	private final EntityPlayer player;

	public BaublesContainer(EntityPlayer player) {
		this.player = player;
	}

	public static synchronized BaublesContainer of(EntityPlayer player) {
		return BY_PLAYER.computeIfAbsent(player, BaublesContainer::new);
	}

	@Override
	public int getSlots() {
		return stacks.size();
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return stacks.get(slot);
	}

	@Override
	public void setStackInSlot(int slot, ItemStack stack) {
		ItemStack old = stacks.get(slot);
		if (!old.func_190926_b() && old.func_77973_b() instanceof IBauble)
			((IBauble) old.func_77973_b()).onUnequipped(old, player);
		stacks.set(slot, stack);
	}

	// As Baubles does: at the end of each player tick, every worn bauble gets onWornTick.
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;
		BaublesContainer c;
		synchronized (BaublesContainer.class) {
			c = BY_PLAYER.get(event.player);
		}
		if (c == null)
			return;
		for (int i = 0; i < c.getSlots(); i++) {
			ItemStack stack = c.getStackInSlot(i);
			if (!stack.func_190926_b() && stack.func_77973_b() instanceof IBauble)
				((IBauble) stack.func_77973_b()).onWornTick(stack, event.player);
		}
	}
}
