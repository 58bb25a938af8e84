package org.evralor.terraria.init.hammeranims.animations;

import org.evralor.hammeranims.api.HammerAnimationsApi;
import org.evralor.hammeranims.api.animation.AnimationContainer;
import org.evralor.hammeranims.api.animation.AnimationHolder;
import org.evralor.terraria.InfoTC;

/**
 * Animation files under assets/terraria/animations/hostile/; each container is registered with
 * HammerAnimationsApi so it is parsed on every resource reload.
 */
public class HostileAnimsTC
{
	/**
	 * Only the holder is kept for BEE, but container() has still registered its file by the time
	 * holder() is called.
	 */
	public static final AnimationHolder BEE = container("bee").holder();
	public static final AnimationContainer BLOOD_ZOMBIE = container("blood_zombie");
	
	private static AnimationContainer container(String name)
	{
		AnimationContainer c = new AnimationContainer(InfoTC.id("animations/hostile/" + name + ".animation.json"));
		// This runs during static initialisation, so each file is registered the first time this
		// class is touched.
		HammerAnimationsApi.register(c);
		return c;
	}
}
