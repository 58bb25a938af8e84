// Stand-in for the library class com.zeitheron.hammercore.raytracer.RayTracer (only what the mod uses).
package com.zeitheron.hammercore.raytracer;

import java.util.List;

import com.zeitheron.hammercore.utils.math.vec.Cuboid6;
import com.zeitheron.hammercore.utils.math.vec.Vector3;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class RayTracer
{
	public static Vec3d getStartVec(Entity e)
	{
		return new Vec3d(e.field_70165_t, e.field_70163_u + e.func_70047_e(), e.field_70161_v);
	}

	public static Vec3d getCorrectedHeadVec(net.minecraft.entity.EntityLivingBase player)
	{
		return getStartVec(player);
	}

	public static double getBlockReachDistance(EntityPlayer player)
	{
		return player.field_71075_bZ.field_75098_d ? 5D : 4.5D;
	}

	public static Vec3d getEndVec(EntityPlayer player, double reach)
	{
		Vec3d look = player.func_70676_i(1F);
		return getCorrectedHeadVec(player).func_72441_c(look.field_72450_a * reach, look.field_72448_b * reach, look.field_72449_c * reach);
	}

	public static RayTraceResult retrace(EntityPlayer player)
	{
		return retrace(player, getBlockReachDistance(player));
	}

	public static RayTraceResult retrace(EntityPlayer player, double reach)
	{
		return player.field_70170_p.func_72933_a(getCorrectedHeadVec(player), getEndVec(player, reach));
	}

	/** The hit on the block at the position, as the player looks at it, or null. */
	public static RayTraceResult retraceBlock(World world, EntityPlayer player, BlockPos pos)
	{
		if(player == null)
			return null;
		IBlockState state = world.func_180495_p(pos);
		return state.func_185910_a(world, pos, getCorrectedHeadVec(player), getEndVec(player, getBlockReachDistance(player)));
	}

	/** The closest hit of blocks and entities along the player's look. */
	public static RayTraceResult retraceFully(EntityPlayer player)
	{
		double reach = getBlockReachDistance(player);
		Vec3d start = getCorrectedHeadVec(player), end = getEndVec(player, reach);
		RayTraceResult best = player.field_70170_p.func_72933_a(start, end);
		double bestDist = best != null ? best.field_72307_f.func_72438_d(start) : Double.MAX_VALUE;
		AxisAlignedBB area = new AxisAlignedBB(start.field_72450_a, start.field_72448_b, start.field_72449_c, end.field_72450_a, end.field_72448_b, end.field_72449_c).func_186662_g(1D);
		for(Entity e : player.field_70170_p.func_72839_b(player, area))
		{
			RayTraceResult hit = e.func_174813_aQ().func_72327_a(start, end);
			if(hit == null)
				continue;
			double d = hit.field_72307_f.func_72438_d(start);
			if(d < bestDist)
			{
				bestDist = d;
				best = new RayTraceResult(e, hit.field_72307_f);
			}
		}
		return best;
	}

	public boolean rayTraceCuboid(Vector3 start, Vector3 end, Cuboid6 box)
	{
		return box.aabb().func_72327_a(start.vec3(), end.vec3()) != null;
	}

	/** The closest hit of the cuboids (local to the position); an integer cuboid id becomes subHit. */
	public static RayTraceResult rayTraceCuboidsClosest(Vector3 start, Vector3 end, BlockPos pos, List<IndexedCuboid6> cuboids)
	{
		Vec3d s = start.vec3(), e = end.vec3();
		RayTraceResult best = null;
		double bestDist = Double.MAX_VALUE;
		for(IndexedCuboid6 c : cuboids)
		{
			RayTraceResult hit = c.aabb().func_186670_a(pos).func_72327_a(s, e);
			if(hit == null)
				continue;
			double d = hit.field_72307_f.func_72438_d(s);
			if(d < bestDist)
			{
				bestDist = d;
				best = new RayTraceResult(hit.field_72307_f, hit.field_178784_b, pos);
				if(c.data instanceof Integer)
					best.subHit = (Integer) c.data;
				best.hitInfo = c;
			}
		}
		return best;
	}
}
