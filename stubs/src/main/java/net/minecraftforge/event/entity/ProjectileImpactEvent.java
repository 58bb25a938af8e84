// Stand-in for Forge 1.12.2's net.minecraftforge.event.entity.ProjectileImpactEvent (host class; only what the mod calls).
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.RayTraceResult;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

@Cancelable
public class ProjectileImpactEvent extends EntityEvent
{
	private final RayTraceResult ray;

	public ProjectileImpactEvent(Entity entity, RayTraceResult ray)
	{
		super(entity);
		this.ray = ray;
	}
}
