// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldProvider (host class; only what the mod calls).
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.client.IRenderHandler;

public abstract class WorldProvider
{
	protected World field_76579_a;
	protected boolean field_191067_f;
	protected final float[] field_76573_f = new float[16];
	private int dimensionId;
	private IRenderHandler skyRenderer, weatherRenderer;

	public final void func_76558_a(World world)
	{
		field_76579_a = world;
		dimensionId = func_186058_p().func_186068_a();
		func_76572_b();
		func_76556_a();
	}

	protected void func_76556_a()
	{
		for(int i = 0; i <= 15; ++i)
		{
			float f = 1F - i / 15F;
			field_76573_f[i] = (1F - f) / (f * 3F + 1F);
		}
	}

	protected void func_76572_b()
	{
		// Only sky light is turned on here; Minecraft's init also creates the biome provider from
		// the world type.
		field_191067_f = true;
	}

	public abstract DimensionType func_186058_p();

	public int getDimension()
	{
		return dimensionId;
	}

	public void setDimension(int dim)
	{
		dimensionId = dim;
	}

	public float func_76563_a(long worldTime, float partialTicks)
	{
		int i = (int) (worldTime % 24000L);
		float f = (i + partialTicks) / 24000F - 0.25F;
		if(f < 0F)
			++f;
		if(f > 1F)
			--f;
		float g = f;
		f = 1F - (float) ((Math.cos(f * Math.PI) + 1D) / 2D);
		return g + (f - g) / 3F;
	}

	public int func_76559_b(long worldTime)
	{
		return (int) (worldTime / 24000L % 8L + 8L) % 8;
	}

	public Vec3d func_76562_b(float angle, float partialTicks)
	{
		float f = MathHelper.func_76131_a(MathHelper.func_76134_b(angle * ((float) Math.PI * 2F)) * 2F + 0.5F, 0F, 1F);
		return new Vec3d(0.7529412F * (f * 0.94F + 0.06F), 0.84705883F * (f * 0.94F + 0.06F), 1F * (f * 0.91F + 0.09F));
	}

	@Nullable
	public IRenderHandler getSkyRenderer()
	{
		return skyRenderer;
	}

	public void setSkyRenderer(IRenderHandler r)
	{
		skyRenderer = r;
	}

	@Nullable
	public IRenderHandler getWeatherRenderer()
	{
		return weatherRenderer;
	}

	public BlockPos getRandomizedSpawnPoint()
	{
		// Returns the world spawn unchanged; Forge scatters it over the spawn fuzz radius in
		// sky-lit worlds outside adventure mode.
		return field_76579_a.func_175694_M();
	}

	public BlockPos getSpawnPoint()
	{
		return field_76579_a.func_72912_H().getSpawn();
	}

	public Vec3d getSkyColor(Entity cameraEntity, float partialTicks)
	{
		float angle = field_76579_a.func_72826_c(partialTicks);
		float f = MathHelper.func_76131_a(MathHelper.func_76134_b(angle * ((float) Math.PI * 2F)) * 2F + 0.5F, 0F, 1F);
		// A fixed blue scaled by daylight; Minecraft's sky colour also mixes in biome temperature,
		// rain, thunder and lightning flashes.
		return new Vec3d(0.47F * f, 0.65F * f, 1F * f);
	}

	public float getSunBrightness(float partialTicks)
	{
		float angle = field_76579_a.func_72826_c(partialTicks);
		float f = 1F - (MathHelper.func_76134_b(angle * ((float) Math.PI * 2F)) * 2F + 0.2F);
		f = MathHelper.func_76131_a(f, 0F, 1F);
		f = 1F - f;
		f = (float) (f * (1D - field_76579_a.func_72867_j(partialTicks) * 5F / 16D));
		f = (float) (f * (1D - field_76579_a.func_72819_i(partialTicks) * 5F / 16D));
		return f * 0.8F + 0.2F;
	}

	public boolean canDoRainSnowIce(Chunk chunk)
	{
		return true;
	}

	public boolean isDaytime()
	{
		return field_76579_a.func_72967_a(1F) < 4;
	}

	public int getHeight()
	{
		return 256;
	}
}
