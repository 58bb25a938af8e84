/*
 * Renders a dark meteorite surface. The low detail level sweeps a sine wave between two rock
 * colours. The high detail level mixes the rock colours per grid cell with noise and lays a
 * drifting orange glow on top. The colour fields stay as IVectorizable4 and are passed straight to
 * Vector4.lerp.
 */
package org.evralor.terraria.compat.mccue.shaders.biomes;

import java.awt.Point;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

/**
     * Dark rocky background with drifting orange glow.
     */
public class MeteoriteShader
        extends ChromaShader
{
    private final IVectorizable4 baseColor = new DotNetColors.DNColor(39, 15, 26);
    private final IVectorizable4 secondaryColor = new DotNetColors.DNColor(69, 50, 43);
    private final IVectorizable4 glowColor = DotNetColors.DARK_ORANGE;

    protected void initLevels()
    {
        addLevel(EffectDetailLevel.LOW, false, this::processLowDetail);
        addLevel(EffectDetailLevel.HIGH, false, this::processHighDetail);
    }

    private void processLowDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        for(int i = 0; i < fragment.count; i++)
        {
            Vector2 canvasPositionOfIndex = fragment.getCanvasPositionOfIndex(i);

            Vector4 color = Vector4.lerp(
                    baseColor,
                    secondaryColor,
                    (float) Math.sin(time + canvasPositionOfIndex.x) * 0.5f + 0.5f
            );

            fragment.setColor(i, color);
        }
    }

    private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        for(int i = 0; i < fragment.count; i++)
        {
            Vector2 canvasPositionOfIndex = fragment.getCanvasPositionOfIndex(i);
            Point gridPositionOfIndex = fragment.getGridPositionOfIndex(i);

            float t = NoiseHelper.getDynamicNoise(gridPositionOfIndex.x, gridPositionOfIndex.y, time / 10f);

            // This local hides the field, so the field is reached through this.baseColor. Squaring
            // t skews cells toward the darker base rock.
            Vector4 baseColor = Vector4.lerp(
                    this.baseColor,
                    secondaryColor,
                    t * t
            );

            float g = NoiseHelper.getDynamicNoise(
                    canvasPositionOfIndex.mult(0.5f).add(new Vector2(0, time * 0.05f)),
                    time / 20f
            );

            // The glow appears only where the noise is below 0.5; for example, 0.25 gives 0.5.
            g = Math.max(0, 1f - g * 2f);

            // The square root widens the glow's soft edge, and the factor of 0.75 caps the blend
            // so the rock still shows. For example, g = 0.25 gives 0.5 × 0.75 = 0.375.
            baseColor = Vector4.lerp(baseColor, glowColor, (float) Math.sqrt(g) * 0.75f);

            fragment.setColor(i, baseColor);
        }
    }
}
