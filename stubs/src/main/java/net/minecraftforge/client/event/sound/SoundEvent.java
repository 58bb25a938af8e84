// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.sound.SoundEvent (host class; only what the mod calls).
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.SoundManager;
import net.minecraftforge.fml.common.eventhandler.Event;

public class SoundEvent extends Event
{
	private final SoundManager manager;

	public SoundEvent(SoundManager manager)
	{
		this.manager = manager;
	}
}
