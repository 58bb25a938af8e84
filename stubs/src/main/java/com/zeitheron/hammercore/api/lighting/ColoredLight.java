// Stand-in for the library class com.zeitheron.hammercore.api.lighting.ColoredLight (only what the mod uses).
package com.zeitheron.hammercore.api.lighting;

import com.zeitheron.hammercore.utils.color.ColorHelper;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** A point light: position, colour (with alpha) and radius in blocks. */
public class ColoredLight
{
	public final float x, y, z;
	public final float r, g, b, a;
	public float radius;

	public ColoredLight(float x, float y, float z, float r, float g, float b, float a, float radius)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		this.radius = radius;
	}

	public static Builder builder()
	{
		return new Builder();
	}

	/** The same light moved to the entity (interpolated by the partial ticks). */
	public ColoredLight reposition(Entity e, float partialTicks)
	{
		return new Builder().pos(e, partialTicks).color(r, g, b, a).radius(radius).build();
	}

	@Override
	public String toString()
	{
		return "ColoredLight{" + x + ", " + y + ", " + z + " rgba=" + r + "," + g + "," + b + "," + a + " radius=" + radius + "}";
	}

	public static class Builder
	{
		public float x, y, z;
		public float r = 1, g = 1, b = 1, a = 1;
		public float radius;

		public Builder pos(double x, double y, double z)
		{
			this.x = (float) x;
			this.y = (float) y;
			this.z = (float) z;
			return this;
		}

		public Builder pos(Vec3d v)
		{
			return pos(v.field_72450_a, v.field_72448_b, v.field_72449_c);
		}

		/** The centre of the block. */
		public Builder pos(BlockPos p)
		{
			return pos(p.func_177958_n() + .5, p.func_177956_o() + .5, p.func_177952_p() + .5);
		}

		/** The middle of the entity's box. */
		public Builder pos(Entity e)
		{
			return pos(e.field_70165_t, e.field_70163_u + e.field_70131_O / 2, e.field_70161_v);
		}

		public Builder pos(Entity e, float partialTicks)
		{
			return pos(e.field_70169_q + (e.field_70165_t - e.field_70169_q) * partialTicks, e.field_70167_r + (e.field_70163_u - e.field_70167_r) * partialTicks + e.field_70131_O / 2, e.field_70166_s + (e.field_70161_v - e.field_70166_s) * partialTicks);
		}

		public Builder color(float r, float g, float b, float a)
		{
			this.r = r;
			this.g = g;
			this.b = b;
			this.a = a;
			return this;
		}

		public Builder color(float r, float g, float b)
		{
			return color(r, g, b, 1F);
		}

		public Builder color(Vec3d rgb)
		{
			return color((float) rgb.field_72450_a, (float) rgb.field_72448_b, (float) rgb.field_72449_c, 1F);
		}

		/** A packed colour; without alpha the light is opaque. */
		public Builder color(int color, boolean hasAlpha)
		{
			return color(ColorHelper.getRed(color), ColorHelper.getGreen(color), ColorHelper.getBlue(color), hasAlpha ? ColorHelper.getAlpha(color) : 1F);
		}

		public Builder radius(float radius)
		{
			this.radius = radius;
			return this;
		}

		public ColoredLight build()
		{
			return new ColoredLight(x, y, z, r, g, b, a, radius);
		}
	}
}
