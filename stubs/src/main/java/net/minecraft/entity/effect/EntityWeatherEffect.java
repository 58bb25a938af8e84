// Stand-in for Minecraft 1.12.2's net.minecraft.entity.effect.EntityWeatherEffect (host class; only what the mod calls).
package net.minecraft.entity.effect;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public abstract class EntityWeatherEffect extends Entity
{
	public EntityWeatherEffect(World worldIn)
	{
		super(worldIn);
	}
}
