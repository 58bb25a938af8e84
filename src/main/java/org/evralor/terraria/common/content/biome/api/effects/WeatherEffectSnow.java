/*
 * Draws one column of snow as a slowly scrolling vertical quad with randomly drifting texture
 * offsets. It reports snowfall strength from the same rain readings the rain effect uses. Each
 * call takes four values from the handler's shared positionedRandom to give the column its own u
 * and v offsets, which drift further as totalTicks grows. Alpha fades with horizontal distance
 * from the entity and is scaled by getEffectStrength's result. The column's light is blended
 * toward a fixed value before being split into sky and block parts.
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

public class WeatherEffectSnow
		extends WeatherEffect
{
	private static final ResourceLocation SNOW_TEXTURES = InfoTC.tx("environment/snow.png");

	@Override
	@SideOnly(Side.CLIENT)
	public void render(WeatherSegmentRenderer segments, float partialTicks, WorldClient world, BlockPos.MutableBlockPos mutablePos, double totalTicks, Random random, Entity entity, int curX, int curY, int minY, int maxY, int curZ, int renderRange, double rainXCord, double rainYCord, float strength)
	{
		segments.bind(SNOW_TEXTURES);

		BufferBuilder bufferbuilder = segments.getBuffer();

		RenderHandlerTerrariaWeather handler = segments.handler;

		// The scroll completes one texture cycle every 512 ticks, much slower than rain; e.g.
		// ticks & 511 = 256 with no partial tick gives shift -0.5.
		double shift = -((ClientProxy.ticks & 511) + partialTicks) / 512.0F;

		// Each offset is a random base plus totalTicks times a Gaussian factor. u is scaled by
		// 0.01 and v by 0.001, so columns wander sideways ten times faster than they shift
		// vertically.
		double uOffset = handler.positionedRandom.nextDouble() + totalTicks * 0.01D * (float) handler.positionedRandom.nextGaussian();
		double vOffset = handler.positionedRandom.nextDouble() + totalTicks * (float) handler.positionedRandom.nextGaussian() * 0.001D;

		double deltaX = curX + 0.5F - entity.field_70165_t;
		double deltaZ = curZ + 0.5F - entity.field_70161_v;
		float dist = MathHelper.func_76133_a(deltaX * deltaX + deltaZ * deltaZ) / renderRange;
		// Alpha goes from 0.8×strength at the entity's column to 0.5×strength at dist 1; e.g. dist
		// 0.5 gives (1-0.25)×0.3+0.5 = 0.725×strength.
		float translucency = ((1F - dist * dist) * 0.3F + 0.5F) * strength;

		mutablePos.func_181079_c(curX, curY, curZ);
		// Blend the local light a quarter of the way toward full brightness
		int light = (world.func_175626_b(mutablePos, 0) * 3 + 15728880) / 4;
		// The blend above works on the packed value; it is then split with the high 16 bits as sky
		// light and the low 16 as block light.
		int skyLight = light >> 16 & '\uffff';
		int blockLight = light & '\uffff';

		// uOffset is added to both edges equally, so the texture slides sideways without
		// stretching; v still advances 0.25 per block of height.
		bufferbuilder.func_181662_b((double) curX - rainXCord + 0.5D, (double) maxY, (double) curZ - rainYCord + 0.5D).func_187315_a(0D + uOffset, minY * 0.25D + shift + vOffset).func_181666_a(1F, 1F, 1F, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
		bufferbuilder.func_181662_b((double) curX + rainXCord + 0.5D, (double) maxY, (double) curZ + rainYCord + 0.5D).func_187315_a(1D + uOffset, minY * 0.25D + shift + vOffset).func_181666_a(1F, 1F, 1F, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
		bufferbuilder.func_181662_b((double) curX + rainXCord + 0.5D, (double) minY, (double) curZ + rainYCord + 0.5D).func_187315_a(1D + uOffset, maxY * 0.25D + shift + vOffset).func_181666_a(1F, 1F, 1F, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
		bufferbuilder.func_181662_b((double) curX - rainXCord + 0.5D, (double) minY, (double) curZ - rainYCord + 0.5D).func_187315_a(0D + uOffset, maxY * 0.25D + shift + vOffset).func_181666_a(1F, 1F, 1F, translucency).func_187314_a(skyLight, blockLight).func_181675_d();
	}

	@Override
	@SideOnly(Side.CLIENT)
	public float getEffectStrength(WorldClient world, WorldDataTC worldData, Entity entity)
	{
		// Snow uses the full interpolated rain reading, while the rain effect uses 0.7 of it.
		return 1F * com.zeitheron.hammercore.utils.math.MathHelper.interpolate(ClientTickHook.prevMaxRain, ClientTickHook.maxRain, Minecraft.func_71410_x().func_184121_ak());
	}
}
