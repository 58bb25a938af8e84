// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EnumCreatureType (host class; only what the mod calls).
package net.minecraft.entity;

import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.passive.IAnimals;

/**
 * Unlike the game, no spawn material or getters, and IAnimals replaces three entity classes.
 */
public enum EnumCreatureType
{
	MONSTER(IMob.class, 70, false, false),
	CREATURE(IAnimals.class, 10, true, true),
	AMBIENT(IAnimals.class, 15, true, false),
	WATER_CREATURE(IAnimals.class, 5, true, false);

	private final Class<? extends IAnimals> creatureClass;
	private final int maxNumberOfCreature;
	private final boolean isPeacefulCreature;
	private final boolean isAnimal;

	EnumCreatureType(Class<? extends IAnimals> creatureClass, int max, boolean peaceful, boolean animal)
	{
		this.creatureClass = creatureClass;
		this.maxNumberOfCreature = max;
		this.isPeacefulCreature = peaceful;
		this.isAnimal = animal;
	}
}
