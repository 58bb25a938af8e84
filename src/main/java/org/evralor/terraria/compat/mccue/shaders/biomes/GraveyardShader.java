/*
 * Scrolls a sine pattern of white and black along the canvas x axis, with one stretch of each
 * wrapped cycle held solid black. Only a high detail level is registered.
 */
package org.evralor.terraria.compat.mccue.shaders.biomes;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

/**
     * Simple scrolling waves of black and white
     * <para/>
     * Only has a High-detail level
     */
public class GraveyardShader
        extends ChromaShader
{
    protected void initLevels()
    {
        addLevel(EffectDetailLevel.HIGH, true, this::processHighDetail);
    }

    private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        Vector4 white = Vector4.ONE;
        Vector4 black = Vector4.ZERO;

        for(int i = 0; i < fragment.count; i++)
        {
            Vector2 canvasPositionOfIndex = fragment.getCanvasPositionOfIndex(i);

            // Java's % keeps the sign of the dividend. rad therefore lies within ±4π and turns
            // negative once time * 3 exceeds x * 5.
            float rad = (float) ((canvasPositionOfIndex.x * 5.0f - time * 3.0f) % (Math.PI * 4));
            // An amount of 0 gives white and 1 gives black, because the lerp below runs from white
            // to black.
            float amount = (float) Math.sin(rad) * 0.5f + 0.5f;

            // For negative rad, the 2π-wide span from -3.5π to -1.5π is forced to solid black. For
            // example, rad = -2π would give sin 0 (mid grey) but is shown as black.
            if(rad > -7 * Math.PI / 2 && rad < -3 * Math.PI / 2)
            {
                amount = 1;
            }

            Vector4 color = Vector4.lerp(white, black, amount);
            fragment.setColor(i, color);
        }
    }
}
