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

	public MusicPlayer(String id, int updateRate)
	{
		this.id = id;
		this.updateRate = Math.max(1, updateRate);
	}
}
