/*
 * Layers two noise fields, sampled along the diagonal x - y, over a base colour. The first adds
 * ice colour, and a narrower, slower one adds a pale yellow shine. Only a high detail level is
 * registered.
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

/**
     * Diagonal streaks of ice colour with a pale shine over a base colour.
     */
public class IceShader
        extends ChromaShader
{
    private final Vector4 baseColor;
    private final Vector4 iceColor;
    private final Vector4 shineColor = new Vector4(1, 1, 0.7f, 1);

    public IceShader(IVectorizable4 baseColor, IVectorizable4 iceColor)
    {
        this.baseColor = baseColor.toVec4();
        this.iceColor = iceColor.toVec4();
    }

    protected void initLevels()
    {
        addLevel(EffectDetailLevel.HIGH, false, this::processHighDetail);
    }

    private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        for(int i = 0; i < fragment.count; i++)
        {
            Vector2 canvasPositionOfIndex = fragment.getCanvasPositionOfIndex(i);

            // Sampling at x - y makes the noise constant along each diagonal, which produces the
            // streaks.
            float t = NoiseHelper.getDynamicNoise(
                    new Vector2((canvasPositionOfIndex.x - canvasPositionOfIndex.y) * 0.2f, 0),
                    time / 5f
            );

            // Only low noise values produce ice. The weight reaches 0 at a noise value of 2/3; for
            // example, 0.2 gives 0.7.
            t = Math.max(0, 1f - t * 1.5f);

            float s = NoiseHelper.getDynamicNoise(
                    new Vector2((canvasPositionOfIndex.x - canvasPositionOfIndex.y) * 0.3f, 0.3f),
                    time / 20f
            );

            // The factor of 5 keeps the shine only where the noise is below 0.2, so the shine is
            // thinner than the ice. For example, 0.1 gives 0.5. Its time runs four times slower
            // than the ice layer's.
            s = Math.max(0, 1f - s * 5);

            Vector4 color = Vector4.lerp(baseColor, iceColor, t);
            // The shine is blended over the already iced colour, so it can cover both layers.
            color = Vector4.lerp(color, shineColor, s);

            fragment.setColor(i, color);
        }
    }
}
