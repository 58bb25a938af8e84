package org.evralor.terraria.init.hammeranims.animations;

import org.evralor.hammeranims.api.HammerAnimationsApi;
import org.evralor.hammeranims.api.animation.AnimationContainer;
import org.evralor.hammeranims.api.animation.AnimationHolder;
import org.evralor.terraria.InfoTC;

/**
 * Animation files under assets/terraria/animations/blocks/; each container is registered with
 * HammerAnimationsApi so it is parsed on every resource reload.
 */
public class BlockAnimationsTC
{
	/**
	 * e.g. larva loads animations/blocks/larva.animation.json.
	 */
	public static final AnimationHolder LARVA = container("larva").holder();
	public static final AnimationHolder CRIMSON_HEART = container("crimson_heart").holder();
	
	/**
	 * Registers before returning, so each container is known to HammerAnimationsApi as soon as its
	 * constant is created at class load.
	 */
	private static AnimationContainer container(String name)
	{
		AnimationContainer c = new AnimationContainer(InfoTC.id("animations/blocks/" + name + ".animation.json"));
		HammerAnimationsApi.register(c);
		return c;
	}
}
