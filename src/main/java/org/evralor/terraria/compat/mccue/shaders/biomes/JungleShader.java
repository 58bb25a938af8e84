/*
 * Draws a jungle effect: yellow spore noise drifting over dark green. In the high detail level,
 * keyboards and virtual devices also get sparse per-key sparkles in one of five flower colours.
 * Each detail level has its own render method, registered in initLevels.
 */
package org.evralor.terraria.compat.mccue.shaders.biomes;

import java.awt.Point;

import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

/**
     * Yellow spores drifting over a green background<br />
     * In High Detail, keyboards and virtual devices also get flower-coloured sparkles
     */
public class JungleShader
        extends ChromaShader
{
    private final Vector4 backgroundColor = new DotNetColors.DNColor(40, 80, 0).toVec4();
    private final Vector4 sporeColor = new DotNetColors.DNColor(255, 255, 0).toVec4();
    private final Vector4[] flowerColors = {
            DotNetColors.YELLOW.toVec4(),
            DotNetColors.PINK.toVec4(),
            DotNetColors.PURPLE.toVec4(),
            DotNetColors.RED.toVec4(),
            DotNetColors.BLUE.toVec4()
    };

    protected void initLevels()
    {
        addLevel(EffectDetailLevel.LOW, false, this::processLowDetail);
        addLevel(EffectDetailLevel.HIGH, false, this::processHighDetail);
    }

    private void processLowDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        for(int i = 0; i < fragment.count; i++)
        {
            // The raw noise value is the blend weight, so the low level shows broad soft patches
            // rather than thinned spores.
            float dynamicNoise = NoiseHelper.getDynamicNoise(fragment.getCanvasPositionOfIndex(i).mult(0.3f), time / 5f);
            Vector4 color = Vector4.lerp(backgroundColor, sporeColor, dynamicNoise);
            fragment.setColor(i, color);
        }
    }

    private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        // Checked once per call, since the device does not change within the loop.
        boolean isKeyboardOrVirtual = device.type == RgbDeviceType.KEYBOARD || device.type == RgbDeviceType.VIRTUAL;

        for(int i = 0; i < fragment.count; i++)
        {
            Vector2 canvasPositionOfIndex = fragment.getCanvasPositionOfIndex(i);
            Point gridPositionOfIndex = fragment.getGridPositionOfIndex(i);

            float t = NoiseHelper.getDynamicNoise(canvasPositionOfIndex.mult(0.3f), time / 5f);
            // Spores appear only where the noise is below 0.4; for example, 0.2 gives 0.5. Higher
            // noise leaves the background.
            t = Math.max(0, 1 - t * 2.5f);
            Vector4 color = Vector4.lerp(backgroundColor, sporeColor, t);

            if(isKeyboardOrVirtual)
            {
                // The noise is keyed on whole grid cells and moves very slowly (time / 100), so
                // each key twinkles on its own.
                float s = NoiseHelper.getDynamicNoise(gridPositionOfIndex.x, gridPositionOfIndex.y, time / 100f);
                // The factor of 20 limits sparkles to noise below 0.05, which keeps them rare.
                s = Math.max(0, 1 - s * 20);

                color = Vector4.lerp(
                        color,
                        flowerColors[(((47 * gridPositionOfIndex.y) + gridPositionOfIndex.x) % 5 + 5) % 5],
                        s
                );
            }

            fragment.setColor(i, color);
        }
    }
}
