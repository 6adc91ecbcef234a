// Plain stand-in for Minecraft 1.12.2's net.minecraft.entity.EnumCreatureType (not the real class).
package net.minecraft.entity;

import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.EntityAnimal;

public enum EnumCreatureType {
	MONSTER(IMob.class, 70, false, false),
	CREATURE(EntityAnimal.class, 10, true, true),
	/**
	 * AMBIENT and WATER_CREATURE match on EntityLiving here, where vanilla uses
	 * EntityAmbientCreature and EntityWaterMob.
	 */
	AMBIENT(EntityLiving.class, 15, true, false),
	WATER_CREATURE(EntityLiving.class, 5, true, false);

	private final Class<?> creatureClass;
	private final int maxNumberOfCreature;
	private final boolean isPeacefulCreature;
	private final boolean isAnimal;

	EnumCreatureType(Class<?> creatureClass, int max, boolean peaceful, boolean animal) {
		this.creatureClass = creatureClass;
		this.maxNumberOfCreature = max;
		this.isPeacefulCreature = peaceful;
		this.isAnimal = animal;
	}

	public Class<?> getCreatureClass() { return creatureClass; }
}
