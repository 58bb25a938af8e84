/*
 * Draws a colored eye that sweeps back and forth over a keyboard. Devices of another type, and the
 * LOW level, get a sine wave between the vein and eye colors instead.
 */
package org.evralor.terraria.compat.mccue.shaders.bosses;

import net.minecraft.util.math.MathHelper;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

public class EyeOfCthulhuShader
		extends ChromaShader
{
	protected final Vector4 _eyeColor, _veinColor, _backgroundColor;
	
	public EyeOfCthulhuShader(DotNetColors.DNColor eyeColor, DotNetColors.DNColor veinColor, DotNetColors.DNColor backgroundColor)
	{
		_eyeColor = eyeColor.toVec4();
		_veinColor = veinColor.toVec4();
		_backgroundColor = backgroundColor.toVec4();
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
			Vector4 color = Vector4.lerp(_veinColor, _eyeColor, (float) (Math.sin(time + pos.x * 4.0) * 0.5 + 0.5));
			fragment.setColor(i, color);
		}
	}
	
	private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
	{
		// The moving eye is only drawn on keyboards
		if(device.type != null && device.type != RgbDeviceType.KEYBOARD)
		{
			processLowDetail(device, fragment, quality, time);
			return;
		}
		
		// time * 0.2 wrapped at 2 and folded back past 1 gives a 0-1-0 triangle wave, with
		// direction -1 on the return half. Time 2.5 gives period 0.5 with direction 1, and time
		// 7.5 gives 1.5, folded to 0.5, with direction -1.
		float period = (float) (time * 0.200000002980232 % 2);
		int direction = 1;
		
		if(period > 1)
		{
			direction = -1;
			period = 2 - period;
		}
		
		// The center runs from 3.5 left to 3.5 right of the canvas center.
		Vector2 center = new Vector2((float) (period * 7 - 3.5), 0).add(fragment.canvasCenter);
		
		for(int i = 0; i < fragment.count; i++)
		{
			Vector2 pos = fragment.getCanvasPositionOfIndex(i);
			Vector4 bg = _backgroundColor;
			Vector2 dvec = pos.subtract(center);
			float dst = dvec.length();
			if(dst < 0.5)
			{
				// amount1 is 1 at distance 0.3 and 0 at distance 0.5, so the eye fades toward its
				// rim.
				float amount1 = 1f - MathHelper.func_76131_a((float) ((dst - 0.5 + 0.200000002980232) / 0.200000002980232), 0, 1);
				float amount2 = MathHelper.func_76131_a((float) ((dvec.x + 0.5 - 0.200000002980232) / 0.600000023841858), 0, 1);
				// The flip keeps the vein color on the trailing side. While moving right, dvec.x
				// -0.3 maps to vein; while moving left, +0.3 does.
				if(direction == 1)
					amount2 = 1f - amount2;
				Vector4 veinMix = Vector4.lerp(_eyeColor, _veinColor, amount2);
				bg = Vector4.lerp(bg, veinMix, amount1);
			}
			fragment.setColor(i, bg);
		}
	}
}
