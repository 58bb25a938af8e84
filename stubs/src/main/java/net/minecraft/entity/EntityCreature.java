// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityCreature (host class; only what the mod calls).
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityCreature extends EntityLiving
{
	private BlockPos homePosition = BlockPos.field_177992_a;
	private float maximumHomeDistance = -1.0F;

	public EntityCreature(World worldIn)
	{
		super(worldIn);
	}

	public float func_180484_a(BlockPos pos)
	{
		return 0.0F;
	}

	public boolean func_110173_bK()
	{
		return func_180485_d(new BlockPos(this));
	}

	public boolean func_180485_d(BlockPos pos)
	{
		if(maximumHomeDistance == -1.0F)
			return true;
		return homePosition.func_177951_i(pos) < (double) (maximumHomeDistance * maximumHomeDistance);
	}

	public void func_175449_a(BlockPos pos, int distance)
	{
		homePosition = pos;
		maximumHomeDistance = distance;
	}

	public BlockPos func_180486_cf()
	{
		return homePosition;
	}

	public float func_110174_bM()
	{
		return maximumHomeDistance;
	}

	public void func_110177_bN()
	{
		maximumHomeDistance = -1.0F;
	}

	public boolean func_110175_bO()
	{
		return maximumHomeDistance != -1.0F;
	}
}
