// Stand-in for Minecraft 1.12.2's net.minecraft.client.audio.SoundHandler (host class; only what the mod calls).
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

// Keeps the sounds it is asked to play; plays nothing.
public class SoundHandler
{
	private final List<ISound> played = new ArrayList<>();

	public void func_147682_a(ISound sound)
	{
		if(sound != null)
		{
			played.add(sound);
		}
	}

	public void func_147683_b(ISound sound)
	{
		played.remove(sound);
	}

	public void playSound(ISound sound)
	{
		func_147682_a(sound);
	}
}
