// Stand-in for Minecraft 1.12.2's net.minecraft.client.audio.PositionedSoundRecord (host class; only what the mod calls).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;

public class PositionedSoundRecord extends PositionedSound
{
	public PositionedSoundRecord(ResourceLocation soundId, SoundCategory category, float volume, float pitch, boolean repeat, int repeatDelay, ISound.AttenuationType attenuationType, float x, float y, float z)
	{
		super(soundId, category);
		field_147662_b = volume;
		field_147663_c = pitch;
		field_147660_d = x;
		field_147661_e = y;
		field_147658_f = z;
		field_147659_g = repeat;
		field_147665_h = repeatDelay;
		field_147666_i = attenuationType;
	}

	public static PositionedSoundRecord func_184371_a(SoundEvent sound, float pitch)
	{
		return new PositionedSoundRecord(sound.func_187503_a(), SoundCategory.MASTER, 0.25F, pitch, false, 0, ISound.AttenuationType.NONE, 0.0F, 0.0F, 0.0F);
	}

	public static PositionedSoundRecord getMasterRecord(SoundEvent sound, float pitch)
	{
		return func_184371_a(sound, pitch);
	}
}
