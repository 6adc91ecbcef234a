// Plain stand-in for Minecraft 1.12.2's net.minecraft.world.BossInfoServer (not the real class).
package net.minecraft.world;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.text.ITextComponent;

/** Keeps the players that see the boss bar. */
public class BossInfoServer extends BossInfo {
	private final Set<EntityPlayerMP> players = new LinkedHashSet<>();

	public BossInfoServer(ITextComponent name, BossInfo.Color color, BossInfo.Overlay overlay) {
		super(UUID.randomUUID(), name, color, overlay);
	}

	@Override
	public void func_186735_a(float percent) {
		super.func_186735_a(MathHelper.clamp(percent, 0.0F, 1.0F));
	}

	public void func_186760_a(EntityPlayerMP player) { players.add(player); }
	public void func_186761_b(EntityPlayerMP player) { players.remove(player); }
}
