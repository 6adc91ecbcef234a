// Plain stand-in for Minecraft 1.12.2's net.minecraft.util.EnumParticleTypes (not the real class).
package net.minecraft.util;

public enum EnumParticleTypes {
	EXPLOSION_NORMAL("explode", 0),
	EXPLOSION_LARGE("largeexplode", 1),
	EXPLOSION_HUGE("hugeexplosion", 2),
	FIREWORKS_SPARK("fireworksSpark", 3),
	WATER_BUBBLE("bubble", 4),
	WATER_SPLASH("splash", 5),
	WATER_WAKE("wake", 6),
	SUSPENDED("suspended", 7),
	SUSPENDED_DEPTH("depthsuspend", 8),
	CRIT("crit", 9),
	CRIT_MAGIC("magicCrit", 10),
	SMOKE_NORMAL("smoke", 11),
	SMOKE_LARGE("largesmoke", 12),
	SPELL("spell", 13),
	SPELL_INSTANT("instantSpell", 14),
	SPELL_MOB("mobSpell", 15),
	SPELL_MOB_AMBIENT("mobSpellAmbient", 16),
	SPELL_WITCH("witchMagic", 17),
	DRIP_WATER("dripWater", 18),
	DRIP_LAVA("dripLava", 19),
	VILLAGER_ANGRY("angryVillager", 20),
	VILLAGER_HAPPY("happyVillager", 21),
	TOWN_AURA("townaura", 22),
	NOTE("note", 23),
	PORTAL("portal", 24),
	ENCHANTMENT_TABLE("enchantmenttable", 25),
	FLAME("flame", 26),
	LAVA("lava", 27),
	FOOTSTEP("footstep", 28),
	CLOUD("cloud", 29),
	REDSTONE("reddust", 30),
	SNOWBALL("snowballpoof", 31),
	SNOW_SHOVEL("snowshovel", 32),
	SLIME("slime", 33),
	HEART("heart", 34),
	BARRIER("barrier", 35),
	ITEM_CRACK("iconcrack", 36),
	BLOCK_CRACK("blockcrack", 37),
	BLOCK_DUST("blockdust", 38),
	WATER_DROP("droplet", 39),
	ITEM_TAKE("take", 40),
	MOB_APPEARANCE("mobappearance", 41),
	DRAGON_BREATH("dragonbreath", 42),
	END_ROD("endRod", 43),
	DAMAGE_INDICATOR("damageIndicator", 44),
	SWEEP_ATTACK("sweepAttack", 45),
	FALLING_DUST("fallingdust", 46),
	TOTEM("totem", 47),
	SPIT("spit", 48);

	/**
	 * Keeps only name and id, with no accessors, no ignore-range flag and no argument count;
	 * Minecraft's enum has all of these plus a lookup by id.
	 */
	private final String name;
	private final int id;

	EnumParticleTypes(String name, int id) {
		this.name = name;
		this.id = id;
	}

}
