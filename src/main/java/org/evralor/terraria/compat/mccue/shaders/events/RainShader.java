/*
 * Draws falling raindrops over a translucent black background. Each grid column gets a fixed noise
 * offset, so its drop head scrolls at its own phase and leaves a fading trail. update() runs
 * before drawing and picks red drops during a blood moon and blue ones otherwise.
 */
package org.evralor.terraria.compat.mccue.shaders.events;

import java.awt.Point;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

public class RainShader
        extends ChromaShader
{
    private boolean inBloodMoon;

    @Override
    protected void initLevels()
    {
        addLevel(EffectDetailLevel.HIGH, true, this::processHighDetails);
    }

    @Override
    public void update(float elapsedTime)
    {
        final World w = Minecraft.func_71410_x().field_71441_e;
        // With no world loaded, the previous blood-moon flag is kept.
        if(w == null) return;

        final WorldDataTC data = WorldDataTC.get(w);
        if(data != null) inBloodMoon = data.isEventActive(WorldDataTC.EventIDs.BLOOD_MOON);
        else inBloodMoon = false;
    }

    private void processHighDetails(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        Vector4 dropColor = inBloodMoon ? new Vector4(1, 0, 0, 1) : new Vector4(0, 0, 1, 1);
        Vector4 backgroundColor = new Vector4(0, 0, 0, 0.75f);

        for(int i = 0; i < fragment.count; ++i)
        {
            Point gridFragmentPos = fragment.getGridPositionOfIndex(i);
            Vector2 canvasFragmentPos = fragment.getCanvasPositionOfIndex(i);
            // The drop head moves one canvas unit per time unit and wraps every 10 units.
            float noisyY = (NoiseHelper.getStaticNoise(gridFragmentPos.x) * 10f + time) % 10f;

            float distanceToRaindrop = noisyY - canvasFragmentPos.y;

            Vector4 pixelColor = backgroundColor;

            // Only pixels whose y is less than the head's are tinted.
            if(distanceToRaindrop > 0)
            {
                float interpolateFactor = Math.max(0, 1.2f - distanceToRaindrop);

                // Within 0.2 the weight ramps up (0.1 gives 0.5, 0.2 gives 1). From 0.2 to 1.2 it
                // falls as 1.2 minus the distance (0.7 gives 0.5), so the two pieces meet at 1.
                if(distanceToRaindrop < 0.2f)
                    interpolateFactor = distanceToRaindrop * 5f;

                pixelColor = Vector4.lerp(pixelColor, dropColor, interpolateFactor);
            }

            fragment.setColor(i, pixelColor);
        }
    }
}
