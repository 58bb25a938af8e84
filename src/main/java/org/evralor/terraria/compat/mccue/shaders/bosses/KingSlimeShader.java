/*
 * Shows debris color where noise is low and slime color elsewhere. LOW samples dynamic noise at
 * canvas scale. HIGH samples static noise that drifts along y over time and square-roots the
 * weight to widen the debris.
 */
package org.evralor.terraria.compat.mccue.shaders.bosses;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

public class KingSlimeShader
		extends ChromaShader
{
	protected final Vector4 _slimeColor, _debrisColor;
	
	public KingSlimeShader(DotNetColors.DNColor slimeColor, DotNetColors.DNColor debrisColor)
	{
		_slimeColor = slimeColor.toVec4();
		_debrisColor = debrisColor.toVec4();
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
			// Noise 0.25 gives 0.5; noise of 0.5 or more gives pure slime color.
			float l = (float) Math.max(0.0f, 1.0 - NoiseHelper.getDynamicNoise(pos, time * 0.25f) * 2.0);
			
			Vector4 color = Vector4.lerp(_slimeColor, _debrisColor, l);
			fragment.setColor(i, color);
		}
	}
	
	private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
	{
		for(int i = 0; i < fragment.count; i++)
		{
			Vector2 pos = fragment.getCanvasPositionOfIndex(i);
			// The factor of three limits debris to noise below 1/3. The max keeps the value
			// non-negative before the square root.
			float l = (float) Math.max(0.0f, 1.0 - NoiseHelper.getStaticNoise(pos.mult(0.3f).add(new Vector2(0, time * 0.1f))) * 3.0);
			// Example: noise 0.25 gives 0.25, which becomes 0.5 after the square root.
			l = (float) Math.sqrt(l);
			
			Vector4 color = Vector4.lerp(_slimeColor, _debrisColor, l);
			fragment.setColor(i, color);
		}
	}
}
