// Plain stand-in for Minecraft 1.12.2's net.minecraft.init.SoundEvents (not the real class).
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

/** Read from SoundEvent.REGISTRY when first used, so Bootstrap.register() must have run (else the fields are null). */
public class SoundEvents {
	public static final SoundEvent field_187715_dR = get("block.piston.extend");
	public static final SoundEvent field_187606_E = get("entity.blaze.shoot");
	public static final SoundEvent field_187529_aS = get("entity.endermen.ambient");
	public static final SoundEvent field_187530_aT = get("entity.endermen.death");
	public static final SoundEvent field_187531_aU = get("entity.endermen.hurt");
	public static final SoundEvent field_187534_aX = get("entity.endermen.teleport");
	public static final SoundEvent field_191247_bq = get("entity.evocation_illager.prepare_attack");
	public static final SoundEvent field_191248_br = get("entity.evocation_illager.prepare_summon");
	public static final SoundEvent field_187638_cR = get("entity.item.pickup");
	public static final SoundEvent field_187730_dW = get("entity.player.attack.sweep");
	public static final SoundEvent field_187767_eL = get("item.shield.block");
	public static final SoundEvent ENTITY_GENERIC_EAT = get("entity.generic.eat");
	public static final SoundEvent ENTITY_PLAYER_BURP = get("entity.player.burp");

	/**
	 * Unlike vanilla, which throws IllegalStateException for an unknown sound name and a
	 * RuntimeException before Bootstrap, this stub returns the lookup with no check.
	 */
	private static SoundEvent get(String name) {
		return SoundEvent.field_187505_a.func_82594_a(new ResourceLocation(name));
	}
}
