/*
 * Defines the mod's block sound types, each made from one sound for breaking and one for hitting.
 */
package org.evralor.terraria.api.blocks;

import com.zeitheron.hammercore.utils.SoundObject;

import net.minecraft.block.SoundType;

import org.evralor.terraria.init.SoundsTC;

/**
 * The mod's block sound types. Hitting (digging) a block plays its hit sound, breaking it the break
 * sound.
 */
public class SoundTypesTC
{
	public static final SoundTypeTC COMMON = new SoundTypeTC(SoundsTC.DIG, SoundsTC.DIG);
	public static final SoundTypeTC GRASS = new SoundTypeTC(SoundsTC.GRASS, SoundsTC.GRASS);
	public static final SoundTypeTC SHATTER = new SoundTypeTC(SoundsTC.SHATTER, SoundsTC.TINK);
	public static final SoundTypeTC METAL = new SoundTypeTC(SoundsTC.TINK, SoundsTC.TINK);
	public static final SoundTypeTC CRYSTAL = new SoundTypeTC(SoundsTC.CRYSTAL_DESTROY, SoundsTC.TINK);
	public static final SoundTypeTC FLESH = new SoundTypeTC(SoundsTC.HIT_1, SoundsTC.HIT_1);

	public static class SoundTypeTC extends SoundType
	{
		public SoundTypeTC(SoundObject breakSound, SoundObject hitSound)
		{
			// Volume and pitch stay at 1; the break sound also plays on placing, and the hit sound
			// also plays on stepping and falling.
			super(1F, 1F, breakSound.sound, hitSound.sound, breakSound.sound, hitSound.sound, hitSound.sound);
		}
	}
}
