// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.animsys.layer.AnimationLayer (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.animsys.layer;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

import org.evralor.hammeranims.api.HammerAnimationsApi;
import org.evralor.hammeranims.api.animation.Animation;
import org.evralor.hammeranims.api.animation.AnimationContainer;
import org.evralor.hammeranims.api.animation.AnimationHolder;
import org.evralor.hammeranims.api.animation.ConfiguredAnimation;
import org.evralor.hammeranims.api.animation.LoopMode;
import org.evralor.hammeranims.api.animation.interp.BlendMode;
import org.evralor.hammeranims.api.geometry.model.GeometryPose;
import org.evralor.hammeranims.api.geometry.model.GeometryTransforms;
import org.evralor.hammeranims.core.init.DefaultsHA;

/**
 * One named track of an animation system: it plays one animation at a time and blends it into a
 * pose by its weight and blend mode.
 */
public class AnimationLayer
{
	public final String name;
	public final BlendMode blendMode;
	public final boolean persistent, autoSync;
	@Nullable
	public final ILayerMask mask;
	private float weight;
	@Nullable
	private ConfiguredAnimation current;
	private float time;

	protected AnimationLayer(Builder b)
	{
		name = b.name;
		blendMode = b.blendMode;
		weight = b.weight;
		persistent = b.persistent;
		autoSync = b.autoSync;
		mask = b.mask;
	}

	public static Builder builder(String name)
	{
		return new Builder(name);
	}

	public void setWeight(float weight)
	{
		this.weight = weight;
	}

	/**
	 * Starts the animation. The same animation already playing goes on unless it was configured
	 * important; the null animation clears the layer.
	 */
	public void startAnimation(ConfiguredAnimation anim)
	{
		if(anim == null || anim.holder.container == DefaultsHA.NULL_ANIMATION)
		{
			stop();
			return;
		}
		if(anim.important || current == null || !current.holder.equals(anim.holder))
			time = 0F;
		current = anim;
	}

	public void startAnimation(AnimationHolder anim)
	{
		startAnimation(anim.configure());
	}

	public void stop()
	{
		current = null;
		time = 0F;
	}

	/** Advances the animation by one tick (1/20 s) times its speed. */
	public void tick()
	{
		if(current == null)
			return;
		time += current.speed / 20F;
		Animation anim = current.holder.get();
		float length = anim != null ? anim.length : 0F;
		if(length <= 0F || time < length)
			return;
		LoopMode mode = current.getLoopMode();
		if(mode == LoopMode.LOOP)
			time %= length;
		else if(mode == LoopMode.HOLD_ON_LAST_FRAME)
			time = length;
		else stop();
	}

	public void apply(float partialTicks, GeometryPose pose)
	{
		ConfiguredAnimation cfg = current;
		Animation anim = cfg != null ? cfg.holder.get() : null;
		if(anim == null || weight <= 0F)
			return;
		float t = time + partialTicks * cfg.speed / 20F;
		if(anim.length > 0F && t > anim.length)
			t = cfg.getLoopMode() == LoopMode.LOOP ? t % anim.length : anim.length;
		for(String bone : anim.bones.keySet())
		{
			if(mask != null && !mask.test(bone))
				continue;
			GeometryTransforms tf = pose.getTransform(bone);
			if(tf == null)
				continue;
			float[] r = anim.sample(bone, Animation.ROTATION, t);
			float[] p = anim.sample(bone, Animation.POSITION, t);
			float[] s = anim.sample(bone, Animation.SCALE, t);
			if(r != null) tf.rotation = blend(tf.rotation, r, false);
			if(p != null) tf.position = blend(tf.position, p, false);
			if(s != null) tf.scale = blend(tf.scale, s, true);
		}
	}

	private Vec3d blend(Vec3d base, float[] v, boolean scale)
	{
		if(blendMode == BlendMode.ADDITIVE)
		{
			if(scale)
				return new Vec3d(base.field_72450_a * (1 + (v[0] - 1) * weight), base.field_72448_b * (1 + (v[1] - 1) * weight), base.field_72449_c * (1 + (v[2] - 1) * weight));
			return base.func_72441_c(v[0] * weight, v[1] * weight, v[2] * weight);
		}
		return new Vec3d(base.field_72450_a + (v[0] - base.field_72450_a) * weight, base.field_72448_b + (v[1] - base.field_72448_b) * weight, base.field_72449_c + (v[2] - base.field_72449_c) * weight);
	}

	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74776_a("Weight", weight);
		if(current != null && current.holder.container.path != null)
		{
			nbt.func_74778_a("Container", current.holder.container.path.toString());
			if(current.holder.name != null)
				nbt.func_74778_a("Anim", current.holder.name);
			nbt.func_74776_a("Time", time);
			nbt.func_74776_a("Speed", current.speed);
			if(current.loopMode != null)
				nbt.func_74778_a("Loop", current.loopMode.name());
		}
		return nbt;
	}

	public void deserializeNBT(NBTTagCompound nbt)
	{
		weight = nbt.func_74760_g("Weight");
		current = null;
		time = 0F;
		if(!nbt.func_74764_b("Container"))
			return;
		AnimationContainer container = HammerAnimationsApi.findContainer(new ResourceLocation(nbt.func_74779_i("Container")));
		if(container == null)
			return;
		ConfiguredAnimation cfg = container.holder(nbt.func_74764_b("Anim") ? nbt.func_74779_i("Anim") : null).configure().speed(nbt.func_74760_g("Speed"));
		if(nbt.func_74764_b("Loop"))
			cfg.loopMode(LoopMode.valueOf(nbt.func_74779_i("Loop")));
		current = cfg;
		time = nbt.func_74760_g("Time");
	}

	public static class Builder
	{
		final String name;
		BlendMode blendMode = BlendMode.OVERRIDE;
		float weight = 1F;
		boolean persistent = true, autoSync = true;
		ILayerMask mask;

		public Builder(String name)
		{
			this.name = name;
		}

		public Builder blendMode(BlendMode blendMode)
		{
			this.blendMode = blendMode;
			return this;
		}

		public Builder weight(float weight)
		{
			this.weight = weight;
			return this;
		}

		/** The layer is not saved with its owner. */
		public Builder nonPersistent()
		{
			this.persistent = false;
			return this;
		}

		/** The layer is not sent between sides on its own. */
		public Builder preventAutoSync()
		{
			this.autoSync = false;
			return this;
		}

		public Builder mask(ILayerMask mask)
		{
			this.mask = mask;
			return this;
		}

		public AnimationLayer build()
		{
			return new AnimationLayer(this);
		}
	}
}
