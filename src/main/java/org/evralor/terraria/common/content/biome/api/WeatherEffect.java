/*
 * Defines client weather effects as registry entries, each reporting a strength and rendering one
 * segment of weather. The nested renderer batches quads by texture. Call start with a tessellator
 * and buffer, then bind before writing vertices to getBuffer; each texture change draws the
 * pending batch and begins a new quads batch. finish draws the last batch and drops the
 * tessellator and buffer.
 */
package org.evralor.terraria.common.content.biome.api;

import com.zeitheron.hammercore.client.utils.UtilsFX;

import java.util.Objects;
import java.util.Random;

import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.client.render.world.RenderHandlerTerrariaWeather;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

public abstract class WeatherEffect
		extends IForgeRegistryEntry.Impl<WeatherEffect>
{
	@SideOnly(Side.CLIENT)
	public abstract void render(WeatherSegmentRenderer handler, float partialTicks, WorldClient world, BlockPos.MutableBlockPos blockpos, double camX, Random rand, Entity viewEntity,
								int segmentX, int segmentY, int segmentZ,
								int w, int h, int d,
								double playerXOff, double playerZOff,
								float strengthBonus);

	@SideOnly(Side.CLIENT)
	public abstract float getEffectStrength(WorldClient world, WorldDataTC data, Entity viewEntity);

	@SideOnly(Side.CLIENT)
	public static class WeatherSegmentRenderer
	{
		private Tessellator tessellator;
		private BufferBuilder buffer;
		private ResourceLocation currentTexture;
		public final RenderHandlerTerrariaWeather handler;

		public WeatherSegmentRenderer(RenderHandlerTerrariaWeather handler)
		{
			this.handler = handler;
		}

		public void start(Tessellator tessellator, BufferBuilder bufferBuilder)
		{
			this.tessellator = tessellator;
			this.buffer = bufferBuilder;
		}

		/**
		 * Binding the texture already bound does nothing, so effects may call bind per quad
		 * without breaking the batch; start must have run first.
		 */
		public void bind(ResourceLocation texture)
		{
			if(!Objects.equals(texture, currentTexture))
			{
				if(currentTexture != null)
					tessellator.func_78381_a();

				currentTexture = texture;
				UtilsFX.bindTexture(texture);
				buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181704_d);
			}
		}

		public BufferBuilder getBuffer()
		{
			return buffer;
		}

		/**
		 * When no texture was bound nothing is drawn; afterwards start is needed again before
		 * binding.
		 */
		public void finish()
		{
			if(currentTexture != null)
			{
				tessellator.func_78381_a();
				currentTexture = null;
			}

			tessellator = null;
			buffer = null;
		}
	}
}
