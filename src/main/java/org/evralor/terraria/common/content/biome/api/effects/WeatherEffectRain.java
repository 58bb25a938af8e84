/*
 * Draws one column of falling rain as a single textured vertical quad, and reports how strongly
 * rain should show. For each column, render takes the handler's water colour and gives the texture
 * a per-column scrolling offset. It fades the quad with horizontal distance from the entity and
 * lights it from the light value at the column. getEffectStrength supplies the strength that
 * render multiplies into the alpha, eased between the last two rain readings from ClientTickHook
 * by the frame's partial tick.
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

public class WeatherEffectRain
		extends WeatherEffect
{
	private static final ResourceLocation RAIN_TEXTURES = InfoTC.tx("environment/rain.png");

	@Override
	@SideOnly(Side.CLIENT)
	public void render(WeatherSegmentRenderer segments, float partialTicks, WorldClient world, BlockPos.MutableBlockPos mutablePos, double totalTicks, Random random, Entity entity, int curX, int curY, int minY, int maxY, int curZ, int renderRange, double rainXCord, double rainYCord, float strength)
	{
		segments.bind(RAIN_TEXTURES);
		BufferBuilder bufferbuilder = segments.getBuffer();

		RenderHandlerTerrariaWeather handler = segments.handler;

		float waterRed = handler.waterRed;
		float waterGreen = handler.waterGreen;
		float waterBlue = handler.waterBlue;
		// Per-column pseudo-random phase so neighbouring rain columns don't scroll in sync
		double shift = -((double) (ClientProxy.ticks + curX * curX * 3121 + curX * 45238971 + curZ * curZ * 418711 + curZ * 13761 & 31) + (double) partialTicks) / 32.0 * (3.0 + handler.positionedRandom.nextDouble());

		// Horizontal offset from the entity to the column centre; dist is that length as a
		// fraction of renderRange.
		double deltaX = curX + 0.5F - entity.field_70165_t;
		double deltaZ = curZ + 0.5F - entity.field_70161_v;
		float dist = MathHelper.func_76133_a(deltaX * deltaX + deltaZ * deltaZ) / renderRange;
		// Alpha runs from 1×strength at the entity's column down to 0.5×strength at dist 1, and
		// stays at 0.5×strength beyond that because the max clamps the falloff; e.g. dist 0.5
		// gives (0.75×0.5+0.5) = 0.875×strength.
		float translucency = (Math.max(0.0F, 1.0F - dist * dist) * 0.5F + 0.5F) * strength;
		mutablePos.func_181079_c(curX, curY, curZ);
		int light = world.func_175626_b(mutablePos, 0);
		// The combined light value packs sky light in the high 16 bits and block light in the low
		// 16; they are split so each vertex receives both.
		int skyLight = (light >> 16) & 65535;
		int blockLight = light & 65535;
		// Four vertices, top pair then bottom pair, form a vertical quad through the column centre
		// (+0.5) spanning maxY to minY, offset sideways by rainXCord/rainYCord. v is block height
		// ×0.25, so the texture repeats every 4 blocks, and shift moves it as ticks advance.
		bufferbuilder.func_181662_b((double) curX - rainXCord + 0.5D, (double) maxY, (double) curZ - rainYCord + 0.5D).func_187315_a(0, minY * 0.25D + shift).func_181666_a(waterRed, waterGreen, waterBlue, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
		bufferbuilder.func_181662_b((double) curX + rainXCord + 0.5D, (double) maxY, (double) curZ + rainYCord + 0.5D).func_187315_a(1, minY * 0.25D + shift).func_181666_a(waterRed, waterGreen, waterBlue, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
		bufferbuilder.func_181662_b((double) curX + rainXCord + 0.5D, (double) minY, (double) curZ + rainYCord + 0.5D).func_187315_a(1, maxY * 0.25D + shift).func_181666_a(waterRed, waterGreen, waterBlue, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
		bufferbuilder.func_181662_b((double) curX - rainXCord + 0.5D, (double) minY, (double) curZ - rainYCord + 0.5D).func_187315_a(0, maxY * 0.25D + shift).func_181666_a(waterRed, waterGreen, waterBlue, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public float getEffectStrength(WorldClient world, WorldDataTC worldData, Entity entity)
	{
		// Rain alpha peaks at 0.7: with both rain readings at 1 this returns 0.7 whatever the
		// partial tick.
		return 0.7F * com.zeitheron.hammercore.utils.math.MathHelper.interpolate(ClientTickHook.prevMaxRain, ClientTickHook.maxRain, Minecraft.func_71410_x().func_184121_ak());
	}
}
