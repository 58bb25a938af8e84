// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.animsys.AnimationSystem (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.animsys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.hammeranims.api.animation.AnimationHolder;
import org.evralor.hammeranims.api.animation.ConfiguredAnimation;
import org.evralor.hammeranims.api.animsys.layer.AnimationLayer;
import org.evralor.hammeranims.api.geometry.model.GeometryPose;

/**
 * The layers of one animated object, in the order they were added; later layers blend over
 * earlier ones.
 */
public class AnimationSystem
{
	public final IAnimatedObject owner;
	public final boolean sync;
	private final Map<String, AnimationLayer> layers = new LinkedHashMap<>();

	protected AnimationSystem(IAnimatedObject owner, Builder builder)
	{
		this.owner = owner;
		this.sync = builder.sync;
		for(AnimationLayer.Builder b : builder.layers)
		{
			AnimationLayer layer = b.build();
			layers.put(layer.name, layer);
		}
	}

	/**
	 * Builds the system at once from the owner's setupSystem, so its layers can be read right
	 * after (even in field initializers).
	 */
	public static AnimationSystem create(IAnimatedObject owner)
	{
		Builder builder = new Builder();
		owner.setupSystem(builder);
		return new AnimationSystem(owner, builder);
	}

	@Nullable
	public AnimationLayer getLayer(String name)
	{
		return layers.get(name);
	}

	public void tick()
	{
		for(AnimationLayer layer : layers.values())
			layer.tick();
	}

	public boolean startAnimationAt(String layer, ConfiguredAnimation anim)
	{
		AnimationLayer l = layers.get(layer);
		if(l == null)
			return false;
		l.startAnimation(anim);
		return true;
	}

	public boolean startAnimationAt(String layer, AnimationHolder anim)
	{
		return startAnimationAt(layer, anim.configure());
	}

	/**
	 * Blends every layer into the pose, partialTicks (0..1) past the last tick.
	 */
	public void applyAnimation(float partialTicks, GeometryPose pose)
	{
		for(AnimationLayer layer : layers.values())
			layer.apply(partialTicks, pose);
	}

	/** The persistent layers' state. */
	public NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for(AnimationLayer layer : layers.values())
			if(layer.persistent)
				nbt.func_74782_a(layer.name, layer.serializeNBT());
		return nbt;
	}

	public void deserializeNBT(NBTTagCompound nbt)
	{
		for(AnimationLayer layer : layers.values())
			if(layer.persistent && nbt.func_74764_b(layer.name))
				layer.deserializeNBT(nbt.func_74775_l(layer.name));
	}

	public static class Builder
	{
		final List<AnimationLayer.Builder> layers = new ArrayList<>();
		boolean sync = true;

		public Builder addLayers(AnimationLayer.Builder... layers)
		{
			this.layers.addAll(Arrays.asList(layers));
			return this;
		}

		/** The system is not sent between sides. */
		public Builder disableSync()
		{
			sync = false;
			return this;
		}
	}
}
