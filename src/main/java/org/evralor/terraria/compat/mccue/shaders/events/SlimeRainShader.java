/*
 * Draws falling slimes the way the rain effect draws drops, but slower and on a 7-unit cycle, with
 * each column colored blue, green or purple by its grid x. It keeps no per-tick state, and only
 * the high detail level is registered.
 */
package org.evralor.terraria.compat.mccue.shaders.events;

import java.awt.Point;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

public class SlimeRainShader
        extends ChromaShader
{
    private static final Vector4[] COLORS = new Vector4[] { DotNetColors.BLUE.toVec4(), DotNetColors.GREEN.toVec4(), DotNetColors.PURPLE.toVec4() };

    @Override
    protected void initLevels()
    {
        addLevel(EffectDetailLevel.HIGH, true, this::processHighDetail);
    }

    private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        Vector4 backgroundColor = new Vector4(0, 0, 0, 0.75f);

        for(int i = 0; i < fragment.count; ++i)
        {
            Point gridFragmentPos = fragment.getGridPositionOfIndex(i);
            Vector2 canvasFragmentPos = fragment.getCanvasPositionOfIndex(i);
            // The head moves 0.4 canvas units per time unit and wraps every 7 units.
            float noisyY = (float) ((NoiseHelper.getStaticNoise(gridFragmentPos.x) * 7.0 + time * (double) 0.4f) % 7.0);

            float distanceToSlime = noisyY - canvasFragmentPos.y;

            Vector4 pixelColor = backgroundColor;

            if(distanceToSlime > 0)
            {
                float interpolateFactor = Math.max(0, 1.2f - distanceToSlime);

                // The weight rises over the first 0.4 (0.2 gives 0.5) and then follows 1.2 minus
                // the distance, which is 0.8 at 0.4 and 0 at 1.2.
                if(distanceToSlime < 0.4f)
                    interpolateFactor = distanceToSlime / 0.4f;

                // The double modulo keeps the index in 0..2 even for negative x: -1 gives 2, and 4
                // gives 1.
                int cid = (gridFragmentPos.x % COLORS.length + COLORS.length) % COLORS.length;

                pixelColor = Vector4.lerp(pixelColor, COLORS[cid], interpolateFactor);
            }

            fragment.setColor(i, pixelColor);
        }
    }
}
