// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.BlockPos (host class; only what the mod calls).
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;

public class BlockPos extends Vec3i
{
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);

	public BlockPos(int x, int y, int z)
	{
		super(x, y, z);
	}

	public BlockPos(double x, double y, double z)
	{
		super(x, y, z);
	}

	public BlockPos(Entity e)
	{
		this(e.field_70165_t, e.field_70163_u, e.field_70161_v);
	}

	public BlockPos(Vec3d v)
	{
		this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public BlockPos(Vec3i v)
	{
		this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	public BlockPos func_177963_a(double x, double y, double z)
	{
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	public BlockPos func_177982_a(int x, int y, int z)
	{
		return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z);
	}

	public BlockPos func_177971_a(Vec3i v)
	{
		return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	public BlockPos func_177984_a()
	{
		return func_177981_b(1);
	}

	public BlockPos func_177981_b(int n)
	{
		return func_177967_a(EnumFacing.UP, n);
	}

	public BlockPos func_177977_b()
	{
		return func_177979_c(1);
	}

	public BlockPos func_177979_c(int n)
	{
		return func_177967_a(EnumFacing.DOWN, n);
	}

	public BlockPos func_177978_c()
	{
		return func_177964_d(1);
	}

	public BlockPos func_177964_d(int n)
	{
		return func_177967_a(EnumFacing.NORTH, n);
	}

	public BlockPos func_177968_d()
	{
		return func_177970_e(1);
	}

	public BlockPos func_177970_e(int n)
	{
		return func_177967_a(EnumFacing.SOUTH, n);
	}

	public BlockPos func_177976_e()
	{
		return func_177985_f(1);
	}

	public BlockPos func_177985_f(int n)
	{
		return func_177967_a(EnumFacing.WEST, n);
	}

	public BlockPos func_177974_f()
	{
		return func_177965_g(1);
	}

	public BlockPos func_177965_g(int n)
	{
		return func_177967_a(EnumFacing.EAST, n);
	}

	public BlockPos func_177972_a(EnumFacing f)
	{
		return func_177967_a(f, 1);
	}

	public BlockPos func_177967_a(EnumFacing f, int n)
	{
		return n == 0 ? this : new BlockPos(func_177958_n() + f.func_82601_c() * n, func_177956_o() + f.func_96559_d() * n, func_177952_p() + f.func_82599_e() * n);
	}

	@Override
	public BlockPos func_177955_d(Vec3i v)
	{
		return new BlockPos(super.func_177955_d(v));
	}

	public BlockPos func_185334_h()
	{
		return this;
	}

	public long func_177986_g()
	{
		return ((long) func_177958_n() & 0x3FFFFFFL) << 38 | ((long) func_177956_o() & 0xFFFL) << 26 | (long) func_177952_p() & 0x3FFFFFFL;
	}

	public static BlockPos func_177969_a(long l)
	{
		int x = (int) (l << 0 >> 38);
		int y = (int) (l << 26 >> 52);
		int z = (int) (l << 38 >> 38);
		return new BlockPos(x, y, z);
	}

	public static Iterable<BlockPos> func_177980_a(BlockPos a, BlockPos b)
	{
		return func_191532_a(Math.min(a.func_177958_n(), b.func_177958_n()), Math.min(a.func_177956_o(), b.func_177956_o()), Math.min(a.func_177952_p(), b.func_177952_p()), Math.max(a.func_177958_n(), b.func_177958_n()), Math.max(a.func_177956_o(), b.func_177956_o()), Math.max(a.func_177952_p(), b.func_177952_p()));
	}

	public static Iterable<BlockPos> func_191532_a(int x1, int y1, int z1, int x2, int y2, int z2)
	{
		return () -> new BoxIterator<BlockPos>(x1, y1, z1, x2, y2, z2)
		{
			@Override
			protected BlockPos make(int x, int y, int z)
			{
				return new BlockPos(x, y, z);
			}
		};
	}

	public static Iterable<MutableBlockPos> func_177975_b(BlockPos a, BlockPos b)
	{
		return func_191531_b(Math.min(a.func_177958_n(), b.func_177958_n()), Math.min(a.func_177956_o(), b.func_177956_o()), Math.min(a.func_177952_p(), b.func_177952_p()), Math.max(a.func_177958_n(), b.func_177958_n()), Math.max(a.func_177956_o(), b.func_177956_o()), Math.max(a.func_177952_p(), b.func_177952_p()));
	}

	public static Iterable<MutableBlockPos> func_191531_b(int x1, int y1, int z1, int x2, int y2, int z2)
	{
		return () -> new BoxIterator<MutableBlockPos>(x1, y1, z1, x2, y2, z2)
		{
			final MutableBlockPos pos = new MutableBlockPos();

			@Override
			protected MutableBlockPos make(int x, int y, int z)
			{
				return pos.func_181079_c(x, y, z);
			}
		};
	}

	private static abstract class BoxIterator<T> implements Iterator<T>
	{
		final int x1, y1, z1, x2, y2, z2;
		int x, y, z;
		boolean done;

		BoxIterator(int x1, int y1, int z1, int x2, int y2, int z2)
		{
			this.x1 = x1;
			this.y1 = y1;
			this.z1 = z1;
			this.x2 = x2;
			this.y2 = y2;
			this.z2 = z2;
			x = x1;
			y = y1;
			z = z1;
			// A minimum above its maximum on any axis makes the iterator yield nothing;
			// Minecraft's box iterator has no such check and always returns the first corner
			// first.
			done = x1 > x2 || y1 > y2 || z1 > z2;
		}

		protected abstract T make(int x, int y, int z);

		@Override
		public boolean hasNext()
		{
			return !done;
		}

		@Override
		public T next()
		{
			if(done)
				throw new NoSuchElementException();
			T t = make(x, y, z);
			if(x < x2)
				++x;
			else if(y < y2)
			{
				x = x1;
				++y;
			} else if(z < z2)
			{
				x = x1;
				y = y1;
				++z;
			} else
				done = true;
			return t;
		}
	}

	/**
	 * Adding zero or offsetting by zero on this class returns this same mutable object, because
	 * the BlockPos shortcuts that return this are not overridden; Minecraft's MutableBlockPos
	 * overrides add and offset to return an immutable copy.
	 */
	public static class MutableBlockPos extends BlockPos
	{
		protected int x, y, z;

		public MutableBlockPos()
		{
			this(0, 0, 0);
		}

		public MutableBlockPos(BlockPos pos)
		{
			this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}

		public MutableBlockPos(int x, int y, int z)
		{
			super(0, 0, 0);
			this.x = x;
			this.y = y;
			this.z = z;
		}

		@Override
		public int func_177958_n()
		{
			return x;
		}

		@Override
		public int func_177956_o()
		{
			return y;
		}

		@Override
		public int func_177952_p()
		{
			return z;
		}

		public MutableBlockPos func_181079_c(int x, int y, int z)
		{
			this.x = x;
			this.y = y;
			this.z = z;
			return this;
		}

		public MutableBlockPos func_189533_g(Vec3i v)
		{
			return func_181079_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
		}

		public MutableBlockPos func_189536_c(EnumFacing f)
		{
			return func_189534_c(f, 1);
		}

		public MutableBlockPos func_189534_c(EnumFacing f, int n)
		{
			return func_181079_c(x + f.func_82601_c() * n, y + f.func_96559_d() * n, z + f.func_82599_e() * n);
		}

		public void func_185336_p(int y)
		{
			this.y = y;
		}

		@Override
		public BlockPos func_185334_h()
		{
			return new BlockPos(this);
		}
	}

	public static final class PooledMutableBlockPos extends MutableBlockPos
	{
		private PooledMutableBlockPos(int x, int y, int z)
		{
			super(x, y, z);
		}

		@Override
		public PooledMutableBlockPos func_181079_c(int x, int y, int z)
		{
			super.func_181079_c(x, y, z);
			return this;
		}
	}
}
