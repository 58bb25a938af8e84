/*
 * Keeps one current sound per channel in a static map. Each construction registers the new sound
 * for its channel, even before it is played. It marks the sound it replaced as stopped and hands
 * that one to the client's sound handler to end it. A stopped sound reports zero volume, so it
 * stays silent if it keeps playing.
 */
package org.evralor.terraria.client.util;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

import org.evralor.terraria.utils.SoundChannel;

/**
 * A sound bound to a channel: a newer sound on the same channel replaces the one before it.
 */
public class PositionedSoundRecordChannelled
		extends PositionedSoundRecord
{
	private static final Map<SoundChannel, PositionedSoundRecordChannelled> CHANNELS = new HashMap<>();
	
	public final SoundChannel channel;
	private boolean stopped;
	
	public PositionedSoundRecordChannelled(SoundChannel channel, ResourceLocation soundId, SoundCategory category, float volume, float pitch, boolean repeat, int repeatDelay, ISound.AttenuationType attenuationType, float x, float y, float z)
	{
		super(soundId, category, volume, pitch, repeat, repeatDelay, attenuationType, x, y, z);
		this.channel = channel;
		synchronized(CHANNELS)
		{
			// The map and the stopped flag change together under the lock, so two sounds built at
			// once cannot both stay current on one channel.
			PositionedSoundRecordChannelled prev = CHANNELS.put(channel, this);
			if(prev != null)
			{
				prev.stopped = true;
				Minecraft.func_71410_x().func_147118_V().func_147683_b(prev);
			}
		}
	}
	
	@Override
	public float func_147653_e()
	{
		return stopped ? 0F : super.func_147653_e();
	}
}
