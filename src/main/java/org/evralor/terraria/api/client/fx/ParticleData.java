/*
 * Snapshot of a particle's position, motion, color and alpha as immutable fields, with the source
 * particle kept on the client. gather fills it from a live particle, and getParticle hands that
 * particle back typed.
 */
package org.evralor.terraria.api.client.fx;

import com.zeitheron.hammercore.utils.base.Cast;

import java.util.Optional;

import net.minecraft.client.particle.Particle;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ParticleData
{
	public final Vec3d pos, motion;
	public final float red, green, blue, alpha;
	@SideOnly(Side.CLIENT)
	public Particle fx;

	public ParticleData(double posX, double posY, double posZ, double motionX, double motionY, double motionZ, float red, float green, float blue, float alpha)
	{
		this.pos = new Vec3d(posX, posY, posZ);
		this.motion = new Vec3d(motionX, motionY, motionZ);
		this.red = red;
		this.green = green;
		this.blue = blue;
		this.alpha = alpha;
	}

	@SideOnly(Side.CLIENT)
	public <T extends Particle> Optional<T> getParticle(Class<T> type)
	{
		// Empty when no particle is stored or it is not of the requested type.
		return Cast.optionally(fx, type);
	}

	@SideOnly(Side.CLIENT)
	public static ParticleData gather(Particle fx)
	{
		ParticleData data = new ParticleData(fx.field_187126_f, fx.field_187127_g, fx.field_187128_h, fx.field_187129_i, fx.field_187130_j, fx.field_187131_k, fx.field_70552_h, fx.field_70553_i, fx.field_70551_j, fx.field_82339_as);
		data.fx = fx;
		return data;
	}
}
