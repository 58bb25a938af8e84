// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.RayTraceResult (host class; only what the mod calls).
package net.minecraft.util.math;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;

public class RayTraceResult
{
	private BlockPos blockPos;
	public RayTraceResult.Type field_72313_a;
	public EnumFacing field_178784_b;
	public Vec3d field_72307_f;
	public Entity field_72308_g;
	public int subHit = -1;
	public Object hitInfo;

	public RayTraceResult(Vec3d hit, EnumFacing side, BlockPos pos)
	{
		this(RayTraceResult.Type.BLOCK, hit, side, pos);
	}

	public RayTraceResult(Vec3d hit, EnumFacing side)
	{
		this(RayTraceResult.Type.BLOCK, hit, side, BlockPos.field_177992_a);
	}

	public RayTraceResult(Entity entity)
	{
		this(entity, new Vec3d(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
	}

	public RayTraceResult(RayTraceResult.Type type, Vec3d hit, EnumFacing side, BlockPos pos)
	{
		field_72313_a = type;
		blockPos = pos;
		field_178784_b = side;
		// Keeps the given vector as is, null included; Minecraft copies it into a new Vec3d, which
		// fails on null.
		field_72307_f = hit;
	}

	public RayTraceResult(Entity entity, Vec3d hit)
	{
		field_72313_a = RayTraceResult.Type.ENTITY;
		field_72308_g = entity;
		field_72307_f = hit;
	}

	public BlockPos func_178782_a()
	{
		return blockPos;
	}

	public static enum Type
	{
		MISS, BLOCK, ENTITY;
	}
}
