package org.evralor.terraria.compat.mccue.rgb;

import java.awt.Color;
import java.util.function.BooleanSupplier;

import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector4;

/**
 * A keyboard key (by its key code) painted on top of the shaders' picture.
 */
public class RgbKey
{
	public final int key;
	/**
	 * This reads the effect through the synchronized getter on every call.
	 */
	public final BooleanSupplier isVisible = () -> getEffect() != RgbKeyEffect.CLEAR;

	/**
	 * The fields below are read and written only under this key's lock.
	 */
	private RgbKeyEffect effect = RgbKeyEffect.CLEAR;
	private Vector4 baseColor = Vector4.ZERO, flashColor = Vector4.ZERO;
	private float time, duration, flashesPerSecond;
	private Color currentColor = Color.BLACK;

	public RgbKey(int key)
	{
		this.key = key;
	}

	public synchronized RgbKeyEffect getEffect()
	{
		return effect;
	}

	public synchronized Color getCurrentColor()
	{
		return currentColor;
	}

	public synchronized void setSolid(IVectorizable4 color)
	{
		effect = RgbKeyEffect.SOLID;
		baseColor = color.toVec4();
		currentColor = toColor(baseColor);
	}

	/**
	 * Flashes for the given seconds, then clears.
	 */
	public synchronized void setFlashing(IVectorizable4 base, IVectorizable4 flash, float seconds, float flashesPerSecond)
	{
		effect = RgbKeyEffect.FLASHING;
		baseColor = base.toVec4();
		flashColor = flash.toVec4();
		// Restarting sets time back to 0, so a new flash always runs its full length.
		time = 0F;
		duration = seconds;
		this.flashesPerSecond = flashesPerSecond;
		currentColor = toColor(baseColor);
	}

	public synchronized void clear()
	{
		effect = RgbKeyEffect.CLEAR;
		currentColor = Color.BLACK;
	}

	/**
	 * Only a flashing key changes with time. Solid and cleared keys ignore update.
	 */
	public synchronized void update(float elapsed)
	{
		if(effect != RgbKeyEffect.FLASHING) return;
		time += elapsed;
		// A duration of 0 or less clears the key on the first update.
		if(time >= duration)
		{
			clear();
			return;
		}
		// A smooth pulse from the base to the flash colour and back, flashesPerSecond times a second.
		float slide = (float) (0.5D - 0.5D * Math.cos(time * flashesPerSecond * 2D * Math.PI));
		currentColor = toColor(Vector4.lerp(baseColor, flashColor, slide));
	}

	private static Color toColor(Vector4 v)
	{
		return new Color(v.getRGB());
	}
}
