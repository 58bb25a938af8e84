/*
 * Makes the Overworld surface behave differently: it spawns players at a fixed column, turns off
 * rain, snow and ice, uses its own day cycle, and sets its own sky and fog colours. Colour and
 * sun-brightness calls read the current factors from the blood moon and solar eclipse phasers each
 * time they run, so these effects fade in and out as those factors change. On the client, the sky
 * and weather renderers are built the first time they are asked for and then reused.
 */
package org.evralor.terraria.world.surface;

import com.zeitheron.hammercore.utils.color.ColorHelper;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldProviderSurface;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.client.render.world.RenderHandlerTerrariaSky;
import org.evralor.terraria.client.render.world.RenderHandlerTerrariaWeather;
import org.evralor.terraria.client.util.BloodMoonPhaser;
import org.evralor.terraria.client.util.SolarEclipsePhaser;
import org.evralor.terraria.utils.Time;

public class WorldProviderSurfaceTC
		extends WorldProviderSurface
{
	@SideOnly(Side.CLIENT)
	private IRenderHandler sky, weather;

	public WorldProviderSurfaceTC()
	{
		super();
	}

	@Nullable
	@SideOnly(Side.CLIENT)
	public IRenderHandler getSkyRenderer()
	{
		IRenderHandler h = sky;
		// The renderer is built once on first request and cached in the client-only field, so
		// later frames reuse the same instance.
		if(h == null) h = sky = new RenderHandlerTerrariaSky();
		return h;
	}

	@Nullable
	@SideOnly(Side.CLIENT)
	public IRenderHandler getWeatherRenderer()
	{
		IRenderHandler h = weather;
		if(h == null) h = weather = new RenderHandlerTerrariaWeather();
		return h;
	}

	@Override
	public BlockPos getSpawnPoint()
	{
		// Spawn is always at x 0 and z 0, with the height taken from the world info, so the
		// randomized spawn below gives the same position.
		return new BlockPos(0, field_76579_a.func_72912_H().func_76075_d(), 0);
	}

	@Override
	public BlockPos getRandomizedSpawnPoint()
	{
		return getSpawnPoint();
	}

	@Override
	public Vec3d func_76562_b(float angle, float partialTicks)
	{
		float bloodMoonFactor = BloodMoonPhaser.getBloodMoonFactor();
		float sunEclipseFactor = SolarEclipsePhaser.getEclipseFactor();

		// An eclipse forces the angle to 0, so the base brightness is cos(0)·2+0.5 = 2.5, clamped
		// to 1, and the eclipse darkening below always starts from full brightness.
		if(sunEclipseFactor > 0) angle = 0;

		// For example, an angle of 0.25 gives cos(π/2)·2+0.5 = 0.5, and an angle of 0.5 gives
		// −1.5, which the clamp raises to 0.
		float f = MathHelper.func_76134_b(angle * ((float) Math.PI * 2F)) * 2.0F + 0.5F;
		f = MathHelper.func_76131_a(f, 0.0F, 1.0F);
		float f1 = 0.7529412F;
		float f2 = 0.84705883F;
		float f3 = 1.0F;
		// The fixed base colour goes through the proxy, and the channels of the packed int it
		// returns are read back as floats.
		int c = TerrariaCraft.proxy.getFogColor(f1, f2, f3);
		f1 = ColorHelper.getRed(c);
		f2 = ColorHelper.getGreen(c);
		f3 = ColorHelper.getBlue(c);

		// Even when f is 0, red and green keep 6% and blue keeps 9%, so the fog never goes fully
		// black.
		f1 *= f * 0.94F + 0.06F;
		f2 *= f * 0.94F + 0.06F;
		f3 *= f * 0.91F + 0.09F;

		Vec3d rgb = new Vec3d(f1, f2, f3);

		float r = (float) rgb.field_72450_a;
		float g = (float) rgb.field_72448_b;
		float b = (float) rgb.field_72449_c;

		// The eclipse is checked first, so the blood moon tint is skipped whenever both are
		// active.
		if(sunEclipseFactor > 0)
		{
			r *= 1 - sunEclipseFactor * 0.15F;
			g *= 1 - sunEclipseFactor * 0.5F;
			b *= 1 - sunEclipseFactor * 0.75F;

			// A small factor makes the divisor small (0.1 gives 1.2), which can raise the
			// channels, so the caps below keep each one bounded.
			r /= 12 * sunEclipseFactor;
			g /= 12 * sunEclipseFactor;
			b /= 12 * sunEclipseFactor;

			r = Math.min(r, 0.3F);
			g = Math.min(g, 0.15F);
			b = Math.min(b, 0.05F);
		} else if(bloodMoonFactor > 0)
		{
			// At factor 1, green and blue keep 15% and red is left alone, which gives the red
			// tint.
			g *= 1 - bloodMoonFactor * 0.85F;
			b *= 1 - bloodMoonFactor * 0.85F;
		}

		return new Vec3d(r, g, b);
	}

	@Override
	public Vec3d getSkyColor(Entity cameraEntity, float partialTicks)
	{
		// With a null camera, the constant is returned before the phaser or the superclass are
		// used.
		if(cameraEntity == null) return Vec3d.field_186680_a;
		float sunEclipseFactor = SolarEclipsePhaser.getEclipseFactor();

		Vec3d rgb = super.getSkyColor(cameraEntity, partialTicks);
		float r = (float) rgb.field_72450_a;
		float g = (float) rgb.field_72448_b;
		float b = (float) rgb.field_72449_c;
		if(sunEclipseFactor > 0)
		{
			r *= 1 - sunEclipseFactor * 0.15F;
			g *= 1 - sunEclipseFactor * 0.5F;
			b *= 1 - sunEclipseFactor * 0.75F;

			// The sky uses larger divisors than the fog, and blue the largest, so it darkens more
			// sharply.
			r /= 22 * sunEclipseFactor;
			g /= 22 * sunEclipseFactor;
			b /= 26 * sunEclipseFactor;
		}
		return new Vec3d(r, g, b);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public float getSunBrightness(float partialTicks)
	{
		float sunEclipseFactor = SolarEclipsePhaser.getEclipseFactor();
		// A factor of 0.5, for example, scales the superclass brightness by 1 − 0.55 = 0.45.
		return super.getSunBrightness(partialTicks) * (1 - sunEclipseFactor * 1.1F);
	}

	@Override
	public boolean canDoRainSnowIce(Chunk chunk)
	{
		// Returning false turns off rain, snow and ice forming in every chunk.
		return false;
	}

	@Override
	public float func_76563_a(long worldTime, float partialTicks)
	{
		// Day cycle lasts 28800 ticks, shifted by 9900 ticks
		int i = (int) ((worldTime + Time.DAY_TIME_SHIFT) % Time.DAY_TICKS);
		// i is in [0, DAY_TICKS), so f starts in [−0.5, 0.5) before the wrap below.
		float f = ((float) i + partialTicks) / Time.DAY_TICKS - 0.5F;

		if(f < 0.0F) f += 1.0F;
		if(f > 1.0F) f -= 1.0F;

		float f1 = 1.0F - (float) ((Math.cos(f * Math.PI) + 1.0D) / 2.0D);
		// f moves a third of the way toward its cosine-eased value: for f 0.25, f1 is 0.1464 and
		// the result is 0.2155.
		f += (f1 - f) / 3.0F;

		return f;
	}

	@Override
	public boolean isDaytime()
	{
		// Celestial angle converted from radians to degrees
		float celestial = (float) (field_76579_a.func_72929_e(1) * 57.29577951308232);
		// It counts as day only when the angle is outside the band between the two thresholds.
		return celestial < 101.69F || celestial > 258.24F;
	}
}
