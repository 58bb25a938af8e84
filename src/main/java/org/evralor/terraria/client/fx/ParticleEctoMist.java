/*
 * Draws a textured mist quad that moves at a fixed velocity and fades in and out over its
 * lifetime. func_189213_a puts the constructor's velocity back after each super call. It also
 * advances field_70546_d by extraTicks - 1 once the fade-in or the midpoint is passed.
 * doRenderParticle reads extraTicks so the fade it draws keeps pace with that faster counter, then
 * emits one quad through the shared Tessellator.
 */
package org.evralor.terraria.client.fx;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.client.fx.core.FX;
import org.evralor.terraria.client.fx.core.FXGroupRenderer;

public class ParticleEctoMist
		extends FX
{
	protected final int field_187134_n;
	protected final int field_187135_o;
	
	protected final ResourceLocation texture;
	protected final boolean shaded;
	
	/**
	 * Starts at 1, which adds nothing in func_189213_a; the block checks can only raise it to 10,
	 * and nothing shown lowers it.
	 */
	public int extraTicks = 1;
	
	protected final Vec3d vel;
	
	public ParticleEctoMist(World worldIn, Vec3d pos, Vec3d vel, int width, int height, ResourceLocation texture, boolean shaded)
	{
		super(worldIn, pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, vel.field_72450_a, vel.field_72448_b, vel.field_72449_c);
		this.vel = vel;
		this.field_187134_n = width;
		this.field_187135_o = height;
		this.texture = texture;
		this.shaded = shaded;
		this.field_190017_n = false;
	}
	
	@Override
	public void func_189213_a()
	{
		super.func_189213_a();
		// Overwrites whatever the super call left in the motion fields, so the mist keeps the
		// constructor's velocity.
		this.field_187129_i = vel.field_72450_a;
		this.field_187130_j = vel.field_72448_b;
		this.field_187131_k = vel.field_72449_c;
		
		BlockPos pos = new BlockPos(field_187126_f, field_187127_g, field_187128_h);
		// Either world check, on the block below or on this block, raises extraTicks to at least
		// 10; Math.max keeps it from dropping back.
		if(field_187122_b.func_175623_d(pos.func_177977_b())) extraTicks = Math.max(extraTicks, 10);
		if(field_187122_b.func_175665_u(pos)) extraTicks = Math.max(extraTicks, 10);
		
		// field_70546_d / field_70547_e is mapped onto 0 to 180 degrees, so the sine climbs from 0
		// to 1 at the midpoint and back to 0. sine * 3 reaches 0.99 at a sine of about 0.33, near
		// 10.7% of field_70547_e; field_70547_e 40 and field_70546_d 10 give sin 45° ≈ 0.71, which
		// passes.
		float sine = MathHelper.func_76126_a((float) (Math.PI / 180D) * ((float) Math.min(field_70547_e, field_70546_d) / field_70547_e * 180F));
		// From then on, or from half of field_70547_e (integer division), each call adds
		// extraTicks - 1, which is 9 when extraTicks is 10.
		if(Math.min(1F, sine * 3F) >= 0.99 || field_70546_d >= field_70547_e / 2)
			this.field_70546_d += extraTicks - 1;
	}
	
	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		try
		{
			Tessellator tess = Tessellator.func_178181_a();
			BufferBuilder buffer = tess.func_178180_c();
			float posX = (float) (field_187123_c + (field_187126_f - field_187123_c) * partialTicks - field_70556_an);
			float posY = (float) (field_187124_d + (field_187127_g - field_187124_d) * partialTicks - field_70554_ao);
			float posZ = (float) (field_187125_e + (field_187128_h - field_187125_e) * partialTicks - field_70555_ap);
			GlStateManager.func_179094_E();
			GlStateManager.func_179109_b(posX, posY, posZ);
			GlStateManager.func_179147_l();
			// GL_SRC_ALPHA and GL_ONE_MINUS_SRC_ALPHA give standard alpha blending.
			GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			if(this.shaded)
				RenderHelper.func_74519_b();
			Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
			// In GL_QUADS mode exactly four vertices must follow.
			buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181711_k);
			
			// Fade in and out over the particle's lifetime
			float sine = MathHelper.func_76126_a((float) (Math.PI / 180D) * (Math.min(field_70547_e, field_70546_d + partialTicks) / field_70547_e * 180F));
			if(Math.min(1F, sine * 3F) >= 0.99 || field_70546_d >= field_70547_e / 2)
				sine = MathHelper.func_76126_a((float) (Math.PI / 180D) * (Math.min(field_70547_e, field_70546_d + partialTicks * extraTicks) / field_70547_e * 180F));
			
			float particleAlpha = field_82339_as * Math.min(1F, sine * 3F);
			float minU = 0.000F;
			float maxU = 1F;
			float minV = 0.000F;
			float maxV = 1F;
			float scale = 0.2F * field_70544_f;
			
			// j takes the upper 16 bits and k the lower 16 bits of the packed value, and every
			// vertex gets the same pair.
			int i = func_189214_a(partialTicks);
			int j = i >> 16 & 65535;
			int k = i & 65535;
			// Corners of a square whose half-size is scale, built from the five rotation
			// arguments; their order matches the UV corners assigned below.
			Vec3d[] vertices = new Vec3d[]{ new Vec3d(-rotationX * scale - rotationXY * scale, -rotationZ * scale, -rotationYZ * scale - rotationXZ * scale), new Vec3d(-rotationX * scale + rotationXY * scale, rotationZ * scale, -rotationYZ * scale + rotationXZ * scale), new Vec3d(rotationX * scale + rotationXY * scale, rotationZ * scale, rotationYZ * scale + rotationXZ * scale), new Vec3d(rotationX * scale - rotationXY * scale, -rotationZ * scale, rotationYZ * scale - rotationXZ * scale) };
			if(field_190014_F != 0F)
			{
				float angle = field_190014_F + (field_190014_F - field_190015_G) * partialTicks;
				float angcos = MathHelper.func_76134_b(angle * 0.5F);
				float xRot = MathHelper.func_76126_a(angle * 0.5F) * (float) field_190016_K.field_72450_a;
				float yRot = MathHelper.func_76126_a(angle * 0.5F) * (float) field_190016_K.field_72448_b;
				float zRot = MathHelper.func_76126_a(angle * 0.5F) * (float) field_190016_K.field_72449_c;
				Vec3d rv = new Vec3d(xRot, yRot, zRot);
				for(int l = 0; l < 4; l++)
					vertices[l] = rv.func_186678_a(2.0D * vertices[l].func_72430_b(rv)).func_178787_e(vertices[l].func_186678_a(angcos * angcos - rv.func_72430_b(rv))).func_178787_e(rv.func_72431_c(vertices[l]).func_186678_a(2.0F * angcos));
			}
			buffer.func_181662_b(vertices[0].field_72450_a, vertices[0].field_72448_b, vertices[0].field_72449_c).func_187315_a(maxU, maxV).func_187314_a(j, k).func_181666_a(field_70552_h, field_70553_i, field_70551_j, particleAlpha).func_181675_d();
			buffer.func_181662_b(vertices[1].field_72450_a, vertices[1].field_72448_b, vertices[1].field_72449_c).func_187315_a(maxU, minV).func_187314_a(j, k).func_181666_a(field_70552_h, field_70553_i, field_70551_j, particleAlpha).func_181675_d();
			buffer.func_181662_b(vertices[2].field_72450_a, vertices[2].field_72448_b, vertices[2].field_72449_c).func_187315_a(minU, minV).func_187314_a(j, k).func_181666_a(field_70552_h, field_70553_i, field_70551_j, particleAlpha).func_181675_d();
			buffer.func_181662_b(vertices[3].field_72450_a, vertices[3].field_72448_b, vertices[3].field_72449_c).func_187315_a(minU, maxV).func_187314_a(j, k).func_181666_a(field_70552_h, field_70553_i, field_70551_j, particleAlpha).func_181675_d();
			if(this.shaded)
				RenderHelper.func_74518_a();
			tess.func_78381_a();
			GlStateManager.func_179121_F();
		} catch(Throwable err)
		{
			// A failure while drawing is printed and func_187112_i is called, so the throwable
			// does not escape.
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
