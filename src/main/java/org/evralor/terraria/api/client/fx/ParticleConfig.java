/*
 * Holds particle settings as a fluent builder whose setters return the subclass type T, so chained
 * calls keep the concrete type. On a client world spawn builds the particle locally; on a server
 * it sends the config in a packet to players tracking the block at the position. Subclasses supply
 * the particle, optional extra NBT, and a post-setup hook that runs after the shared fields are
 * applied.
 */
package org.evralor.terraria.api.client.fx;

import com.zeitheron.hammercore.net.IPacket;
import com.zeitheron.hammercore.proxy.ParticleProxy_Client;
import com.zeitheron.hammercore.utils.base.Cast;

import java.awt.Color;

import net.minecraft.client.particle.Particle;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.commons.lang3.Validate;
import org.evralor.terraria.api.world.Wind;
import org.evralor.terraria.client.fx.core.FX;
import org.evralor.terraria.client.fx.core.IFXGroup;
import org.evralor.terraria.net.util.Net;
import org.evralor.terraria.net.world.PacketSpawnParticleConfig;

public abstract class ParticleConfig<T extends ParticleConfig<T>>
		implements INBTSerializable<NBTTagCompound>
{
	protected final World world;

	/**
	 * Starts at the zero vector; the setter rejects null.
	 */
	protected Vec3d pos = Vec3d.field_186680_a;
	/**
	 * Null means the particle's own initial motion is left unchanged.
	 */
	protected Vec3d velocity;
	protected Vec3d gravity = null;
	protected Color color;

	protected float alpha = 1F, scale = 1F;
	protected int maxAge;

	public ParticleConfig(World world)
	{
		this.world = Validate.notNull(world, "world must not be null");
	}

	public abstract ParticleConfigFactory getFactory();

	@SideOnly(Side.CLIENT)
	protected abstract Particle newParticle();

	protected void writeToNBT(NBTTagCompound nbt)
	{
	}

	protected void readFromNBT(NBTTagCompound nbt)
	{
	}

	@SuppressWarnings("unchecked")
	protected T identity()
	{
		return (T) this;
	}

	public T setGravity(float gravity)
	{
		// Pure vertical gravity: setGravity(-0.04F) stores (0, -0.04, 0).
		return setGravity3D(0.0, gravity, 0.0);
	}

	public T setGravity3D(Vec3d gravity)
	{
		this.gravity = gravity;
		return identity();
	}

	public T setGravity3D(double x, double y, double z)
	{
		this.gravity = new Vec3d(x, y, z);
		return identity();
	}

	public T addWindToGravity(float scale)
	{
		// The wind vector is negated and multiplied by scale, so a scale of 2 adds twice the
		// opposite of the wind; with no gravity yet it becomes the gravity.
		Vec3d wind = Wind.getClientWind().toVec3d(0.0).func_186678_a(-scale);
		if(gravity == null)
			gravity = wind;
		else gravity = gravity.func_178787_e(wind);
		return identity();
	}

	public T setScale(float scale)
	{
		this.scale = scale;
		return identity();
	}

	public T setMaxAge(int maxAge)
	{
		this.maxAge = maxAge;
		return identity();
	}

	public T setVelocity(Vec3d velocity)
	{
		this.velocity = Validate.notNull(velocity, "velocity must not be null");
		return identity();
	}

	public T setAlpha(float alpha)
	{
		this.alpha = alpha;
		return identity();
	}

	public T setPosition(Vec3d position)
	{
		this.pos = Validate.notNull(position, "position must not be null");
		return identity();
	}

	public T setColor(Color color)
	{
		this.color = color;
		return identity();
	}

	public final World getWorld()
	{
		return world;
	}

	public void spawn()
	{
		if(pos == null || world == null)
			return;

		// Server worlds do not build particles; the client receiving the packet does.
		if(world.field_72995_K)
			spawnClient();
		else Net.sendToPlayersTrackingBlock(world, new BlockPos(pos), new PacketSpawnParticleConfig(this));
	}

	@SideOnly(Side.CLIENT)
	protected Particle generateParticle()
	{
		Particle particle = newParticle();
		
		if(particle != null)
		{
			// Alpha, maxAge, position and scale are always copied; velocity and color only when
			// set.
			particle.func_82338_g(alpha);

			if(velocity != null)
			{
				particle.field_187129_i = velocity.field_72450_a;
				particle.field_187130_j = velocity.field_72448_b;
				particle.field_187131_k = velocity.field_72449_c;
			}

			particle.field_70547_e = maxAge;
			particle.field_187126_f = pos.field_72450_a;
			particle.field_187127_g = pos.field_72448_b;
			particle.field_187128_h = pos.field_72449_c;

			if(color != null)
			{
				// Color channels map 0–255 to 0–1, e.g. red 200 becomes about 0.784.
				particle.field_70552_h = color.getRed() / 255F;
				particle.field_70553_i = color.getGreen() / 255F;
				particle.field_70551_j = color.getBlue() / 255F;
			}

			particle.func_70541_f(scale);

			// Runs last, so a subclass can override any value set above.
			postSetupParticleDefaults(particle);
		}

		return particle;
	}

	@SideOnly(Side.CLIENT)
	protected void postSetupParticleDefaults(Particle p)
	{
	}

	@SideOnly(Side.CLIENT)
	protected void spawnClient()
	{
		Particle particle = generateParticle();
		if(particle != null)
		{
			// FX particles spawn themselves; any other particle is queued through the client
			// particle proxy.
			if(particle instanceof FX)
				((FX) particle).spawn();
			else ParticleProxy_Client.queueParticleSpawn(particle);
		}
	}

	@SideOnly(Side.CLIENT)
	public void spawnInto(IFXGroup group)
	{
		if(group == null) return;
		// Only FX particles can join a group; any other result is dropped.
		FX fx = Cast.cast(generateParticle(), FX.class);
		if(fx != null) group.addFXToGroup(fx);
	}

	@Override
	public final NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();

		// Subclass data is written first, so the base keys below replace any subclass key with the
		// same name.
		writeToNBT(nbt);

		// Color is not part of this NBT; only scale, position, optional velocity and gravity,
		// alpha and max age are stored here.
		nbt.func_74776_a("Scale", scale);

		IPacket.Helper.setVec3d(nbt, "Pos", pos);

		if(velocity != null)
			IPacket.Helper.setVec3d(nbt, "Vel", velocity);

		if(gravity != null)
			IPacket.Helper.setVec3d(nbt, "Gravity", gravity);

		nbt.func_74776_a("Alpha", alpha);

		nbt.func_74768_a("MaxAge", maxAge);

		return nbt;
	}

	@Override
	public final void deserializeNBT(NBTTagCompound nbt)
	{
		scale = nbt.func_74760_g("Scale");

		pos = IPacket.Helper.getVec3d(nbt, "Pos");

		// Velocity is restored only if all three component keys exist; otherwise it is reset to
		// null, as is gravity below.
		if(nbt.func_74764_b("VelX") && nbt.func_74764_b("VelY") && nbt.func_74764_b("VelZ"))
			velocity = IPacket.Helper.getVec3d(nbt, "Vel");
		else velocity = null;

		if(nbt.func_74764_b("GravityX") && nbt.func_74764_b("GravityY") && nbt.func_74764_b("GravityZ"))
			gravity = IPacket.Helper.getVec3d(nbt, "Gravity");
		else gravity = null;

		alpha = nbt.func_74760_g("Alpha");

		maxAge = nbt.func_74762_e("MaxAge");

		// Subclass data is read last, after the base fields are set.
		readFromNBT(nbt);
	}
}
