/*
 * Draws biome weather around the camera entity, using the weather of the biome held in the client
 * player data; nothing is drawn when there is no biome or it has no weather. For each column in a
 * square of renderRange blocks around the entity, it computes a vertical span near the entity,
 * bounded below by the column's precipitation height. It then seeds a random from the column
 * coordinates and hands the column to each WeatherEffect with positive strength. All effects draw
 * through one shared segment renderer, started before the loop and finished after it, with
 * camera-relative buffer offset and blend and cull state set around the pass.
 */
package org.evralor.terraria.client.render.world;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.Entity;
import net.minecraft.profiler.Profiler;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.client.ClientProxy;
import org.evralor.terraria.common.content.biome.api.BiomeWeather;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.api.WeatherEffect;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.utils.math.IVectorizable4;

@SideOnly(Side.CLIENT)
public class RenderHandlerTerrariaWeather
		extends IRenderHandler
{
	private final WeatherEffect.WeatherSegmentRenderer SEGMENT_RENDERER = new WeatherEffect.WeatherSegmentRenderer(this);
	public final Minecraft mc = Minecraft.func_71410_x();
	/**
	 * Per-offset unit vectors for a 32x32 grid centred on the entity, indexed by (dz+16)*32 +
	 * (dx+16). Each vector is perpendicular to its offset from the centre, and the centre entry
	 * divides zero by zero.
	 */
	private final float[] rainXCoords = new float[1024];
	private final float[] rainYCoords = new float[1024];
	/**
	 * Reseeded per column, so a column gets the same sequence every frame.
	 */
	public final Random positionedRandom = new Random();
	
	/**
	 * Water colour components from the proxy, refreshed on each frame that has weather.
	 */
	public float waterRed;
	public float waterGreen;
	public float waterBlue;
	
	public RenderHandlerTerrariaWeather()
	{
		// The index i << 5 | j equals i*32 + j because j is below 32, which matches the row-major
		// lookup in render.
		for(int i = 0; i < 32; ++i)
		{
			for(int j = 0; j < 32; ++j)
			{
				float f = j - 16;
				float f1 = i - 16;
				float f2 = MathHelper.func_76129_c(f * f + f1 * f1);
				this.rainXCoords[i << 5 | j] = -f1 / f2;
				this.rainYCoords[i << 5 | j] = f / f2;
			}
		}
	}
	
	public void render(float partialTicks, WorldClient world, Minecraft mc)
	{
		if(Minecraft.func_71410_x().func_147113_T())
			partialTicks = Minecraft.func_71410_x().func_184121_ak();
		WorldDataTC wd = WorldDataTC.getClientWorldData();
		PlayerDataTC pd = PlayerDataTC.getClientPlayerData();
		TerrariaBiome biome = pd.biome;
		BiomeWeather weather = biome != null ? biome.getWeather() : null;
		if(weather != null)
		{
			IVectorizable4 waterRGB = TerrariaCraft.proxy.getWaterColor(partialTicks);
			waterRed = waterRGB.getRF();
			waterGreen = waterRGB.getGF();
			waterBlue = waterRGB.getBF();
			mc.field_71460_t.func_180436_i();
			Entity entity = this.mc.func_175606_aa();
			
			int epX = MathHelper.func_76128_c(entity.field_70165_t);
			int epY = MathHelper.func_76128_c(entity.field_70163_u);
			int epZ = MathHelper.func_76128_c(entity.field_70161_v);
			Tessellator tessellator = Tessellator.func_178181_a();
			BufferBuilder bufferbuilder = tessellator.func_178180_c();
			
			SEGMENT_RENDERER.start(tessellator, bufferbuilder);
			
			GlStateManager.func_179129_p();
			GlStateManager.func_187432_a(0.0F, 1.0F, 0.0F);
			GlStateManager.func_179147_l();
			
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			GlStateManager.func_179092_a(516, 0.1F);
			
			// Interpolates between last-tick and current position: last 10.0, now 11.0 and
			// partialTicks 0.25 give 10.25. The buffer is later offset by the negative, so
			// vertices given in world coordinates land relative to the camera.
			double interpX = entity.field_70142_S + (entity.field_70165_t - entity.field_70142_S) * partialTicks;
			double interpY = entity.field_70137_T + (entity.field_70163_u - entity.field_70137_T) * partialTicks;
			double interpZ = entity.field_70136_U + (entity.field_70161_v - entity.field_70136_U) * partialTicks;
			int curY = MathHelper.func_76128_c(interpY);
			// Five blocks each way, or ten with fancy graphics, before the weather may override
			// it. The range must stay at most 15, since the vector tables only cover offsets -16
			// to 15.
			int renderRange = 5;
			if(this.mc.field_71474_y.field_74347_j)
				renderRange = 10;
			
			renderRange = weather.overrideRenderRange(renderRange, partialTicks, world, mc, entity, this.mc.field_71474_y.field_74347_j);
			float totalTicks = ClientProxy.ticks + partialTicks;
			bufferbuilder.func_178969_c(-interpX, -interpY, -interpZ);
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
			BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
			Profiler profiler = world.field_72984_F;
			
			for(int curZ = epZ - renderRange; curZ <= epZ + renderRange; ++curZ)
			{
				for(int curX = epX - renderRange; curX <= epX + renderRange; ++curX)
				{
					// A column 3 east and 2 south of the entity maps to (2+16)*32 + 3+16 = 595.
					int rainIndex = (curZ - epZ + 16) * 32 + curX - epX + 16;
					double rainXCord = rainXCoords[rainIndex] * 0.5D;
					double rainYCord = rainYCoords[rainIndex] * 0.5D;
					mutablePos.func_181079_c(curX, 0, curZ);
					int height = world.func_175725_q(mutablePos).func_177956_o();
					// The span reaches four times the range below and above the entity, raised to
					// the precipitation height when that is higher. With range 5 and entity y 64,
					// a height of 40 gives 44 to 84 and a height of 70 gives 70 to 84. At 84 or
					// above, both ends are equal and the column is skipped.
					int minY = (int) (Math.max(epY - renderRange * 4, height) * 4.0F) / 4;
					int maxY = (int) (Math.max(epY + renderRange * 4, height) * 4.0F) / 4;
					
					if(minY != maxY)
					{
						// Mixes squared and linear terms of both coordinates, so each column gets
						// its own repeatable sequence.
						positionedRandom.setSeed((long) curX * curX * 3121L + curX * 45238971L ^ (long) curZ * curZ * 418711L + curZ * 13761L);
						mutablePos.func_181079_c(curX, minY, curZ);
						
						for(WeatherEffect effect : weather.getWeatherEffects())
						{
							// Each effect opens a section named after it, with nested strength and
							// render sections. The two end calls close the inner section and then
							// the effect section, keeping the profiler balanced whether or not
							// rendering ran.
							profiler.func_76320_a(effect.getRegistryName().toString());
							
							profiler.func_76320_a("strength");
							// Zero or negative strength skips the effect for this column; strength
							// is asked again for every column.
							float strength = effect.getEffectStrength(world, wd, entity);
							if(strength > 0)
							{
								profiler.func_76318_c("render");
								effect.render(SEGMENT_RENDERER,
										partialTicks,
										world, mutablePos, totalTicks, positionedRandom, entity,
										curX, curY, minY, maxY, curZ,
										renderRange, rainXCord,
										rainYCord, strength
								);
							}
							profiler.func_76319_b();
							
							profiler.func_76319_b();
						}
					}
				}
			}
			
			// Ends the shared segment pass, then clears the buffer offset and switches culling
			// back on and blending off.
			SEGMENT_RENDERER.finish();
			
			bufferbuilder.func_178969_c(0.0D, 0.0D, 0.0D);
			GlStateManager.func_179089_o();
			GlStateManager.func_179084_k();
			GlStateManager.func_179092_a(516, 0.1F);
			mc.field_71460_t.func_175072_h();
		}
	}
}
