// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.animation.event.AnimationContainerParseEvent (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.animation.event;

import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.hammeranims.api.animation.AnimationContainer;
import org.evralor.hammeranims.api.utils.IResourceProvider;

public class AnimationContainerParseEvent
		extends Event
{
	public final AnimationContainer container;
	public final IResourceProvider provider;

	public AnimationContainerParseEvent(AnimationContainer container, IResourceProvider provider)
	{
		this.container = container;
		this.provider = provider;
	}
}
