// Stand-in for Minecraft 1.12.2's net.minecraft.entity.ai.EntityJumpHelper (host class; only what the mod calls).
package net.minecraft.entity.ai;

import net.minecraft.entity.EntityLiving;

public class EntityJumpHelper
{
	private final EntityLiving entity;
	protected boolean field_75662_b;

	public EntityJumpHelper(EntityLiving entityIn)
	{
		entity = entityIn;
	}

	public void func_75660_a()
	{
		field_75662_b = true;
	}

	public void func_75661_b()
	{
		entity.func_70637_d(field_75662_b);
		field_75662_b = false;
	}
}
