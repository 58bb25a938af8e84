// Stand-in for the musiclayer mod's org.evralor.musiclayer.api.MusicPlayer (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.musiclayer.api;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.common.eventhandler.EventBus;

/**
 * A music channel: every update it asks its bus what to play and fades between tracks. It keeps
 * the chosen track and its volume; no sound is played.
 */
public class MusicPlayer
{
	public final String id;
	/** Ticks between two asks of the bus. */
	public final int updateRate;
	public final EventBus BUS = new EventBus();

	@Nullable
	public SoundCategory listenCategory;
	public float categoryVolume = 1F;
	public float initialVolume = 1F;
	public float fadingSpeed = 0.01F;

	@Nullable
	private String playing;
	@Nullable
	private String wanted;
	private float volume;
	private float leftTime;
	private int ticks;

	public MusicPlayer(String id, int updateRate)
	{
		this.id = id;
		this.updateRate = Math.max(1, updateRate);
	}

	public void update(@Nullable EntityPlayer player)
	{
		if(ticks++ % updateRate == 0)
		{
			GetMusicEvent e = new GetMusicEvent(player, leftTime);
			BUS.post(e);
			wanted = e.getName();
			if(e.restart && wanted != null && wanted.equals(playing))
				playing = null;
		}
		if(playing != null && !playing.equals(wanted))
		{
			// Fades the old track out before the new one starts.
			volume -= fadingSpeed;
			if(volume <= 0F)
				playing = null;
		} else if(playing == null && wanted != null)
		{
			playing = wanted;
			volume = initialVolume;
		} else if(playing != null)
			volume = Math.min(1F, volume + fadingSpeed);
		if(leftTime > 0F)
			leftTime = Math.max(0F, leftTime - 0.05F);
	}

	@Nullable
	public String getPlaying()
	{
		return playing;
	}

	/** The volume the track would play at: its fade times the category volume. */
	public float getVolume()
	{
		return Math.max(0F, volume) * categoryVolume;
	}
}
