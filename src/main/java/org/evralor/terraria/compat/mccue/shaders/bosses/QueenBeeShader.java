/*
 * Draws moving stripes between a primary and a secondary color. LOW runs a fast, narrow sine along
 * x. HIGH uses a wider sine, scaled by 1.5 and passed to func_76131_a with bounds 0 and 1.
 */
package org.evralor.terraria.compat.mccue.shaders.bosses;

import net.minecraft.util.math.MathHelper;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

public class QueenBeeShader
		extends ChromaShader
{
	protected final Vector4 _primaryColor, _secondaryColor;
	
	public QueenBeeShader(DotNetColors.DNColor primaryColor, DotNetColors.DNColor secondaryColor)
	{
		_primaryColor = primaryColor.toVec4();
		_secondaryColor = secondaryColor.toVec4();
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
			Vector4 color = Vector4.lerp(_primaryColor, _secondaryColor, (float) (Math.sin(time * 2.0 + pos.x * 10.0) * 0.5 + 0.5));
			fragment.setColor(i, color);
		}
	}
	
	private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
	{
		// Halves time only inside this call. The stripe phase x * 5 - time * 4 then advances by 2
		// per time unit, so stripes travel 0.4 canvas units toward larger x per unit.
		time *= 0.5f;
		
		for(int i = 0; i < fragment.count; i++)
		{
			Vector2 pos = fragment.getCanvasPositionOfIndex(i);
			// Scaling by 1.5 makes the value reach 1 wherever sin is at least 2/3, which widens
			// the secondary bands.
			float sin = MathHelper.func_76131_a((float) Math.sin(pos.x * 5.0 - time * 4.0) * 1.5f, 0, 1);
			Vector4 color = Vector4.lerp(_primaryColor, _secondaryColor, sin);
			fragment.setColor(i, color);
		}
	}
}
