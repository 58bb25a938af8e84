package org.evralor.terraria.compat.mccue.rgb.razer;

import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomHeadsetEffect;
import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomKeyboardEffect;
import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomKeypadEffect;
import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomLinkEffect;
import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomMouseEffect;
import org.evralor.terraria.compat.mccue.rgb.razer.natives.CustomMousepadEffect;

/**
 * One device's effect slot: the effect set last is what Apply shows. The colours shown are kept
 * (copied at Apply) for the device to read back.
 */
public class EffectHandle
{
	/**
	 * Both start empty, so reading before any Apply gives an empty array.
	 */
	private int[] pending = new int[0];
	private int[] shown = new int[0];

	public void setAsKeyboardEffect(CustomKeyboardEffect effect)
	{
		// Key colours flagged 0x01000000 win over the base colour of their cell.
		int[] colors = effect.struct.colors.clone();
		int[] keys = effect.struct.keys;
		// Only cells that exist in both arrays are merged.
		for(int i = 0; i < colors.length && i < keys.length; ++i)
			if((keys[i] & 0x01000000) != 0) colors[i] = keys[i] & 0x00FFFFFF;
		pending = colors;
	}

	public void SetAsHeadsetEffect(CustomHeadsetEffect effect)
	{
		pending = effect.struct.colors.clone();
	}

	public void SetAsKeypadEffect(CustomKeypadEffect effect)
	{
		pending = effect.struct.colors.clone();
	}

	public void SetAsChromaLinkEffect(CustomLinkEffect effect)
	{
		pending = effect.struct.colors.clone();
	}

	public void SetAsMouseEffect(CustomMouseEffect effect)
	{
		pending = effect.struct.colors.clone();
	}

	public void SetAsMousepadEffect(CustomMousepadEffect effect)
	{
		pending = effect.struct.colors.clone();
	}

	public synchronized void Apply()
	{
		// The array is shared, not copied. The setters always put a new array in pending, so shown
		// does not change after Apply.
		shown = pending;
	}

	public synchronized int[] getShownColors()
	{
		// Returns a copy, so readers cannot change what is shown.
		return shown.clone();
	}
}
