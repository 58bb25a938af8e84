/*
 * Renders a surface scene: a sky colour lit by the world's current sky colour, with columns of the
 * base colour that grow and fade over it. update has to run before either render method, because
 * it sets lightColor, the light factor that both methods multiply into skyColor. The single-colour
 * constructor derives the sky from the base colour. The two-colour constructor takes the sky
 * colour directly.
 */
package org.evralor.terraria.compat.mccue.shaders.biomes;

import java.awt.Color;
import java.awt.Point;

import net.minecraft.util.math.MathHelper;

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
     * Sky-lit surface effect with columns of the base colour creeping down
     */
public class CorruptSurfaceShader
        extends ChromaShader
{
    private final Vector4 baseColor;
    private final Vector4 skyColor;
    /**
     * Assigned only in update. The render methods read it as the multiplier for skyColor.
     */
    private Vector4 lightColor;

    public CorruptSurfaceShader(IVectorizable4 color)
    {
        this.baseColor = color.toVec4();
        Color skyTint = new Color(0, 0.7490196f, 1);
        // The sky sits halfway between the given colour and a fixed cyan-blue tint.
        this.skyColor = Vector4.lerp(color.toVec4(), Vector4.rgb2vec(skyTint.getRGB()), 0.5f);
    }

    public CorruptSurfaceShader(IVectorizable4 vineColor, IVectorizable4 skyColor)
    {
        this.baseColor = vineColor.toVec4();
        this.skyColor = skyColor.toVec4();
    }

    protected void initLevels()
    {
        addLevel(EffectDetailLevel.LOW, false, this::processLowDetail);
        addLevel(EffectDetailLevel.HIGH, false, this::processHighDetail);
    }

    public void update(float elapsedTime)
    {
        // The world sky colour is scaled to three quarters and a quarter of ONE is added, so the
        // sky tint is softened rather than applied at full strength.
        lightColor = Vector4.rgb2vec(TerrariaCraft.proxy.getSkyColor()).mult(0.75f).add(Vector4.ONE.mult(0.25f));
    }

    private void processLowDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        Vector4 litSky = skyColor.mult(lightColor);

        for(int i = 0; i < fragment.count; i++)
        {
            Vector2 canvasPositionOfIndex = fragment.getCanvasPositionOfIndex(i);
            Vector4 color = Vector4.lerp(baseColor, litSky, (float) Math.sin(time * 0.5f + canvasPositionOfIndex.x) * 0.5f + 0.5f);
            fragment.setColor(i, color);
        }
    }

    private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        Vector4 litSky = skyColor.mult(lightColor);

        for(int i = 0; i < fragment.count; i++)
        {
            Point gridPositionOfIndex = fragment.getGridPositionOfIndex(i);
            Vector2 canvasPositionOfIndex = fragment.getCanvasPositionOfIndex(i);

            // The noise is keyed on grid column x alone, so every pixel in a column shares the
            // same growth phase.
            float staticNoise = NoiseHelper.getStaticNoise(gridPositionOfIndex.x);
            // Each column cycles through 0..10 every 25 time units, since 10 / 0.4 = 25. The
            // column's noise sets its starting offset.
            staticNoise = ((staticNoise * 10) + (time * 0.4f)) % 10f;
            float fade = 1f;

            // Past 1 the column stays at full size while fade holds at 1 until 1.4, then falls to
            // 0 at 2.4. For example, 1.9 gives a fade of 0.5. From 2.4 to 10 the column is
            // invisible.
            if(staticNoise > 1)
            {
                fade = MathHelper.func_76131_a(1f - (staticNoise - 1.4f), 0, 1f);
                staticNoise = 1f;
            }

            // A wavy threshold between 0.4 and 1.0 along x. Pixels with canvas y beyond it are
            // always solid baseColor.
            float horizon = (float) Math.sin(canvasPositionOfIndex.x) * 0.3f + 0.7f;

            // Positive where canvas y is greater than 1 - staticNoise, so the covered band widens
            // as staticNoise rises toward 1.
            float depth = staticNoise - (1 - canvasPositionOfIndex.y);

            Vector4 pixel = litSky;
            if(depth > 0)
            {
                float edge = 1f;
                // Within 0.2 of the band's edge the blend ramps up linearly. For example, depth
                // 0.1 gives an edge of 0.5.
                if(depth < 0.2f)
                {
                    edge = depth * 5;
                }
                pixel = Vector4.lerp(pixel, baseColor, edge * fade);
            }

            if(canvasPositionOfIndex.y > horizon)
            {
                pixel = baseColor;
            }

            fragment.setColor(i, pixel);
        }
    }
}
