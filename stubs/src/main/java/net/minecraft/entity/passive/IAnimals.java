// Stand-in for Minecraft 1.12.2's net.minecraft.entity.passive.IAnimals (host class; only what the mod calls).
package net.minecraft.entity.passive;

public interface IAnimals
{
}
