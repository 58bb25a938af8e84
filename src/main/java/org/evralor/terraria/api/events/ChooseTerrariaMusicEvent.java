/*
 * Holds the track chosen before listeners run and the one that will play; the second starts as the
 * same track until a listener swaps it.
 */
package org.evralor.terraria.api.events;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * The music about to play; listeners may swap the track.
 */
public class ChooseTerrariaMusicEvent
		extends Event
{
	public final ResourceLocation originalMusic;
	protected ResourceLocation newMusic;

	public ChooseTerrariaMusicEvent(ResourceLocation music)
	{
		this.originalMusic = music;
		this.newMusic = music;
	}

	public ResourceLocation getNewMusic()
	{
		return newMusic;
	}

	public void setNewMusic(ResourceLocation music)
	{
		// A null track is ignored, keeping the last one set.
		if(music != null)
			this.newMusic = music;
	}
}
