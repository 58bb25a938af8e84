/*
 * Builds dust particles from chainable settings: each setter stores a value and returns this
 * config, newParticle copies the stored settings into a new ParticleDust, and
 * postSetupParticleDefaults afterwards applies the age cap. Only the frame count, texture index
 * and emission are saved to NBT, so a config read back keeps its defaults for every other setting.
 */
package org.evralor.terraria.api.client.fx.defs;

import com.zeitheron.hammercore.utils.base.Cast;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.particle.Particle;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.client.fx.ParticleConfig;
import org.evralor.terraria.api.client.fx.ParticleConfigFactory;
import org.evralor.terraria.api.client.fx.ParticleData;
import org.evralor.terraria.client.fx.ParticleDust;
import org.evralor.terraria.init.ParticleTypesTC;

public class DustParticleConfig
		extends ParticleConfig<DustParticleConfig>
{
	protected String idx;
	protected int frames = 3;
	/**
	 * Left null unless setRenderFrames is called, in which case newParticle reuses frames for the
	 * render count.
	 */
	protected Integer renderFrames;

	/**
	 * Boxed so that null means "not set"; newParticle only applies rotation and alpha when they
	 * are non-null.
	 */
	protected Float rotation;
	protected Float alpha;

	public Consumer<ParticleData> onExpire;
	public Predicate<ParticleData> canExist;
	public boolean noClip = true;

	public boolean shaded = true;

	public float multAlpha = 1F;

	public float emission = 0F;

	public DustParticleConfig(World world)
	{
		super(world);
		// Applied in postSetupParticleDefaults rather than newParticle, so it only reaches
		// particles that are ParticleDust.
		maxAge = 15;
	}

	@Override
	public ParticleConfigFactory getFactory()
	{
		return ParticleTypesTC.DUST;
	}

	public DustParticleConfig setFrameCount(int frames)
	{
		this.frames = frames;
		return this;
	}

	public DustParticleConfig setEmission(float emission)
	{
		this.emission = emission;
		return this;
	}

	public DustParticleConfig multiplyAlpha(float alpha)
	{
		// Multiplies instead of replacing, so two calls with 0.5 leave multAlpha at 0.25.
		this.multAlpha *= alpha;
		return this;
	}

	public DustParticleConfig setIdx(int idx)
	{
		this.idx = Integer.toString(idx);
		return this;
	}

	public DustParticleConfig staticRotation(float rotation)
	{
		this.rotation = rotation;
		return this;
	}

	public DustParticleConfig staticAlpha(float alpha)
	{
		this.alpha = alpha;
		return this;
	}

	public DustParticleConfig setIdxS(String idx)
	{
		this.idx = idx;
		return this;
	}

	public DustParticleConfig setOnExpire(Consumer<ParticleData> onExpire)
	{
		this.onExpire = onExpire;
		return this;
	}

	public DustParticleConfig setExistCondition(BooleanSupplier canExist)
	{
		// The supplier ignores the particle data passed to the predicate.
		this.canExist = p -> canExist.getAsBoolean();
		return this;
	}

	public DustParticleConfig setExistCondition(Predicate<ParticleData> canExist)
	{
		this.canExist = canExist;
		return this;
	}

	public DustParticleConfig noClip(boolean noClip)
	{
		this.noClip = noClip;
		return this;
	}

	public DustParticleConfig setShaded(boolean b)
	{
		this.shaded = b;
		return this;
	}

	public DustParticleConfig setRenderFrames(int renderFrames)
	{
		this.renderFrames = renderFrames;
		return this;
	}

	@SideOnly(Side.CLIENT)
	@Override
	protected Particle newParticle()
	{
		ParticleDust dust = new ParticleDust(world, pos, idx);
		dust.setGravity(gravity);
		dust.setLightStrength(-1F);
		dust.setScale(0.5F);
		// With frames 3 and no render count set, this passes (3, 3).
		dust.setFrameCount(frames, renderFrames != null ? renderFrames : frames);
		dust.onExpiration = onExpire;
		// Stores the inverse of noClip, so the default noClip of true leaves this false.
		dust.field_190017_n = !noClip;
		dust.shaded = shaded;
		dust.multAlpha = multAlpha;
		dust.emission = emission;

		// When unset, the particle keeps whatever canExist it already had.
		if(canExist != null)
			dust.canExist = canExist;
		if(rotation != null)
			dust.setAngle(rotation);
		if(alpha != null)
			dust.staticAlpha = alpha;
		if(velocity != null)
			dust.setVel(velocity.field_72450_a, velocity.field_72448_b, velocity.field_72449_c);
		return dust;
	}

	@Override
	@SideOnly(Side.CLIENT)
	protected void postSetupParticleDefaults(Particle particle)
	{
		// A particle of another type is left untouched.
		ParticleDust dust = Cast.optionally(particle, ParticleDust.class).orElse(null);
		if(dust == null) return;

		dust.setAgeMax(maxAge);
	}

	@Override
	protected void writeToNBT(NBTTagCompound nbt)
	{
		// The key strings must match the ones readFromNBT reads.
		nbt.func_74768_a("FC", frames);
		nbt.func_74778_a("IDX", idx);
		nbt.func_74776_a("EM", emission);
	}

	@Override
	protected void readFromNBT(NBTTagCompound nbt)
	{
		frames = nbt.func_74762_e("FC");
		idx = nbt.func_74779_i("IDX");
		emission = nbt.func_74760_g("EM");
	}

	public static class Factory
			extends ParticleConfigFactory
	{
		@Override
		public ParticleConfig<?> create(World world)
		{
			return new DustParticleConfig(world);
		}
	}
}
