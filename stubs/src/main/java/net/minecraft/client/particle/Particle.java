// Stand-in for Minecraft 1.12.2's net.minecraft.client.particle.Particle (host class; only what the mod calls).
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

// Moves and ages as the host's particle does; rendering draws nothing.
public class Particle
{
	public static double field_70556_an;
	public static double field_70554_ao;
	public static double field_70555_ap;
	public static Vec3d field_190016_K;

	public World field_187122_b;
	public double field_187123_c;
	public double field_187124_d;
	public double field_187125_e;
	public double field_187126_f;
	public double field_187127_g;
	public double field_187128_h;
	public double field_187129_i;
	public double field_187130_j;
	public double field_187131_k;
	public boolean field_187132_l;
	public boolean field_190017_n = true;
	public boolean field_187133_m;
	public Random field_187136_p = new Random();
	public int field_70546_d;
	public int field_70547_e;
	public float field_70544_f;
	public float field_70545_g;
	public float field_70552_h = 1.0F;
	public float field_70553_i = 1.0F;
	public float field_70551_j = 1.0F;
	public float field_82339_as = 1.0F;
	public float field_190014_F;
	public float field_190015_G;

	protected Particle(World world, double x, double y, double z)
	{
		field_187122_b = world;
		func_187109_b(x, y, z);
		field_187123_c = x;
		field_187124_d = y;
		field_187125_e = z;
		// Minecraft first draws two texture jitter values from this Random, so there the scale and
		// lifetime come from later draws.
		field_70544_f = (field_187136_p.nextFloat() * 0.5F + 0.5F) * 2.0F;
		field_70547_e = (int) (4.0F / (field_187136_p.nextFloat() * 0.9F + 0.1F));
	}

	public Particle(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		this(world, x, y, z);
		// Minecraft adds random spread to the given motion and rescales it to a random speed with
		// a small upward push; this stub keeps the motion exactly as given.
		field_187129_i = motionX;
		field_187130_j = motionY;
		field_187131_k = motionZ;
	}

	public Particle func_70541_f(float scale)
	{
		field_70544_f *= scale;
		return this;
	}

	public Particle func_70543_e(float multiplier)
	{
		field_187129_i *= multiplier;
		field_187130_j = (field_187130_j - 0.1D) * multiplier + 0.1D;
		field_187131_k *= multiplier;
		return this;
	}

	public void func_187114_a(int maxAge)
	{
		field_70547_e = maxAge;
	}

	public void func_82338_g(float alpha)
	{
		field_82339_as = alpha;
	}

	public void func_187109_b(double x, double y, double z)
	{
		field_187126_f = x;
		field_187127_g = y;
		field_187128_h = z;
	}

	public void func_189213_a()
	{
		field_187123_c = field_187126_f;
		field_187124_d = field_187127_g;
		field_187125_e = field_187128_h;
		if(field_70546_d++ >= field_70547_e)
		{
			func_187112_i();
		}
		field_187130_j -= 0.04D * field_70545_g;
		func_187110_a(field_187129_i, field_187130_j, field_187131_k);
		field_187129_i *= 0.98D;
		field_187130_j *= 0.98D;
		field_187131_k *= 0.98D;
		if(field_187132_l)
		{
			field_187129_i *= 0.7D;
			field_187131_k *= 0.7D;
		}
	}

	// Moves without block collision (the stand-in world is not asked for boxes).
	public void func_187110_a(double x, double y, double z)
	{
		func_187109_b(field_187126_f + x, field_187127_g + y, field_187128_h + z);
	}

	public int func_70537_b()
	{
		return 0;
	}

	public int func_189214_a(float partialTicks)
	{
		BlockPos pos = new BlockPos(field_187126_f, field_187127_g, field_187128_h);
		return field_187122_b.func_175667_e(pos) ? field_187122_b.func_175626_b(pos, 0) : 0;
	}

	public boolean func_187113_k()
	{
		return !field_187133_m;
	}

	public void func_187112_i()
	{
		field_187133_m = true;
	}
}
