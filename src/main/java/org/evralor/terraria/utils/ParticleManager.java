/*
 * Client-only shortcut that forwards a particle request, with its position, velocity and any extra
 * int parameters, to the world currently loaded in the Minecraft client.
 */
package org.evralor.terraria.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.util.EnumParticleTypes;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ParticleManager
{
	@SideOnly(Side.CLIENT)
	public static void spawnParticle(EnumParticleTypes type, double x, double y, double z, double vx, double vy, double vz, int... params)
	{
		Minecraft.func_71410_x().field_71441_e.func_175688_a(type, x, y, z, vx, vy, vz, params);
	}
}
