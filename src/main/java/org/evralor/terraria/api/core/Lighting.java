/*
 * Funnels every addLight overload into one call on the mod proxy, splitting colours and packed RGB
 * into channels and widening coordinates to doubles. applyEmission brightens a packed light value.
 */
package org.evralor.terraria.api.core;

import com.zeitheron.hammercore.utils.color.ColorHelper;
import com.zeitheron.hammercore.utils.math.MathHelper;

import java.awt.Color;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.TerrariaCraft;

public class Lighting
{
	public static void addLight(World world, Vec3d pos, Color color, float radius, long ms)
	{
		addLight(world, pos, color.getRGB(), radius, ms);
	}

	public static void addLight(World world, Vec3d pos, int rgb, float radius, long ms)
	{
		addLight(world, pos, ColorHelper.getRed(rgb), ColorHelper.getGreen(rgb), ColorHelper.getBlue(rgb), radius, ms);
	}

	public static void addLight(World world, Vec3d pos, float r, float g, float b, float radius, long ms)
	{
		addLight(world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, r, g, b, radius, ms);
	}

	public static void addLight(World world, float x, float y, float z, float r, float g, float b, float radius, long ms)
	{
		addLight(world, (double) x, (double) y, (double) z, r, g, b, radius, ms);
	}

	public static void addLight(World world, double x, double y, double z, float r, float g, float b, float radius, long ms)
	{
		TerrariaCraft.proxy.addLight(world, x, y, z, r, g, b, radius, ms);
	}
	
	/**
	 * Reads the two 12-bit fields at shifts 20 and 4, interpolates each toward 15 by the emission
	 * factor, rounds the result, and repacks it with all other bits cleared.
	 */
	public static int applyEmission(int combinedLight, float emission)
	{
		int i = (combinedLight >> 0x14) & 0xFFF;
		int j = (combinedLight >> 0x4) & 0xFFF;
		
		i = Math.round(MathHelper.interpolate(i, 15.0F, emission));
		j = Math.round(MathHelper.interpolate(j, 15.0F, emission));
		
		return (i << 0x14) | (j << 0x4);
	}
}
