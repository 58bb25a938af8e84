/*
 * Tints colors by multiplying red, green and blue by a per-device multiplier while keeping alpha;
 * a null color gives back null.
 */
package org.evralor.terraria.compat.mccue.rgb;

import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector3;
import org.evralor.terraria.utils.math.Vector4;

public class DeviceColorProfile
{
	private final Vector3 multiplier;
	
	public DeviceColorProfile()
	{
		this.multiplier = Vector3.ONE;
	}
	
	public DeviceColorProfile(final Vector3 multiplier)
	{
		this.multiplier = multiplier;
	}
	
	public Vector4 apply(final IVectorizable4 color)
	{
		if(color == null) return null;
		// Example: the color (1, 0.5, 0.2, 0.8) with multiplier (1, 0.8, 0.5) gives (1, 0.4, 0.1,
		// 0.8).
		return new Vector4(color.getRF() * multiplier.r, color.getGF() * multiplier.g, color.getBF() * multiplier.b, color.getAF());
	}
	
	public Vector3 apply(final Vector3 color)
	{
		if(color == null) return null;
		return new Vector3(color.r * multiplier.r, color.g * multiplier.g, color.b * multiplier.b);
	}
}
