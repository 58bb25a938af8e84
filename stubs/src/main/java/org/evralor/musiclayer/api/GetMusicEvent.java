// Stand-in for the musiclayer mod's org.evralor.musiclayer.api.GetMusicEvent (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.musiclayer.api;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * Asks the listeners of a music player's bus what should play now: a sound by name, or a stream
 * (with a name). Setting restart starts the chosen music over.
 */
public class GetMusicEvent
		extends Event
{
	@Nullable
	private final EntityPlayer player;
	/** Seconds left of the current track. */
	public final float currentLeftTime;
	public boolean restart;
	@Nullable
	private ResourceLocation sound;
	@Nullable
	private IInput music;
	@Nullable
	private String name;

	public GetMusicEvent(@Nullable EntityPlayer player, float currentLeftTime)
	{
		this.player = player;
		this.currentLeftTime = currentLeftTime;
	}

	@Nullable
	public EntityPlayer getEntityPlayer()
	{
		return player;
	}

	public void setSound(ResourceLocation sound)
	{
		this.sound = sound;
		this.music = null;
		this.name = sound != null ? sound.toString() : null;
	}

	public void setMusic(IInput music)
	{
		this.music = music;
		this.sound = null;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	@Nullable
	public String getName()
	{
		return name;
	}
}
