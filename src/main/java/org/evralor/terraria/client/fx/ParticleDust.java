/*
 * Draws a dust mote as one camera-facing quad. Its texture path comes from idx, and it picks a row
 * of a vertically stacked strip from how far through its life the mote is. Each tick first asks
 * canExist, if set, and kills the mote on false; after the superclass tick, onExpiration runs once
 * func_187113_k reports false. getAlpha feeds both drawing and produceColoredLight, so the light
 * fades with the mote.
 */
package org.evralor.terraria.client.fx;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingEntity;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.client.fx.ParticleData;
import org.evralor.terraria.client.fx.core.FX;
import org.evralor.terraria.client.fx.core.FXGroupRenderer;

/**
 * A dust mote: a camera-facing quad from the dust texture of its index, animated through its
 * frames (stacked top to bottom) over its life. It can give off colored light.
 */
public class ParticleDust
		extends FX
		implements IGlowingEntity
{
	public final String idx;
	protected final ResourceLocation texture;
	/**
	 * frames is how many rows the texture is split into; renderFrames is how many of the first
	 * rows are played.
	 */
	protected int frames = 3, renderFrames = 3;
	
	/**
	 * Light given off, as a radius in blocks; 0 or less gives none.
	 */
	public float lightStrength;
	public Vec3d lightColor = new Vec3d(1, 1, 1);
	/**
	 * 0 takes the world's light, 1 is drawn fully lit.
	 */
	public float emission;
	public boolean shaded = true;
	public float multAlpha = 1F;
	/**
	 * Replaces the fading alpha while set.
	 */
	public Float staticAlpha;
	public Predicate<ParticleData> canExist;
	/**
	 * Runs once and is then cleared, so later ticks never fire it again.
	 */
	public Consumer<ParticleData> onExpiration;
	
	public ParticleDust(World world, Vec3d pos, int idx)
	{
		this(world, pos, Integer.toString(idx));
	}
	
	public ParticleDust(World world, Vec3d pos, String idx)
	{
		super(world, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		this.idx = idx;
		this.texture = InfoTC.tx("particles/dust/" + idx + ".png");
		// Starts motionless and with no field_70545_g pull; setVel and setGravity change this
		// afterwards.
		this.field_187129_i = this.field_187130_j = this.field_187131_k = 0;
		this.field_70545_g = 0;
		this.field_190017_n = false;
		this.updatePackedLighting = true;
	}
	
	public ParticleDust setScale(float scale)
	{
		this.field_70544_f = scale;
		return this;
	}
	
	public ParticleDust setLightStrength(float strength)
	{
		this.lightStrength = strength;
		return this;
	}
	
	public ParticleDust setAgeMax(int maxAge)
	{
		func_187114_a(maxAge);
		return this;
	}
	
	public void setGravity(float gravity)
	{
		this.field_70545_g = gravity;
	}
	
	public void setGravity(Vec3d gravity)
	{
		this.particleGravity3D = gravity;
	}
	
	public void setFrameCount(int frames, int renderFrames)
	{
		// Clamped to at least 1, because frames divides the texture height and renderFrames - 1
		// bounds the frame index; 0 would give a division by zero or frame -1.
		this.frames = Math.max(1, frames);
		this.renderFrames = Math.max(1, renderFrames);
	}
	
	public void setAngle(float angle)
	{
		this.field_190014_F = this.field_190015_G = angle;
	}
	
	public void setVel(double x, double y, double z)
	{
		this.field_187129_i = x;
		this.field_187130_j = y;
		this.field_187131_k = z;
	}
	
	@Override
	public void func_189213_a()
	{
		if(canExist != null && !canExist.test(ParticleData.gather(this)))
			func_187112_i();
		super.func_189213_a();
		if(!func_187113_k() && onExpiration != null)
		{
			onExpiration.accept(ParticleData.gather(this));
			onExpiration = null;
		}
	}
	
	@Override
	public ResourceLocation groupId()
	{
		return FXGroupRenderer.DEFAULT_GROUP;
	}
	
	protected float getAlpha(float partialTicks)
	{
		// staticAlpha ignores life and field_82339_as; only multAlpha scales it.
		if(staticAlpha != null) return staticAlpha * multAlpha;
		// Fades out over the last third of the life.
		float life = field_70547_e <= 0 ? 1F : (field_70546_d + partialTicks) / field_70547_e;
		// With life 0.5 the factor is 1.5, clamped to 1; with life 0.9 it is 0.3. A field_70547_e
		// of 0 or less counts as life 1, so alpha is 0.
		return Math.max(0F, Math.min(1F, (1F - life) * 3F)) * field_82339_as * multAlpha;
	}
	
	@Override
	public ColoredLight produceColoredLight(float partialTicks)
	{
		// Without light strength the light has no radius and no alpha.
		float a = lightStrength > 0F ? getAlpha(partialTicks) : 0F;
		// The position is interpolated by partialTicks from field_187123_c toward field_187126_f,
		// and likewise for y and z. The final argument is lightStrength times 4 and never
		// negative, so 0.5 gives 2.
		return new ColoredLight((float) (field_187123_c + (field_187126_f - field_187123_c) * partialTicks), (float) (field_187124_d + (field_187127_g - field_187124_d) * partialTicks), (float) (field_187125_e + (field_187128_h - field_187125_e) * partialTicks), (float) lightColor.field_72450_a, (float) lightColor.field_72448_b, (float) lightColor.field_72449_c, a, Math.max(0F, lightStrength * 4F));
	}
	
	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		Tessellator tess = Tessellator.func_178181_a();
		BufferBuilder buffer = tess.func_178180_c();
		float px = (float) (field_187123_c + (field_187126_f - field_187123_c) * partialTicks - field_70556_an);
		float py = (float) (field_187124_d + (field_187127_g - field_187124_d) * partialTicks - field_70554_ao);
		float pz = (float) (field_187125_e + (field_187128_h - field_187125_e) * partialTicks - field_70555_ap);
		
		// The frame follows the life: renderFrames steps through the first frames of the strip.
		float life = field_70547_e <= 0 ? 0F : Math.min(1F, (field_70546_d + partialTicks) / field_70547_e);
		// With renderFrames 3 and life 0.5, (int) 1.5 gives frame 1. Life 1 would give 3, which
		// the min holds at 2. A field_70547_e of 0 or less keeps frame 0 throughout.
		int frame = Math.min(renderFrames - 1, (int) (life * renderFrames));
		// With frames 4 and frame 1, v runs from 0.25 to 0.5. If renderFrames is below frames, the
		// later rows are never shown.
		float minV = frame / (float) frames, maxV = (frame + 1) / (float) frames;
		// Corner offset scale: a field_70544_f of 2 puts the corners 0.2 from the centre along the
		// rotation vectors.
		float s = 0.1F * field_70544_f;
		
		int packed = func_189214_a(partialTicks);
		int j = packed >> 16 & 65535, k = packed & 65535;
		// Emission lifts the light toward full brightness (240).
		j = (int) (j + (240 - j) * emission);
		// With emission 0.5, a half of 80 becomes 80 + 160 * 0.5 = 160. Emission 1 gives 240
		// whatever the world light is.
		k = (int) (k + (240 - k) * emission);
		float alpha = getAlpha(partialTicks);
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(px, py, pz);
		GlStateManager.func_179147_l();
		GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		// The matching call after drawing sits under the same flag, so the lighting state is
		// undone only when it was changed.
		if(shaded) RenderHelper.func_74519_b();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181711_k);
		// The corners get u 1, 1, 0, 0 and v maxV, minV, minV, maxV, so the chosen row fills the
		// quad; every vertex carries the same light and color.
		buffer.func_181662_b(-rotationX * s - rotationXY * s, -rotationZ * s, -rotationYZ * s - rotationXZ * s).func_187315_a(1, maxV).func_187314_a(j, k).func_181666_a(field_70552_h, field_70553_i, field_70551_j, alpha).func_181675_d();
		buffer.func_181662_b(-rotationX * s + rotationXY * s, rotationZ * s, -rotationYZ * s + rotationXZ * s).func_187315_a(1, minV).func_187314_a(j, k).func_181666_a(field_70552_h, field_70553_i, field_70551_j, alpha).func_181675_d();
		buffer.func_181662_b(rotationX * s + rotationXY * s, rotationZ * s, rotationYZ * s + rotationXZ * s).func_187315_a(0, minV).func_187314_a(j, k).func_181666_a(field_70552_h, field_70553_i, field_70551_j, alpha).func_181675_d();
		buffer.func_181662_b(rotationX * s - rotationXY * s, -rotationZ * s, rotationYZ * s - rotationXZ * s).func_187315_a(0, maxV).func_187314_a(j, k).func_181666_a(field_70552_h, field_70553_i, field_70551_j, alpha).func_181675_d();
		tess.func_78381_a();
		if(shaded) RenderHelper.func_74518_a();
		GlStateManager.func_179121_F();
	}
}
