/*
 * Paints a night-sky lighting effect: every device gets a softly noisy blend of sky and cloud
 * colors, and at high detail, keyboards and virtual devices also show a moon disc that travels
 * across the canvas. update() caches the day-night progress from the client world, and
 * processHighDetail reads that cached value to place the moon. initLevels registers one callback
 * per detail level. The shorter constructors fall back to white clouds and use one color for both
 * the moon ring and the core.
 */
package org.evralor.terraria.compat.mccue.shaders.events;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.compat.mccue.rgb.ChromaShader;
import org.evralor.terraria.compat.mccue.rgb.DotNetColors;
import org.evralor.terraria.compat.mccue.rgb.EffectDetailLevel;
import org.evralor.terraria.compat.mccue.rgb.Fragment;
import org.evralor.terraria.utils.math.noise.NoiseHelper;
import org.evralor.terraria.compat.mccue.rgb.RgbDevice;
import org.evralor.terraria.compat.mccue.rgb.RgbDeviceType;
import org.evralor.terraria.utils.math.IVectorizable4;
import org.evralor.terraria.utils.math.Vector2;
import org.evralor.terraria.utils.math.Vector4;

public class MoonShader
        extends ChromaShader
{
    private final IVectorizable4 moonCoreColor;
    private final IVectorizable4 moonRingColor;
    private final IVectorizable4 skyColor;
    private final IVectorizable4 cloudColor;

    public MoonShader(IVectorizable4 skyColor, IVectorizable4 moonRingColor, IVectorizable4 moonCoreColor, IVectorizable4 cloudColor)
    {
        this.moonCoreColor = moonCoreColor;
        this.moonRingColor = moonRingColor;
        this.skyColor = skyColor;
        this.cloudColor = cloudColor;
    }

    public MoonShader(IVectorizable4 skyColor, IVectorizable4 moonRingColor, IVectorizable4 moonCoreColor)
    {
        this(skyColor, moonRingColor, moonCoreColor, DotNetColors.WHITE);
    }

    public MoonShader(IVectorizable4 skyColor, IVectorizable4 moonColor)
    {
        this(skyColor, moonColor, moonColor);
    }

    @Override
    protected void initLevels()
    {
        addLevel(EffectDetailLevel.LOW, false, this::processLowDetail);
        addLevel(EffectDetailLevel.HIGH, false, this::processHighDetail);
    }

    /**
     * Day-night progress from TerrariaCraft, written only by update() and kept unchanged while no
     * world is loaded.
     */
    private float progress;

    @SideOnly(Side.CLIENT)
    @Override
    public void update(float elapsedTime)
    {
        World w = Minecraft.func_71410_x().field_71441_e;
        if(w != null)
            progress = TerrariaCraft.getDayNightProgression(w);
    }

    private void processLowDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        for(int i = 0; i < fragment.count; ++i)
        {
            float noise = NoiseHelper.getDynamicNoise(fragment.getCanvasPositionOfIndex(i).mult(new Vector2(0.1f, 0.5f)).add(new Vector2(time * 0.02f, 0f)), time / 40f);
            // Maps noise to a cloud weight: 0 gives 1, 0.375 gives 0.5, and 0.5 or more gives 0.
            noise = (float) Math.sqrt(Math.max(0, 1f - noise * 2f));
            // Clouds move the sky at most a tenth of the way toward cloudColor here, against 0.15
            // in the high-detail path.
            Vector4 curColor = Vector4.lerp(skyColor, cloudColor, noise * 0.1f);
            fragment.setColor(i, curColor);
        }
    }

    private void processHighDetail(RgbDevice device, Fragment fragment, EffectDetailLevel quality, float time)
    {
        // Only keyboards and virtual devices get the moon; other device types fall back to the
        // plain sky.
        if(device.type != RgbDeviceType.KEYBOARD && device.type != RgbDeviceType.VIRTUAL)
        {
            processLowDetail(device, fragment, quality, time);
            return;
        }

        Vector2 ctr = new Vector2(2f, 0.5f);
        Vector2 coeff = new Vector2(2.5f, 1);
        // If progress runs from 0 to 1, the moon starts at (-0.5, 0.5), reaches (2, -0.5) at 0.5
        // and ends at (4.5, 0.5). It traces half an ellipse with radii 2.5 by 1 around (2, 0.5).
        float ang = progress * (float) Math.PI + (float) Math.PI;
        Vector2 spherePos = new Vector2((float) Math.cos(ang), (float) Math.sin(ang)).mult(coeff).add(ctr);
        for(int i = 0; i < fragment.count; ++i)
        {
            Vector2 canvasPos = fragment.getCanvasPositionOfIndex(i);
            float noise = NoiseHelper.getDynamicNoise(canvasPos.mult(new Vector2(0.1f, 0.5f)).add(new Vector2(time * 0.02f, 0f)), time / 40f);
            noise = (float) Math.sqrt(Math.max(0, 1f - noise * 2f));

            float dist = canvasPos.subtract(spherePos).length();
            Vector4 currentOverrideColor = Vector4.lerp(skyColor, cloudColor, noise * 0.15f);

            // Inside 0.7 the pixel is pure core; from 0.7 to 0.8 it fades from core to ring (0.75
            // gives half); from 0.8 to 1 the ring fades into the sky (0.9 gives half); beyond 1
            // the sky is kept.
            if(dist < 0.8f)
                currentOverrideColor = Vector4.lerp(moonRingColor, moonCoreColor, Math.min(0.1f, 0.8f - dist) / 0.1f);
            else if(dist < 1f)
                currentOverrideColor = Vector4.lerp(currentOverrideColor, moonRingColor, Math.min(0.2f, 1f - dist) / 0.2f);

            fragment.setColor(i, currentOverrideColor);
        }
    }
}
