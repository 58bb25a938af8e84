/*
 * Draws a mushroom biome. The LOW level waves between blue glow and pale spore color along x. The
 * HIGH level layers spore streaks, one offset per grid column, over a near-black base, then blends
 * blue edge glow on top toward large pos.y.
 */
package org.evralor.terraria.compat.mccue.shaders.biomes;

import java.awt.Point;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

public class UndergroundMushroomShader
		extends ChromaShader
{
	private final Vector4 _baseColor;
	private final Vector4 _edgeGlowColor;
	private final Vector4 _sporeColor;
	
	public UndergroundMushroomShader()
	{
		_baseColor = new DotNetColors.DNColor(10, 10, 10).toVec4();
		_edgeGlowColor = new DotNetColors.DNColor(0, 0, 255).toVec4();
		_sporeColor = new DotNetColors.DNColor(255, 230, 150).toVec4();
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
			Vector4 color = Vector4.lerp(_edgeGlowColor, _sporeColor, (float) Math.sin(time * 0.5f + pos.x) * 0.5f + 0.5f);
			fragment.setColor(i, color);
		}
	}
	
	private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
	{
		for(int i = 0; i < fragment.count; i++)
		{
			Point original = fragment.getGridPositionOfIndex(i);
			Vector2 pos = fragment.getCanvasPositionOfIndex(i);
			
			Vector4 bg = _baseColor;
			
			// Each column takes a fixed noise offset, and time moves it slowly. The wrapped value
			// minus (1 - pos.y), then doubled, tells how far past this key the streak front has
			// gone.
			float num = (NoiseHelper.getStaticNoise(original.x) * 10 + time * 0.2f) % 10 - (1 - pos.y);
			num *= 2f;
			if(num > 0)
			{
				float amount = Math.max(0, 1.5f - num);
				// Ramps up as num * 2 until num reaches 0.5, then down as 1.5 - num: num 0.25 and
				// num 1 both give 0.5.
				if(num < 0.5f)
					amount = num * 2f;
				
				// add spore
				bg = Vector4.lerp(bg, _sporeColor, amount);
			}
			
			// edge particle glows
			float noise = NoiseHelper.getStaticNoise(pos.mult(0.3f).add(new Vector2(0, time * 0.1f)));
			noise = Math.max(0, 1f - (noise * (1f + (1 - pos.y) * 4f)));
			// Edge glow has weight 0 up to pos.y 0.3 and full weight at pos.y 1. At pos.y 0.65 the
			// weight is 0.5 and the noise multiplier above is 2.4.
			noise *= Math.max(0, (pos.y - 0.3f) / 0.7f);
			
			// Applied after the spores, so edge glow can cover them.
			bg = Vector4.lerp(bg, _edgeGlowColor, noise);
			
			fragment.setColor(i, bg);
		}
	}
}
