/*
 * Colors the canvas between a darkened purple and a green-to-yellow flame. The LOW level runs a
 * sine wave across x, while the HIGH level samples moving dynamic noise and weights it by pos.y,
 * so flames only grow where pos.y is above 0.
 */
package org.evralor.terraria.compat.mccue.shaders.biomes;

import com.zeitheron.hammercore.utils.color.ColorHelper;

import net.minecraft.util.math.MathHelper;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

public class UndergroundCorruptionShader
		extends ChromaShader
{
	/**
	 * PURPLE's RGB passed through ColorHelper.multiply with 0.2 gives the dark base that both
	 * levels fade from.
	 */
	private final Vector4 corruptionColor = Vector4.rgb2vec(ColorHelper.multiply(DotNetColors.PURPLE.getRGB(), 0.2f));
	private final Vector4 flameColor = DotNetColors.GREEN.toVec4();
	private final Vector4 flameTipColor = DotNetColors.YELLOW.toVec4();
	
	@Override
	protected void initLevels()
	{
		addLevel(EffectDetailLevel.LOW, false, this::processLowDetail);
		addLevel(EffectDetailLevel.HIGH, false, this::processHighDetail);
	}
	
	private void processLowDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
	{
		// Flame color moved a quarter of the way toward yellow, computed once per call rather than
		// once per key.
		Vector4 tip = Vector4.lerp(flameColor, flameTipColor, 0.25f);
		
		for(int i = 0; i < fragment.count; i++)
		{
			Vector2 pos = fragment.getCanvasPositionOfIndex(i);
			Vector4 color = Vector4.lerp(corruptionColor, tip, (float) Math.sin(time + pos.x) * 0.5f + 0.5f);
			fragment.setColor(i, color);
		}
	}
	
	private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
	{
		for(int i = 0; i < fragment.count; i++)
		{
			Vector2 pos = fragment.getCanvasPositionOfIndex(i);
			
			float flame = NoiseHelper.getDynamicNoise(pos.mult(0.3f).add(new Vector2(12.5f, time * 0.05f)), time * 0.1f);
			// Large noise or small pos.y weakens the flame, and at pos.y 0 it is 0. Example: noise
			// 0.25 at pos.y 1 gives 1 - 0.25 * 0.2 = 0.95.
			flame = Math.max(0, 1f - (flame * flame * 4f) * (1.2f - pos.y)) * pos.y;
			flame = MathHelper.func_76131_a(flame, 0, 1);
			
			Vector4 flame2 = Vector4.lerp(flameColor, flameTipColor, flame);
			// The same flame value picks both the hue and the blend, so faint flame stays near the
			// purple base and strong flame turns yellow.
			Vector4 color = Vector4.lerp(corruptionColor, flame2, flame);
			
			fragment.setColor(i, color);
		}
	}
}
