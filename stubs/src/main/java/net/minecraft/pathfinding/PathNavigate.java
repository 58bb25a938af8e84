// Stand-in for Minecraft 1.12.2's net.minecraft.pathfinding.PathNavigate (host class; only what the mod calls).
package net.minecraft.pathfinding;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Follows straight-line paths: a path runs block by block from the entity to the target.
 */
public abstract class PathNavigate
{
	protected EntityLiving field_75515_a;
	protected World field_75513_b;
	@Nullable
	protected Path field_75514_c;
	protected double field_75511_d;
	protected int field_75510_g;
	protected float field_188561_o = 0.5F;

	public PathNavigate(EntityLiving entityIn, World worldIn)
	{
		field_75515_a = entityIn;
		field_75513_b = worldIn;
	}

	/**
	 * This stub always returns 32; Minecraft's returns the entity's follow-range attribute.
	 */
	public float func_111269_d()
	{
		return 32.0F;
	}

	@Nullable
	public Path func_75488_a(double x, double y, double z)
	{
		return func_179680_a(new BlockPos(x, y, z));
	}

	/**
	 * No block is checked, and targets more than twice the range (64 steps) away give null. From
	 * (0,64,0) to (3,64,1) there are 3 steps: (1,64,0), (2,64,1), (3,64,1). A target in the
	 * entity's own block gives a one-point path to that block.
	 */
	@Nullable
	public Path func_179680_a(BlockPos pos)
	{
		if(!func_75485_k())
			return null;
		int sx = MathHelper.func_76128_c(field_75515_a.field_70165_t), sy = MathHelper.func_76128_c(field_75515_a.field_70163_u), sz = MathHelper.func_76128_c(field_75515_a.field_70161_v);
		int dx = pos.func_177958_n() - sx, dy = pos.func_177956_o() - sy, dz = pos.func_177952_p() - sz;
		int steps = Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz)));
		if(steps > func_111269_d() * 2)
			return null;
		List<PathPoint> points = new ArrayList<>();
		for(int i = 1; i <= steps; ++i)
			points.add(new PathPoint(sx + Math.round(dx * (float) i / steps), sy + Math.round(dy * (float) i / steps), sz + Math.round(dz * (float) i / steps)));
		if(points.isEmpty())
			points.add(new PathPoint(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
		return new Path(points.toArray(new PathPoint[0]));
	}

	public boolean func_75492_a(double x, double y, double z, double speedIn)
	{
		return func_75484_a(func_75488_a(x, y, z), speedIn);
	}

	public boolean func_75484_a(@Nullable Path pathentityIn, double speedIn)
	{
		if(pathentityIn == null || pathentityIn.func_75874_d() == 0)
		{
			field_75514_c = null;
			return false;
		}
		field_75514_c = pathentityIn;
		field_75511_d = speedIn;
		field_75510_g = 0;
		return true;
	}

	@Nullable
	public Path func_75505_d()
	{
		return field_75514_c;
	}

	/**
	 * Unlike Minecraft's update, this one has no stuck detection and no shortcutting: it moves on
	 * one point at a time once the point lies within reach and less than one block up or down.
	 */
	public void func_75501_e()
	{
		++field_75510_g;
		if(func_75500_f())
			return;
		Vec3d next = field_75514_c.func_75878_a(field_75515_a);
		double dx = next.field_72450_a - field_75515_a.field_70165_t, dz = next.field_72449_c - field_75515_a.field_70161_v;
		double reach = Math.max(field_188561_o, field_75515_a.field_70130_N / 2.0F);
		if(dx * dx + dz * dz < reach * reach && Math.abs(next.field_72448_b - field_75515_a.field_70163_u) < 1.0D)
		{
			field_75514_c.func_75875_a();
			if(func_75500_f())
				return;
			next = field_75514_c.func_75878_a(field_75515_a);
		}
		field_75515_a.func_70605_aq().func_75642_a(next.field_72450_a, next.field_72448_b, next.field_72449_c, field_75511_d);
	}

	public boolean func_75500_f()
	{
		return field_75514_c == null || field_75514_c.func_75879_b();
	}

	public void func_75499_g()
	{
		field_75514_c = null;
	}

	protected abstract boolean func_75485_k();

	public boolean func_188555_b(BlockPos pos)
	{
		return field_75513_b.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a();
	}
}
