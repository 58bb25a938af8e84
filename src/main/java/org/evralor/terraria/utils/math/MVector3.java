package org.evralor.terraria.utils.math;

/**
 * A mutable 3D vector for world generation walkers that change their position and direction in
 * place.
 */
public class MVector3
{
	public double x, y, z;
	
	public MVector3()
	{
	}
	
	public MVector3(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public static double length(float x, float y, float z)
	{
		// The squares are summed as floats before widening, so very large inputs lose precision.
		return Math.sqrt(x * x + y * y + z * z);
	}
	
	public MVector3 add(MVector3 o)
	{
		// Returns a new vector and leaves both operands unchanged.
		return new MVector3(x + o.x, y + o.y, z + o.z);
	}
	
	public double length()
	{
		return Math.sqrt(x * x + y * y + z * z);
	}
}
