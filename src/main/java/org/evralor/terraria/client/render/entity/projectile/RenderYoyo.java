/*
 * Draws a thrown yoyo entity. When its thrower is a player, it first draws a coloured, sagging
 * line strip from the player's attachment point to the yoyo, then draws the yoyo model rotated by
 * its interpolated pitch and yaw. The attachment point is beside the body in third person or for
 * other players. In the local first-person view it is an offset near the hand, replaced by the
 * right VR controller position once that has been polled. The rotation angles are only computed
 * inside the player branch, so a yoyo with any other thrower is drawn unrotated.
 */
package org.evralor.terraria.client.render.entity.projectile;

import com.zeitheron.hammercore.client.render.shader.GlShaderStack;
import com.zeitheron.hammercore.utils.color.ColorHelper;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHandSide;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.evralor.terraria.client.model.entity.projectiles.ModelYoyo;
import org.evralor.terraria.common.content.entity.projectile.EntityYoyo;
import org.evralor.terraria.common.content.items.artifact.combat.ItemString;
import org.evralor.terraria.common.content.items.tools.weapons.yoyo.ItemTerrariaYoyo;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.compat.vivecraft.VRInfo;

public class RenderYoyo
		extends Render<EntityYoyo>
{
	/**
	 * One model instance is shared by every yoyo this renderer draws.
	 */
	public ModelYoyo model = new ModelYoyo();
	
	public RenderYoyo(RenderManager manager)
	{
		super(manager);
	}
	
	@Override
	@Nullable
	protected ResourceLocation func_110775_a(EntityYoyo entity)
	{
		ItemTerrariaYoyo type = entity.getType();
		// A yoyo with no type falls back to TextureMap's atlas location instead of returning null.
		return type != null ? type.getTexture().getTexture() : TextureMap.field_110575_b;
	}
	
	@Override
	public void func_76986_a(EntityYoyo entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// The string gets its own matrix scope, popped before the model transforms are applied.
		GlStateManager.func_179094_E();
		float xRot = 0;
		float yRot = 0;
		EntityLivingBase thrower = entity.func_85052_h();
		if(thrower instanceof EntityPlayer)
		{
			EntityPlayer player = (EntityPlayer) thrower;
			
			Tessellator tessellator = Tessellator.func_178181_a();
			BufferBuilder buffer = tessellator.func_178180_c();
			
			if(entity.renderPitch != null)
				xRot = entity.prevRenderPitch + (entity.renderPitch - entity.prevRenderPitch) * partialTicks;
			if(entity.renderYaw != null)
				yRot = entity.prevRenderYaw + (entity.renderYaw - entity.prevRenderYaw) * partialTicks;
			
			// +1 for a right main hand, -1 for a left one, used to mirror the sideways offsets.
			int handSide = player.func_184591_cq() == EnumHandSide.RIGHT ? 1 : -1;
			
			ItemStack stack = player.func_184614_ca();
			// When the main-hand item is not a yoyo, the string is attached on the opposite side.
			if(!(stack.func_77973_b() instanceof ItemTerrariaYoyo))
				handSide = -handSide;
			
			float f = PlayerDataTC.get(player).getCustomSwing();
			// sin(sqrt(swing) * pi) is 0 at swing 0 and 1 and peaks at 1 when swing is 0.25; only
			// the first-person branch uses it.
			float f1 = MathHelper.func_76126_a(MathHelper.func_76129_c(f) * (float) Math.PI);
			// Interpolated body yaw converted to radians.
			float f2 = (player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * partialTicks) * 0.017453292F;
			
			double sx = MathHelper.func_76126_a(f2);
			double sz = MathHelper.func_76134_b(f2);
			// aa and bb start as sideways and forward offsets (0.35 toward the hand, 0), then are
			// overwritten with the attachment x and y.
			double aa = handSide * .35D;
			double bb = 0;
			double cc;
			
			// Lowers the third-person attachment point 0.65 below eye height.
			double ff = 0.65;
			double yPlayerOffset;
			
			// Third person view or another player: attach the string beside the body
			if(field_76990_c.field_78733_k != null && field_76990_c.field_78733_k.field_74320_O > 0 || player != Minecraft.func_71410_x().field_71439_g)
			{
				double dx = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTicks - sz * aa - sx * bb;
				double d1 = player.field_70167_r + player.func_70047_e() + (player.field_70163_u - player.field_70167_r) * partialTicks - ff;
				double dz = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTicks - sx * aa + sz * bb;
				// Sneaking players get the attachment lowered by 0.1875.
				yPlayerOffset = player.func_70093_af() ? -0.1875 : 0;
				
				cc = dz;
				aa = dx;
				bb = d1;
			} else
			{
				// The settings value divided by 100 scales the hand offset, e.g. 70 gives 0.7.
				float f3 = field_76990_c.field_78733_k.field_74334_X;
				f3 /= 100F;
				Vec3d vec3d = new Vec3d(handSide * -0.36D * f3, -0.045D * f3, 0.4D);
				// Rotates by pitch plus 13 degrees and then by yaw plus 1 degree, then adds the
				// swing offsets so the point follows the arm.
				vec3d = vec3d.func_178789_a(-(player.field_70127_C + (player.field_70125_A - player.field_70127_C) * partialTicks + 13.0F) * 0.017453292F);
				vec3d = vec3d.func_178785_b(-(player.field_70126_B + (player.field_70177_z - player.field_70126_B) * partialTicks + 1.0F) * 0.017453292F);
				vec3d = vec3d.func_178785_b(f1 * 0.5F);
				vec3d = vec3d.func_178789_a(-f1 * 0.7F);
				double d0 = player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTicks + vec3d.field_72450_a;
				double d1 = player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTicks + vec3d.field_72448_b;
				double d2 = player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTicks + vec3d.field_72449_c;
				// Eye height is added through ry here, because d1 above starts from the feet while
				// the third-person d1 already includes it.
				yPlayerOffset = player.func_70047_e() - 0;
				
				if(VRInfo.hasPolled)
				{
					d0 = VRInfo.rightControllerPos.field_72450_a;
					d1 = VRInfo.rightControllerPos.field_72448_b;
					d2 = VRInfo.rightControllerPos.field_72449_c;
				}
				
				cc = d2;
				aa = d0;
				bb = d1;
			}
			
			// The yoyo's interpolated position is lifted 0.25, matching the 0.25 added to every
			// vertex so that p = 0 sits at the yoyo.
			double dx2 = entity.field_70169_q + (entity.field_70165_t - entity.field_70169_q) * partialTicks;
			double dz = entity.field_70166_s + (entity.field_70161_v - entity.field_70166_s) * partialTicks;
			double d1 = entity.field_70167_r + (entity.field_70163_u - entity.field_70167_r) * partialTicks + 0.25D;
			// Vector from yoyo to attachment point; the strip runs from the yoyo at p = 0 to the
			// hand at p = 1.
			double rx = (float) (aa - dx2);
			double ry = (float) (bb - d1) + yPlayerOffset;
			double rz = (float) (cc - dz);
			
			// try-with-resources pops the shader stack even if drawing throws; program 0 leaves
			// fixed-function rendering for the lines.
			try(GlShaderStack.IShaderStack stack2 = GlShaderStack.glsPushShader())
			{
				GL20.glUseProgram(0);
				
				// The current line width is saved so it can be restored after doubling it.
				float rw = GL11.glGetFloat(GL11.GL_LINE_WIDTH);
				
				// Texturing and lighting are off so the per-vertex colours show unlit.
				GlStateManager.func_179090_x();
				GlStateManager.func_179140_f();
				
				GL11.glLineWidth(rw * 2);
				
				// GL_LINE_STRIP needs segms+1 vertices.
				buffer.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181706_f);
				
				// 16 segments give 17 vertices.
				int segms = 16;
				ItemString.StringColor scol = entity.getStringColor();
				
				// The string sags vertically along a quadratic curve
				for(int ii = 0; ii <= segms; ++ii)
				{
					float p = (float) ii / (float) segms;
					// Each point takes the string colour at its fraction p along the string.
					int col = scol.getColor(p);
					// The height factor (p*p + p)/2 is 0 at p = 0 and 1 at p = 1 but 0.375 at p =
					// 0.5, below the straight line's 0.5.
					buffer.func_181662_b(x + rx * p, y + ry * (p * p + p) * 0.5D + 0.25D, z + rz * p).func_181666_a(ColorHelper.getRed(col), ColorHelper.getGreen(col), ColorHelper.getBlue(col), 1).func_181675_d();
				}
				
				tessellator.func_78381_a();
				
				GlStateManager.func_179145_e();
				GlStateManager.func_179098_w();
				
				GL11.glLineWidth(rw);
			}
		}
		GlStateManager.func_179121_F();
		
		GlStateManager.func_179094_E();
		// Net offset is y - 0.75 with the pivot raised 0.9375, so yaw then pitch rotate about y +
		// 0.1875.
		GlStateManager.func_179137_b(x, y - 0.75f, z);
		
		GlStateManager.func_179137_b(0, 0.9375f, 0);
		GlStateManager.func_179114_b(-yRot, 0, 1, 0);
		GlStateManager.func_179114_b(xRot, 1, 0, 0);
		GlStateManager.func_179137_b(0, -0.9375f, 0);
		
		func_180548_c(entity);
		// Passes age plus partialTicks and the angles in radians; 0.046875 is the model scale.
		model.func_78088_a(entity, 0, 0, entity.field_70173_aa + partialTicks, yRot * .017453292f, xRot * .017453292f, 0.046875F);
		
		GlStateManager.func_179121_F();
	}
}
