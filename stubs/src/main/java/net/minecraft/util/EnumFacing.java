// Stand-in for Minecraft 1.12.2's net.minecraft.util.EnumFacing (host class; only what the mod calls).
package net.minecraft.util;

import java.util.Iterator;
import java.util.Locale;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3i;

public enum EnumFacing implements IStringSerializable
{
	DOWN(0, 1, -1, "down", AxisDirection.NEGATIVE, Axis.Y, new Vec3i(0, -1, 0)),
	UP(1, 0, -1, "up", AxisDirection.POSITIVE, Axis.Y, new Vec3i(0, 1, 0)),
	NORTH(2, 3, 2, "north", AxisDirection.NEGATIVE, Axis.Z, new Vec3i(0, 0, -1)),
	SOUTH(3, 2, 0, "south", AxisDirection.POSITIVE, Axis.Z, new Vec3i(0, 0, 1)),
	WEST(4, 5, 1, "west", AxisDirection.NEGATIVE, Axis.X, new Vec3i(-1, 0, 0)),
	EAST(5, 4, 3, "east", AxisDirection.POSITIVE, Axis.X, new Vec3i(1, 0, 0));

	public static final EnumFacing[] field_82609_l = values();
	public static final EnumFacing[] field_176754_o = { SOUTH, WEST, NORTH, EAST };

	private final int index, opposite, horizontalIndex;
	private final String name;
	/**
	 * Stored without a getter here, unlike Minecraft's getAxisDirection; AxisDirection's offset
	 * likewise has no getter.
	 */
	private final AxisDirection axisDirection;
	private final Axis axis;
	private final Vec3i vec;

	EnumFacing(int index, int opposite, int horizontalIndex, String name, AxisDirection dir, Axis axis, Vec3i vec)
	{
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.name = name;
		this.axisDirection = dir;
		this.axis = axis;
		this.vec = vec;
	}

	public int func_176745_a()
	{
		return index;
	}

	public int func_176736_b()
	{
		return horizontalIndex;
	}

	public EnumFacing func_176734_d()
	{
		return field_82609_l[opposite];
	}

	public EnumFacing func_176732_a(Axis a)
	{
		switch(a)
		{
		case X:
			return this == WEST || this == EAST ? this : rotateX();
		case Y:
			return this == UP || this == DOWN ? this : func_176746_e();
		default:
			return this == NORTH || this == SOUTH ? this : rotateZ();
		}
	}

	private EnumFacing rotateX()
	{
		switch(this)
		{
		case NORTH:
			return DOWN;
		case DOWN:
			return SOUTH;
		case SOUTH:
			return UP;
		case UP:
			return NORTH;
		default:
			return this;
		}
	}

	private EnumFacing rotateZ()
	{
		switch(this)
		{
		case EAST:
			return DOWN;
		case DOWN:
			return WEST;
		case WEST:
			return UP;
		case UP:
			return EAST;
		default:
			return this;
		}
	}

	public EnumFacing func_176746_e()
	{
		switch(this)
		{
		case NORTH:
			return EAST;
		case EAST:
			return SOUTH;
		case SOUTH:
			return WEST;
		case WEST:
			return NORTH;
		default:
			throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		}
	}

	public EnumFacing func_176735_f()
	{
		switch(this)
		{
		case NORTH:
			return WEST;
		case EAST:
			return NORTH;
		case SOUTH:
			return EAST;
		case WEST:
			return SOUTH;
		default:
			throw new IllegalStateException("Unable to get CCW facing of " + this);
		}
	}

	public int func_82601_c()
	{
		return vec.func_177958_n();
	}

	public int func_96559_d()
	{
		return vec.func_177956_o();
	}

	public int func_82599_e()
	{
		return vec.func_177952_p();
	}

	public String func_176742_j()
	{
		return name;
	}

	public Axis func_176740_k()
	{
		return axis;
	}

	public static EnumFacing func_176739_a(String name)
	{
		if(name == null)
			return null;
		String lower = name.toLowerCase(Locale.ROOT);
		for(EnumFacing f : field_82609_l)
			if(f.name.equals(lower))
				return f;
		return null;
	}

	public static EnumFacing func_82600_a(int index)
	{
		return field_82609_l[MathHelper.func_76130_a(index % 6)];
	}

	public static EnumFacing func_176731_b(int horizontalIndex)
	{
		return field_176754_o[MathHelper.func_76130_a(horizontalIndex % 4)];
	}

	public float func_185119_l()
	{
		return (float) ((horizontalIndex & 3) * 90);
	}

	public static EnumFacing func_176733_a(double angle)
	{
		return func_176731_b(MathHelper.func_76128_c(angle / 90.0D + 0.5D) & 3);
	}

	public static EnumFacing func_176737_a(float x, float y, float z)
	{
		EnumFacing best = NORTH;
		float max = Float.MIN_VALUE;
		for(EnumFacing f : values())
		{
			float d = x * f.vec.func_177958_n() + y * f.vec.func_177956_o() + z * f.vec.func_177952_p();
			if(d > max)
			{
				max = d;
				best = f;
			}
		}
		return best;
	}

	public Vec3i func_176730_m()
	{
		return vec;
	}

	@Override
	public String toString()
	{
		return name;
	}

	@Override
	public String func_176610_l()
	{
		return name;
	}

	public static enum Axis implements Predicate<EnumFacing>, IStringSerializable
	{
		X("x", Plane.HORIZONTAL), Y("y", Plane.VERTICAL), Z("z", Plane.HORIZONTAL);

		private final String name;
		private final Plane plane;

		Axis(String name, Plane plane)
		{
			this.name = name;
			this.plane = plane;
		}

		public static Axis func_176717_a(String name)
		{
			for(Axis a : values())
				if(a.name.equals(name == null ? null : name.toLowerCase(Locale.ROOT)))
					return a;
			return null;
		}

		public Plane func_176716_d()
		{
			return plane;
		}

		@Override
		public boolean test(EnumFacing f)
		{
			return f != null && f.func_176740_k() == this;
		}

		@Override
		public String func_176610_l()
		{
			return name;
		}

		@Override
		public String toString()
		{
			return name;
		}
	}

	public static enum AxisDirection
	{
		POSITIVE(1), NEGATIVE(-1);

		private final int offset;

		AxisDirection(int offset)
		{
			this.offset = offset;
		}
	}

	public static enum Plane implements Predicate<EnumFacing>, Iterable<EnumFacing>
	{
		HORIZONTAL, VERTICAL;

		public EnumFacing[] func_179518_a()
		{
			return this == HORIZONTAL ? new EnumFacing[] { NORTH, EAST, SOUTH, WEST } : new EnumFacing[] { UP, DOWN };
		}

		@Override
		public boolean test(EnumFacing f)
		{
			return f != null && f.func_176740_k().func_176716_d() == this;
		}

		@Override
		public Iterator<EnumFacing> iterator()
		{
			return java.util.Arrays.asList(func_179518_a()).iterator();
		}
	}
}
