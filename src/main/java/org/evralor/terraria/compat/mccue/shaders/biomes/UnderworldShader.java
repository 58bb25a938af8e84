/*
 * Blends between a back color and a front color given by the caller, with speed scaling how fast
 * the pattern moves. LOW uses a sine wave along x, while HIGH uses dynamic noise, sampled at half
 * canvas scale, directly as the blend factor.
 */
package org.evralor.terraria.compat.mccue.shaders.biomes;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

public class UnderworldShader
		extends ChromaShader
{
	private final Vector4 backColor;
	private final Vector4 frontColor;
	private final float speed;
	
	/**
	 * The colors are converted to Vector4 once here, so each frame only lerps.
	 */
	public UnderworldShader(IVectorizable4 backColor, IVectorizable4 frontColor, float speed)
	{
		this.backColor = backColor.toVec4();
		this.frontColor = frontColor.toVec4();
		this.speed = speed;
	}
	
	@Override
	protected void initLevels()
	{
		addLevel(EffectDetailLevel.LOW, false, this::processLowDetail);
		addLevel(EffectDetailLevel.HIGH, false, this::processHighDetail);
	}
	
	private void processLowDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
	{
		for(int i = 0; i < fragment.count; i++)
		{
			Vector2 pos = fragment.getCanvasPositionOfIndex(i);
			// sin * 0.5 + 0.5 keeps the factor between 0 and 1. Speed 2 makes the wave pass twice
			// as fast as speed 1.
			Vector4 color = Vector4.lerp(backColor, frontColor, (float) Math.sin(time * speed + pos.x) * 0.5f + 0.5f);
			fragment.setColor(i, color);
		}
	}
	
	private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
	{
		for(int i = 0; i < fragment.count; i++)
		{
			// The noise time advances at a third of speed, so HIGH changes more slowly than the
			// LOW sine for the same speed.
			float flame = NoiseHelper.getDynamicNoise(fragment.getCanvasPositionOfIndex(i).mult(0.5f), (time * speed) / 3f);
			Vector4 color = Vector4.lerp(backColor, frontColor, flame);
			fragment.setColor(i, color);
		}
	}
}
