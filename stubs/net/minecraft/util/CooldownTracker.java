// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.CooldownTracker (not the real class).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.minecraft.item.Item;

/** Item cooldowns counted in ticks; the owning player calls {@link #tick()} every tick. */
public class CooldownTracker {
	private final Map<Item, int[]> cooldowns = new HashMap<>();
	private int ticks;

	public boolean func_185141_a(Item item) {
		return getCooldown(item, 0.0F) > 0.0F;
	}

	/** Share of the cooldown still left, 1 just after it was set, 0 once it is over. */
	public float getCooldown(Item item, float partialTicks) {
		int[] c = cooldowns.get(item);
		if (c == null)
			return 0.0F;
		float total = c[1] - c[0];
		float left = c[1] - (ticks + partialTicks);
		return Math.max(0.0F, Math.min(1.0F, left / total));
	}

	public void tick() {
		++ticks;
		for (Iterator<int[]> it = cooldowns.values().iterator(); it.hasNext();)
			if (it.next()[1] <= ticks)
				it.remove();
	}

	public void func_185145_a(Item item, int ticksIn) {
		cooldowns.put(item, new int[] { ticks, ticks + ticksIn });
	}

}
