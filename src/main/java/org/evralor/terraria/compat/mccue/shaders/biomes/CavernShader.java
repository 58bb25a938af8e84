/*
 * Paints a two-colour cavern effect, with one render method registered for each detail level in
 * initLevels. The low level sweeps a sine wave across the canvas x axis. The high level
 * cross-fades the whole canvas between the two colours through a noise mask, and the direction of
 * the fade reverses on every cycle.
 */
package org.evralor.terraria.compat.mccue.shaders.biomes;

import net.minecraft.util.math.MathHelper;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

/**
 *     <para>Simple swirling two-tone shader.</para>
 */
public class CavernShader
        extends ChromaShader
{
    private final Vector4 backColor;
    private final Vector4 frontColor;
    private final float speed;

    public CavernShader(IVectorizable4 backColor, IVectorizable4 frontColor, float speed)
    {
        this.backColor = backColor.toVec4();
        this.frontColor = frontColor.toVec4();
        this.speed = speed;
    }

    protected void initLevels()
    {
        addLevel(EffectDetailLevel.LOW, false, this::processLowDetail);
        addLevel(EffectDetailLevel.HIGH, false, this::processHighDetail);
    }

    private void processLowDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        for (int i = 0; i < fragment.count; i++)
        {
            Vector2 canvasPositionOfIndex = fragment.getCanvasPositionOfIndex(i);
            Vector4 color =
                    Vector4.lerp(
                            backColor,
                            frontColor,
                            (float) Math.sin(time * speed + canvasPositionOfIndex.x) * 0.5f + 0.5f
                    );
            fragment.setColor(i, color);
        }
    }

    private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        // The time parameter is rescaled in place, so everything below, including the vertical
        // drift of the noise, runs at half of speed.
        time *= speed * 0.5f;

        // Progress through the current cycle, from 0 up to just under 1 for non-negative time.
        float progress = time % 1f;
        // True in every second unit of time. Swapping first and second then makes the next
        // cross-fade start from the colour the previous one ended on.
        boolean flip = time % 2f > 1f;
        Vector4 first = flip ? frontColor : backColor;
        Vector4 second = flip ? backColor : frontColor;

        // Stretching progress to 1.2 lets even a noise value near 0 get past the 0.999 threshold,
        // so every pixel finishes turning before the cycle ends.
        progress *= 1.2f;

        for(int i = 0; i < fragment.count; i++)
        {
            float staticNoise = NoiseHelper.getStaticNoise(fragment.getCanvasPositionOfIndex(i).mult(0.5f).add(new Vector2(0, time * 0.5f)));
            Vector4 pixel = first;

            staticNoise += progress;

            // A pixel starts blending once noise plus progress exceeds 0.999, and is fully turned
            // 0.2 later. For example, noise 0.5 with progress 0.6 gives (1.1 - 0.999) / 0.2 ≈ 0.5.
            if(staticNoise > 0.999f)
            {
                float amount = MathHelper.func_76131_a((staticNoise - 0.999f) / 0.2f, 0, 1f);
                pixel = Vector4.lerp(pixel, second, amount);
            }

            fragment.setColor(i, pixel);
        }
    }
}
