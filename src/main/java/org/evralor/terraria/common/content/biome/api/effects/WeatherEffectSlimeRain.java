/*
 * Draws one column of slime rain as a vertical quad whose texture cycles through four frames and
 * scrolls, and reports its strength from the slime rain timer. Each column draws a random offset
 * from the handler's shared positionedRandom. That offset both picks its animation frame and
 * staggers its scroll, so columns do not move in step. Alpha fades linearly with horizontal
 * distance from the entity and is scaled by getEffectStrength, which eases ClientTickHook's
 * previous and current slime rain times by the partial tick.
 */
package org.evralor.terraria.common.content.biome.api.effects;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.ClientProxy;
import org.evralor.terraria.client.render.events.ClientTickHook;
import org.evralor.terraria.client.render.world.RenderHandlerTerrariaWeather;
import org.evralor.terraria.common.content.biome.api.WeatherEffect;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

public class WeatherEffectSlimeRain
		extends WeatherEffect
{
	/**
	 * Animation frames indexed by render's frame formula; the length of 4 matches the % 4 used
	 * there.
	 */
	private static final ResourceLocation[] SLIME_RAIN_TEXTURES = new ResourceLocation[] {
			InfoTC.tx("environment/slime_rain/1.png"),
			InfoTC.tx("environment/slime_rain/2.png"),
			InfoTC.tx("environment/slime_rain/3.png"),
			InfoTC.tx("environment/slime_rain/4.png")
	};

	@Override
	@SideOnly(Side.CLIENT)
	public void render(WeatherSegmentRenderer segments, float partialTicks, WorldClient world, BlockPos.MutableBlockPos mutablePos, double totalTicks, Random random, Entity entity, int curX, int curY, int minY, int maxY, int curZ, int renderRange, double rainXCord, double rainYCord, float strength)
	{
		BufferBuilder bufferbuilder = segments.getBuffer();

		RenderHandlerTerrariaWeather handler = segments.handler;

		// Vertical offset added to every vertex Y; at 0 the quad spans exactly minY to maxY.
		float off = 0.0F;

		// Advance the positioned random before drawing the per-column animation offset
		handler.positionedRandom.nextLong();
		handler.positionedRandom.nextLong();
		handler.positionedRandom.nextLong();
		// tickAdditional lies in [0, 8192). Because the three nextLong calls come first, adding or
		// removing draws changes which value each column gets.
		float tickAdditional = Math.abs(handler.positionedRandom.nextFloat() * 8192F);

		// Each frame lasts 4 ticks and the four frames loop; e.g. ticks plus offset = 21 gives
		// 21/4 = 5, then 5 % 4 = 1, the second texture.
		segments.bind(SLIME_RAIN_TEXTURES[(ClientProxy.ticks + (int) tickAdditional) / 4 % 4]);

		// shift is the negated fractional part of (masked ticks + partialTicks)/64, so it lies in
		// (-1, 0] and repeats every 64 ticks; e.g. a masked value of 100 gives 1.5625, fraction
		// 0.5625, shift -0.5625.
		double shift = -((((((int) tickAdditional) + ClientProxy.ticks) & 511) + partialTicks) / 64F) % 1F;

		double deltaX = curX + 0.5F - entity.field_70165_t;
		double deltaZ = curZ + 0.5F - entity.field_70161_v;
		// dist is capped at 1 so the alpha below never drops under its floor.
		float dist = Math.min(MathHelper.func_76133_a(deltaX * deltaX + deltaZ * deltaZ) / renderRange, 1);
		// Alpha falls linearly from 0.85×strength at the entity's column to 0.1×strength at
		// renderRange and beyond; e.g. dist 0.5 gives 0.475×strength.
		float translucency = ((1F - dist) * 0.75F + 0.1F) * strength;
		mutablePos.func_181079_c(curX, curY, curZ);
		int light = world.func_175626_b(mutablePos, 0);
		int skyLight = (light >> 16) & 65535;
		int blockLight = light & 65535;
		// White vertex colour leaves the frame's own colours as drawn; the quad layout and v
		// mapping match the plain rain effect.
		bufferbuilder.func_181662_b((double) curX - rainXCord + 0.5D, (double) maxY + off, (double) curZ - rainYCord + 0.5D).func_187315_a(0, minY * 0.25D + shift).func_181666_a(1F, 1F, 1F, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
		bufferbuilder.func_181662_b((double) curX + rainXCord + 0.5D, (double) maxY + off, (double) curZ + rainYCord + 0.5D).func_187315_a(1, minY * 0.25D + shift).func_181666_a(1F, 1F, 1F, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
		bufferbuilder.func_181662_b((double) curX + rainXCord + 0.5D, (double) minY + off, (double) curZ + rainYCord + 0.5D).func_187315_a(1, maxY * 0.25D + shift).func_181666_a(1F, 1F, 1F, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
		bufferbuilder.func_181662_b((double) curX - rainXCord + 0.5D, (double) minY + off, (double) curZ - rainYCord + 0.5D).func_187315_a(0, maxY * 0.25D + shift).func_181666_a(1F, 1F, 1F, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public float getEffectStrength(WorldClient world, WorldDataTC worldData, Entity entity)
	{
		// A timer value of 60 yields 0.8 and 30 yields 0.4; the result grows with the timer and is
		// not capped here.
		return com.zeitheron.hammercore.utils.math.MathHelper.interpolate(ClientTickHook.prevSlimeRainTime, ClientTickHook.slimeRainTime, Minecraft.func_71410_x().func_184121_ak()) / 60F * 0.8F;
	}
}
