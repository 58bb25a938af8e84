/*
 * Base for the mod's particles, adding vector gravity, optional light sampling and a spawn path
 * that hands the particle to FXGroupRenderer. Its tick update does its own steps before calling
 * the base tick. updateLights applies the light sampled on the last tick.
 */
package org.evralor.terraria.client.fx.core;

import com.zeitheron.hammercore.client.particle.api.SimpleParticle;

import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class FX
		extends SimpleParticle
{
	public final NBTTagCompound tag = new NBTTagCompound();

	public IFXGroup group;
	public Vec3d particleGravity3D;
	private int packedLighting;

	protected boolean updatePackedLighting = false;

	public FX(World worldIn, double posXIn, double posYIn, double posZIn)
	{
		super(worldIn, posXIn, posYIn, posZIn);
	}

	public FX(World worldIn, double xCoordIn, double yCoordIn, double zCoordIn, double xSpeedIn, double ySpeedIn, double zSpeedIn)
	{
		super(worldIn, xCoordIn, yCoordIn, zCoordIn, xSpeedIn, ySpeedIn, zSpeedIn);
	}

	@Override
	public void func_189213_a()
	{
		// A nonzero scalar gravity is moved into the vector once and zeroed, so only the vector
		// acts afterwards.
		if(field_70545_g != 0)
		{
			particleGravity3D = new Vec3d(0, field_70545_g, 0);
			field_70545_g = 0;
		}

		// A gravity of 1 lowers y motion by 0.04 on every tick.
		if(particleGravity3D != null)
			accelerate(particleGravity3D.func_186678_a(-0.04F));

		if(updatePackedLighting)
		{
			BlockPos posB = new BlockPos(field_187126_f, field_187127_g, field_187128_h);
			// Keeps the largest packed light of the block and its six neighbours, so a particle in
			// a dark block takes the brightest neighbour's value.
			int i = field_187122_b.func_175626_b(posB, 0);

			for(EnumFacing f : EnumFacing.field_82609_l)
				i = Math.max(field_187122_b.func_175626_b(posB.func_177972_a(f), 0), i);

			packedLighting = i;
		} else packedLighting = 0;

		super.func_189213_a();
	}

	public void accelerate(Vec3d v)
	{
		field_187129_i += v.field_72450_a;
		field_187130_j += v.field_72448_b;
		field_187131_k += v.field_72449_c;
	}

	@Override
	public void spawn()
	{
		FXGroupRenderer.INSTANCE.addParticle(this);
	}

	public abstract ResourceLocation groupId();

	public double deltaX()
	{
		return field_187126_f - field_187123_c;
	}

	public double deltaY()
	{
		return field_187127_g - field_187124_d;
	}

	public double deltaZ()
	{
		return field_187128_h - field_187125_e;
	}

	public void updateLights()
	{
		// The packed value splits into low and high halves; 15728880 gives 240 and 240.
		int lightX = packedLighting % 65536;
		int lightY = packedLighting / 65536;
		OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, (float) lightX, (float) lightY);
	}
}
