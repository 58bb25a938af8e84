// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityAISwimming (host class; only what the mod calls).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityAISwimming extends EntityAIBase
{
	private final EntityLiving entity;

	public EntityAISwimming(EntityLiving entityIn)
	{
		entity = entityIn;
		func_75248_a(4);
	}

	@Override
	public boolean func_75250_a()
	{
		// Lava is ignored here, unlike Minecraft.
		return entity.func_70090_H();
	}

	@Override
	public void func_75246_d()
	{
		if(entity.func_70681_au().nextFloat() < 0.8F)
			entity.func_70683_ar().func_75660_a();
	}
}
