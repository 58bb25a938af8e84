/*
 * Draws a ModelRendererWavefront with a bound texture, spun by angles derived from its position
 * and fading out near the end of its life. The constructor picks a random lifetime and velocity.
 * The chained setters can override scale, angle, lifetime and velocity before spawnAt sets the
 * position and calls spawn(). Throwables from updating or drawing are caught, and func_187112_i is
 * then called.
 */
package org.evralor.terraria.client.fx;

import com.zeitheron.hammercore.client.model.mc.ModelRendererWavefront;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.client.fx.core.FX;
import org.evralor.terraria.client.fx.core.FXGroupRenderer;

public class ParticleGore
		extends FX
{
	public final ResourceLocation texture;
	public final ModelRendererWavefront model;
	
	public ParticleGore(World worldIn, Vec3d pos, ResourceLocation texture, ModelRendererWavefront model)
	{
		super(worldIn, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		this.field_70545_g = 0.75F;
		this.texture = texture;
		this.model = model;
		// 200 minus one nextInt(10) plus another, so 191 to 209.
		this.field_70547_e = (200 - worldIn.field_73012_v.nextInt(10) + worldIn.field_73012_v.nextInt(10));
		// The difference of two nextDouble values lies in (-1, 1). That gives (-0.25, 0.25) here
		// and on the next line, and (-0.15, 0.15) on the third axis.
		this.field_187129_i = (this.field_187136_p.nextDouble() - this.field_187136_p.nextDouble()) * .25D;
		this.field_187130_j = (this.field_187136_p.nextDouble() - this.field_187136_p.nextDouble()) * .25D;
		this.field_187131_k = (this.field_187136_p.nextDouble() - this.field_187136_p.nextDouble()) * .15D;
		this.field_70544_f = 1F;
		this.updatePackedLighting = true;
	}
	
	public ParticleGore setAngle(float angle)
	{
		this.field_190014_F = this.field_190015_G = angle;
		return this;
	}
	
	public ParticleGore setScale(float particleScale)
	{
		this.field_70544_f = particleScale;
		return this;
	}
	
	public ParticleGore setAgeMax(int max)
	{
		// Adds up to a fifth of max at random and rounds up; max 100 gives 100 to 120.
		this.field_70547_e = (int) Math.ceil(max + Math.random() * (max / 5.0F));
		return this;
	}
	
	public ParticleGore setVel(double x, double y, double z)
	{
		this.field_187129_i = x;
		this.field_187130_j = y;
		this.field_187131_k = z;
		return this;
	}
	
	public void spawnAt(double x, double y, double z)
	{
		this.field_187126_f = x;
		this.field_187127_g = y;
		this.field_187128_h = z;
		spawn();
	}
	
	@Override
	public void func_189213_a()
	{
		try
		{
			super.func_189213_a();
		} catch(Throwable err)
		{
			func_187112_i();
		}
	}
	
	@Override
	public int func_189214_a(float partialTick)
	{
		// With field_187122_b null this returns 0 instead of calling super.
		if(field_187122_b == null)
			return 0;
		return super.func_189214_a(partialTick);
	}
	
	public int func_70537_b()
	{
		return 3;
	}
	
	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		try
		{
			this.updateLights();
			
			float f5 = (float) (field_187123_c + (field_187126_f - field_187123_c) * partialTicks);
			float f6 = (float) (field_187124_d + (field_187127_g - field_187124_d) * partialTicks);
			float f7 = (float) (field_187125_e + (field_187128_h - field_187125_e) * partialTicks);
			
			Vec3d pos = new Vec3d(f5, f6, f7);
			
			float alpha = 1.0F;
			// Remaining ticks, clamped at 0; alpha falls linearly over the last 60, so 30 left
			// gives 0.5. A field_70547_e under 60 makes the particle start partly faded.
			float left = Math.max(0.0F, field_70547_e - field_70546_d - partialTicks);
			if(left <= 60.0F)
				alpha = left / 60.0F;
			
			GlStateManager.func_179094_E();
			GlStateManager.func_179141_d();
			GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
			GlStateManager.func_179147_l();
			GlStateManager.func_179129_p();
			if(Minecraft.func_71379_u())
				GlStateManager.func_179103_j(GL11.GL_SMOOTH);
			else
				GlStateManager.func_179103_j(GL11.GL_FLAT);
			
			GlStateManager.func_179137_b(f5 - field_70556_an, f6 - field_70554_ao, f7 - field_70555_ap);
			
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
			GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, alpha);
			
			// Spin angles come from sums of position coordinates plus the hash codes of this
			// particle and field_187122_b, times π/5, reduced modulo 2π. Java's % keeps the sign,
			// so results lie in (-2π, 2π). Moving changes them, and two particles at one spot
			// differ by hash.
			long least = hashCode();
			long most = field_187122_b.hashCode();
			
			model.field_78795_f = (float) (((pos.field_72448_b + pos.field_72449_c + least) * (Math.PI / 5D)) % (Math.PI * 2D));
			model.field_78796_g = (float) (((pos.field_72450_a + pos.field_72449_c + least + most) * (Math.PI / 5D)) % (Math.PI * 2D));
			model.field_78808_h = (float) (((pos.field_72450_a + pos.field_72448_b + most) * (Math.PI / 5D)) % (Math.PI * 2D));
			
			GlStateManager.func_179152_a(field_70544_f, field_70544_f, field_70544_f);
			model.func_78785_a(1);
			// Colour is reset to opaque white so the alpha set above does not carry into later
			// drawing.
			GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
			GlStateManager.func_179121_F();
		} catch(Throwable err)
		{
			err.printStackTrace();
			func_187112_i();
		}
	}
	
	@Override
	public ResourceLocation groupId()
	{
		return FXGroupRenderer.DEFAULT_GROUP;
	}
}
