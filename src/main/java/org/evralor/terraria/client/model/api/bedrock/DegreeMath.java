/*
 * Converts degree angles to radians by multiplying by TO_RAD, pi over 180, then evaluates
 * MathHelper sine or cosine.
 */
package org.evralor.terraria.client.model.api.bedrock;

import com.zeitheron.hammercore.utils.math.MathHelper;

public class DegreeMath
{
	public static final float TO_RAD = (float) Math.PI / 180f;

	public static double sin(double degrees)
	{
		return MathHelper.sin(degrees * TO_RAD);
	}

	public static double cos(double degrees)
	{
		return MathHelper.cos(degrees * TO_RAD);
	}
}
