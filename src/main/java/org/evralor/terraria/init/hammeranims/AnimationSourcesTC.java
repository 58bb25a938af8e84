package org.evralor.terraria.init.hammeranims;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.objsrc.PlayerAnimationSourceType;

/**
 * Object source types that let animations find their animated object again (e.g. after being
 * saved or sent over the network).
 */
@SimplyRegister
public class AnimationSourcesTC
{
	/**
	 * The id player_animations is how saved or synced animations find this type again, so it must
	 * stay unchanged.
	 */
	@RegistryName("player_animations")
	public static final PlayerAnimationSourceType PLAYER_ANIMATIONS_TYPE = new PlayerAnimationSourceType();
}
