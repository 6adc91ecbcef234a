// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.SoundEvent (not the real class).
package net.minecraft.util;

import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class SoundEvent extends IForgeRegistryEntry.Impl<SoundEvent> {
	public static final RegistryNamespaced<ResourceLocation, SoundEvent> field_187505_a = new RegistryNamespaced<>();
	private static int soundEventId;
	private final ResourceLocation soundName;

	public SoundEvent(ResourceLocation soundNameIn) {
		this.soundName = soundNameIn;
	}

	public ResourceLocation getSoundName() {
		return soundName;
	}

	/** Registers the vanilla sounds the mod and the stand-in name (once; later calls do nothing). */
	public static void registerSounds() {
		// Repeat calls return at once, but Minecraft's registerSounds has no such guard.
		if (soundEventId > 0) return;
		String[] names = {
				"block.piston.extend",
				"entity.blaze.ambient", "entity.blaze.death", "entity.blaze.hurt", "entity.blaze.shoot",
				"entity.endermen.ambient", "entity.endermen.death", "entity.endermen.hurt", "entity.endermen.teleport",
				"entity.evocation_illager.prepare_attack", "entity.evocation_illager.prepare_summon",
				"entity.generic.eat", "entity.generic.hurt", "entity.generic.death", "entity.player.burp",
				"entity.horse.ambient", "entity.horse.death", "entity.horse.hurt", "entity.item.pickup",
				"entity.player.attack.sweep", "entity.villager.ambient", "entity.villager.death", "entity.villager.hurt",
				"entity.vindication_illager.ambient", "entity.vindication_illager.death", "entity.vindication_illager.hurt",
				"entity.witch.ambient", "entity.witch.death", "entity.witch.hurt", "entity.wither.spawn",
				"entity.zombie.ambient", "entity.zombie.death", "entity.zombie.hurt",
				"item.armor.equip_chain", "item.armor.equip_diamond", "item.armor.equip_generic", "item.armor.equip_gold",
				"item.armor.equip_iron", "item.armor.equip_leather", "item.shield.block", "item.totem.use"};
		// Only these names are registered, block sounds first, so the ids differ from Minecraft's,
		// which numbers every vanilla sound in its own order.
		for (String material : new String[] {"cloth", "glass", "grass", "gravel", "metal", "sand", "snow", "stone", "wood"})
			for (String kind : new String[] {"break", "fall", "hit", "place", "step"})
				registerSound("block." + material + "." + kind);
		for (String name : names) registerSound(name);
	}

	private static void registerSound(String name) {
		ResourceLocation rl = new ResourceLocation(name);
		SoundEvent sound = new SoundEvent(rl);
		sound.setRegistryName(rl);
		field_187505_a.func_177775_a(soundEventId++, rl, sound);
	}
}
