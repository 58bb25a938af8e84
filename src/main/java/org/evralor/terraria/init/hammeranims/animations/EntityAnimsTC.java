package org.evralor.terraria.init.hammeranims.animations;

import org.evralor.hammeranims.api.HammerAnimationsApi;
import org.evralor.hammeranims.api.animation.AnimationContainer;
import org.evralor.hammeranims.api.animation.AnimationHolder;
import org.evralor.terraria.InfoTC;

/**
 * Animation files under assets/terraria/animations/entities/; each container is registered with
 * HammerAnimationsApi so it is parsed on every resource reload.
 */
public class EntityAnimsTC
{
	/**
	 * e.g. money_trough loads animations/entities/money_trough.animation.json.
	 */
	public static final AnimationHolder MONEY_TROUGH = container("money_trough").holder();
	
	/**
	 * Same as the block helper but under animations/entities/. Registration happens here, once per
	 * container.
	 */
	private static AnimationContainer container(String name)
	{
		AnimationContainer c = new AnimationContainer(InfoTC.id("animations/entities/" + name + ".animation.json"));
		HammerAnimationsApi.register(c);
		return c;
	}
}
