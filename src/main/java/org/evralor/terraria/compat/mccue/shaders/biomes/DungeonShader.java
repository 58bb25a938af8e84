/*
 * Draws bright spirits that cross each row of the canvas and leave a fading trail on a near-black
 * background. Only a high detail level is registered.
 */
package org.evralor.terraria.compat.mccue.shaders.biomes;

import java.awt.Point;

import net.minecraft.util.math.MathHelper;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

/**
     * Spirits with glowing trails drifting across a dark background
     * <para/>
     * Only has a High-detail level
     */
public class DungeonShader
        extends ChromaShader
{
    private final Vector4 backgroundColor = new DotNetColors.DNColor(5, 5, 5).toVec4();
    private final Vector4 spiritTrailColor = new DotNetColors.DNColor(6, 51, 222).toVec4();
    private final Vector4 spiritColor = DotNetColors.WHITE.toVec4();

    protected void initLevels()
    {
        addLevel(EffectDetailLevel.HIGH, false, this::processHighDetail);
    }

    private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        for(int i = 0; i < fragment.count; i++)
        {
            Point gridPositionOfIndex = fragment.getGridPositionOfIndex(i);
            Vector2 canvasPositionOfIndex = fragment.getCanvasPositionOfIndex(i);

            // The noise is keyed on grid row y, so each row has its own spirit, offset in time
            // from the others.
            float offset = NoiseHelper.getStaticNoise(gridPositionOfIndex.y);
            // The spirit's head moves at one canvas unit per time unit and wraps every 10 units. x
            // is how far the head has passed this pixel, measured after a shift of 2.
            float x = (((offset * 10) + time) % 10) - (canvasPositionOfIndex.x + 2f);
            x *= 0.5f;
            Vector4 color = backgroundColor;

            if(x > 0)
            {
                // The trail fades out over x from 0 to 1.2, which is 2.4 canvas units once x has
                // been halved. Cubing and clamping fade keeps the colour white only near the head;
                // for example, x = 0.7 gives fade 0.5 and an amount of 0.125, which is mostly
                // trail colour.
                float fade = Math.max(0, 1.2f - x);
                float amount = MathHelper.func_76131_a(fade * fade * fade, 0, 1f);

                // amount is computed before this override on purpose. Just behind the head the
                // spirit stays white, but its strength ramps in over 0.2, so x = 0.1 blends white
                // in at half strength.
                if(x < 0.2f)
                {
                    fade = x / 0.2f;
                }

                Vector4 spirit = Vector4.lerp(spiritTrailColor, spiritColor, amount);

                color = Vector4.lerp(color, spirit, fade);
            }

            fragment.setColor(i, color);
        }
    }
}
