/*
 * Shows a floating text label that fades and scales in and out, drawn with a dark outline.
 * func_189213_a lowers field_82339_as linearly with field_70546_d. doRenderParticle sets the scale
 * from the same counter. drawNameplate turns the text by the viewer's yaw and pitch and makes the
 * five text passes.
 */
package org.evralor.terraria.client.fx;

import com.zeitheron.hammercore.client.particle.api.SimpleParticle;
import com.zeitheron.hammercore.utils.color.ColorHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ParticleText
		extends SimpleParticle
{
	public String text;
	/**
	 * This is the colour passed to drawNameplate; setColor writes the three colour fields instead
	 * and leaves this one alone.
	 */
	public int color;
	
	public ParticleText(World worldIn, Vec3d pos, int color, String text, int maxAge)
	{
		super(worldIn, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		this.text = text;
		this.color = color;
		this.field_70546_d = 0;
		this.field_70547_e = maxAge;
		this.field_70545_g = 0F;
		// Starts at 0, so the label begins at zero size and grows in doRenderParticle.
		this.field_70544_f = 0.0F;
		setVel(0, 0, 0);
	}
	
	public ParticleText setColor(int rgb)
	{
		this.field_70552_h = ColorHelper.getRed(rgb);
		this.field_70553_i = ColorHelper.getGreen(rgb);
		this.field_70551_j = ColorHelper.getBlue(rgb);
		return this;
	}
	
	public ParticleText setAgeMax(int max)
	{
		this.field_70547_e = max;
		return this;
	}
	
	public void setVel(double x, double y, double z)
	{
		this.field_187129_i = x;
		this.field_187130_j = y;
		this.field_187131_k = z;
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
			
			// Falls linearly from 1 to 0; field_70547_e 20 and field_70546_d 5 give 0.75. The cast
			// makes this float division.
			this.field_82339_as = 1F - (float) field_70546_d / field_70547_e;
		} catch(Throwable err)
		{
			func_187112_i();
		}
	}
	
	@Override
	public int func_189214_a(float partialTick)
	{
		if(field_187122_b == null)
			return 0;
		return super.func_189214_a(partialTick);
	}
	
	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		try
		{
			float c;
			// Wall-clock milliseconds plus hashCode, wrapped by field_70547_e * 50 + 100 and
			// divided by 1000; field_70547_e 20 gives values in [0, 1.1).
			this.field_190015_G = this.field_190014_F = c = (((System.currentTimeMillis() + hashCode()) % (field_70547_e * 50L + 100L)) / 1000F);
			
			float particleAge = field_70546_d + partialTicks;
			
			// Grows from 0 to 1 over the first 5 ticks (2.5 gives 0.5) and shrinks to 0 over the
			// last 5. With field_70547_e under 10 both branches can apply, and the later one wins.
			if(particleAge <= 5)
				field_70544_f = Math.max(0F, particleAge / 5F);
			
			if(particleAge >= field_70547_e - 5)
				field_70544_f = Math.max(0F, 1F - (particleAge - field_70547_e + 5F) / 5F);
			
			RenderManager mgr = Minecraft.func_71410_x().func_175598_ae();
			
			float f = mgr.field_78735_i;
			float f1 = mgr.field_78732_j;
			// True when field_74320_O equals 2; drawNameplate then flips the sign of the pitch.
			boolean flag1 = mgr.field_78733_k.field_74320_O == 2;
			
			GlStateManager.func_179094_E();
			
			GlStateManager.func_179137_b(x, y, z);
			// Shifting down 0.1, scaling, then shifting back makes the scale pivot on a point 0.1
			// below the particle rather than on it.
			GlStateManager.func_179137_b(0, -0.1, 0);
			GlStateManager.func_179152_a(field_70544_f, field_70544_f, field_70544_f);
			GlStateManager.func_179137_b(0, .1, 0);
			
			drawNameplate(Minecraft.func_71410_x().field_71466_p, text, 0, 0, 0, 0, f, f1, flag1, false, color);
			
			GlStateManager.func_179121_F();
		} catch(Throwable err)
		{
			err.printStackTrace();
			func_187112_i();
		}
	}
	
	public static void drawNameplate(FontRenderer fontRendererIn, String str, float x, float y, float z, int verticalShift, float viewerYaw, float viewerPitch, boolean isThirdPersonFrontal, boolean isSneaking, int color)
	{
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(x, y, z);
		GlStateManager.func_187432_a(0.0F, 1.0F, 0.0F);
		GlStateManager.func_179114_b(-viewerYaw, 0.0F, 1.0F, 0.0F);
		GlStateManager.func_179114_b((float) (isThirdPersonFrontal ? -1 : 1) * viewerPitch, 1.0F, 0.0F, 0.0F);
		// The negative x and y turn the text the right way up, and each font unit becomes 0.025.
		GlStateManager.func_179152_a(-0.025F, -0.025F, 0.025F);
		GlStateManager.func_179140_f();
		GlStateManager.func_179132_a(false);
		GlStateManager.func_179147_l();
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		
		// Black outline drawn at four offsets, then the colored text on top
		fontRendererIn.func_78276_b(str, -fontRendererIn.func_78256_a(str) / 2 + 1, verticalShift, 0);
		// Halving the width with integer division centres each pass on the origin; the last pass,
		// at the exact offset, draws in color over the outline.
		fontRendererIn.func_78276_b(str, -fontRendererIn.func_78256_a(str) / 2, verticalShift + 1, 0);
		fontRendererIn.func_78276_b(str, -fontRendererIn.func_78256_a(str) / 2 - 1, verticalShift, 0);
		fontRendererIn.func_78276_b(str, -fontRendererIn.func_78256_a(str) / 2, verticalShift - 1, 0);
		fontRendererIn.func_78276_b(str, -fontRendererIn.func_78256_a(str) / 2, verticalShift, color);
		GlStateManager.func_179145_e();
		GlStateManager.func_179084_k();
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		GlStateManager.func_179121_F();
		// Runs after the pop and restores the func_179132_a state set to false above.
		GlStateManager.func_179132_a(true);
	}
}
