// Stand-in for Minecraft 1.12.2's net.minecraft.pathfinding.PathNavigateGround (host class; only what the mod calls).
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigateGround extends PathNavigate
{
	private boolean breakDoors, enterDoors = true, canSwim, shouldAvoidSun;

	public PathNavigateGround(EntityLiving entitylivingIn, World worldIn)
	{
		super(entitylivingIn, worldIn);
	}

	@Override
	protected boolean func_75485_k()
	{
		return field_75515_a.field_70122_E || canSwim && field_75515_a.func_70090_H() || field_75515_a.func_184218_aH();
	}

	public boolean func_179686_g()
	{
		return enterDoors;
	}
}
