// Stand-in for Forge 1.12.2's net.minecraftforge.client.event.sound.PlaySoundEvent (host class; only what the mod calls).
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;
import net.minecraft.client.audio.SoundManager;

public class PlaySoundEvent extends SoundEvent
{
	private final String name;
	private final ISound sound;
	/**
	 * Settable but not readable here; Forge also has getResultSound.
	 */
	private ISound result;

	public PlaySoundEvent(SoundManager manager, ISound sound)
	{
		super(manager);
		this.sound = sound;
		this.name = sound.func_147650_b().func_110623_a();
		this.result = sound;
	}

	public String getName()
	{
		return name;
	}

	public ISound getSound()
	{
		return sound;
	}

	public void setResultSound(ISound result)
	{
		this.result = result;
	}
}
