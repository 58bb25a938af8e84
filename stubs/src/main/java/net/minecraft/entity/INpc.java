// Stand-in for Minecraft 1.12.2's net.minecraft.entity.INpc (host class; only what the mod calls).
package net.minecraft.entity;

import net.minecraft.entity.passive.IAnimals;

public interface INpc extends IAnimals
{
}
