// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAIWatchClosest2 (host class; only what the mod calls).
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityAIWatchClosest2 extends EntityAIWatchClosest
{
	public EntityAIWatchClosest2(EntityLiving entitylivingIn, Class<? extends Entity> watchTargetClass, float maxDistance, float chanceIn)
	{
		super(entitylivingIn, watchTargetClass, maxDistance, chanceIn);
		func_75248_a(3);
	}
}
