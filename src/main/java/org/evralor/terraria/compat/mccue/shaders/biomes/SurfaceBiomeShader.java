/*
 * Paints a surface biome: a two-colour sine wave tinted by the world's current sky colour, with
 * noise-driven stars at the high detail level. Each frame, update must run before either render
 * method, because it recomputes surfaceColor and starVisibility from the client world, and both
 * render methods read those fields.
 */
package org.evralor.terraria.compat.mccue.shaders.biomes;

import java.awt.Point;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

/**
     * Two-tone surface effect tinted by the sky colour, with twinkling stars
     */
public class SurfaceBiomeShader
        extends ChromaShader
{
    public final Vector4 primaryColor;
    public final Vector4 secondaryColor;

    /**
     * Set only by update. It is the multiplier that lights both colours, and its red channel also
     * dims the stars.
     */
    public Vector4 surfaceColor;
    /**
     * Either 0 or 1, a hard switch on the world's daylight value rather than a gradual fade.
     */
    public float starVisibility;

    public SurfaceBiomeShader(IVectorizable4 primaryColor, IVectorizable4 secondaryColor)
    {
        this.primaryColor = primaryColor.toVec4();
        this.secondaryColor = secondaryColor.toVec4();
    }

    protected void initLevels()
    {
        addLevel(EffectDetailLevel.LOW, true, this::processLowDetail);
        addLevel(EffectDetailLevel.HIGH, true, this::processHighDetail);
    }

    public void update(float elapsedTime)
    {
        surfaceColor =
                Vector4.rgb2vec(TerrariaCraft.proxy.getSkyColor()).mult(0.75f)
                        .add(Vector4.ONE.mult(0.25f));

        float light = TerrariaCraft.getDayLight(TerrariaCraft.proxy.getClientWorld());
        // At a daylight value below 6 the stars are hidden, and at 6 or above they are shown.
        if(light < 6)
        {
            starVisibility = 0.0f;
        } else
        {
            starVisibility = 1.0f;
        }
    }

    private void processLowDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        // Lit once per call instead of per pixel, because surfaceColor is constant while the loop
        // runs.
        Vector4 litPrimary = primaryColor.mult(surfaceColor);
        Vector4 litSecondary = secondaryColor.mult(surfaceColor);

        for(int i = 0; i < fragment.count; i++)
        {
            Vector2 canvasPositionOfIndex = fragment.getCanvasPositionOfIndex(i);

            Vector4 color = Vector4.lerp(
                    litPrimary,
                    litSecondary,
                    (float) Math.sin(time * 0.5f + canvasPositionOfIndex.x) * 0.5f + 0.5f
            );

            fragment.setColor(i, color);
        }
    }

    private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        Vector4 litPrimary = primaryColor.mult(surfaceColor);
        Vector4 litSecondary = secondaryColor.mult(surfaceColor);

        for(int i = 0; i < fragment.count; i++)
        {
            Vector2 canvasPositionOfIndex = fragment.getCanvasPositionOfIndex(i);
            Point gridPositionOfIndex = fragment.getGridPositionOfIndex(i);

            // The phase depends on both x and y, so the bands run diagonally, and they move at one
            // radian per time unit.
            float x = (float) Math.sin((canvasPositionOfIndex.x * 1.5f) +
                    canvasPositionOfIndex.y +
                    time) * 0.5f + 0.5f;

            Vector4 color = Vector4.lerp(litPrimary, litSecondary, x);

            // Keyed on whole grid cells with a slow time step (time / 60), so each key twinkles on
            // its own.
            float starNoise = NoiseHelper.getDynamicNoise(gridPositionOfIndex.x, gridPositionOfIndex.y, time / 60f);
            // Only noise below 0.05 lights a star.
            starNoise = Math.max(0, 1 - starNoise * 20f);
            // A redder surface light gives dimmer stars. For example, r = 0.4 with noise 0.02
            // gives 0.6 × 0.6 = 0.36.
            starNoise = starNoise * (1 - surfaceColor.r);

            // Taking the component-wise max lets a star brighten a pixel without ever darkening
            // it.
            color = Vector4.max(color, new Vector4(starNoise * starVisibility));

            fragment.setColor(i, color);
        }
    }
}
