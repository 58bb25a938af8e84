// Stand-in for Minecraft 1.12.2's net.minecraft.entity.monster.IMob (host class; only what the mod calls).
package net.minecraft.entity.monster;

import com.google.common.base.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.IAnimals;

public interface IMob extends IAnimals
{
}
