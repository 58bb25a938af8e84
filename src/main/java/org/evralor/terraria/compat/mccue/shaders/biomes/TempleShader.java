/*
 * Paints a dark brown background crossed by orange glow streaks, and registers only a HIGH detail
 * level. Each grid row takes a fixed offset from static noise, so the streaks in different rows
 * travel out of step as time grows.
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

public class TempleShader
		extends ChromaShader
{
	private final Vector4 backgroundColor = new Vector4(0.05f, 0.025f, 0.0f, 1f);
	private final Vector4 glowColor = DotNetColors.ORANGE.toVec4();
	
	@Override
	protected void initLevels()
	{
		addLevel(EffectDetailLevel.HIGH, false, this::processHighDetail);
	}
	
	private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
	{
		for(int i = 0; i < fragment.count; i++)
		{
			Vector2 pos = fragment.getCanvasPositionOfIndex(i);
			Point original = fragment.getGridPositionOfIndex(i);
			
			Vector4 bg = backgroundColor;
			
			float num = (NoiseHelper.getStaticNoise(original.y * 7) * 10 + time) % 10 - (pos.x + 2);
			if(num > 0)
			{
				float amount = Math.max(0, 1.2f - num);
				// Glow ramps up as num * 5 until num reaches 0.2, then falls as 1.2 - num: num 0.1
				// gives 0.5, num 0.7 gives 0.5, and num 1.5 gives 0.
				if(num < 0.2f)
					amount = num * 5f;
				bg = Vector4.lerp(bg, glowColor, amount);
			}
			
			fragment.setColor(i, bg);
		}
	}
}
