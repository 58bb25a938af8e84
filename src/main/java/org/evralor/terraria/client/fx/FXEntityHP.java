/*
 * Floating health display for living entities: spawn keeps at most one effect per entity UUID in
 * byUUID, and each tick follows the entity and refreshes its display flags. Drawing checks the
 * viewer's look angle and a block ray trace, then may draw the name, an hp/max text and a colored
 * bar that shrinks with health. The flags come from IShowEntityHealth when the entity implements
 * it; otherwise everything is shown.
 */
package org.evralor.terraria.client.fx;

import com.zeitheron.hammercore.client.render.shader.GlShaderStack;
import com.zeitheron.hammercore.client.utils.UtilsFX;
import com.zeitheron.hammercore.raytracer.RayTracer;
import com.zeitheron.hammercore.utils.AABBUtils;
import com.zeitheron.hammercore.utils.base.Cast;
import com.zeitheron.hammercore.utils.color.ColorHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.EntityRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.entity.INameableEntity;
import org.evralor.terraria.api.entity.IShowEntityHealth;
import org.evralor.terraria.api.entity.RayHelper;
import org.evralor.terraria.client.fx.core.FX;
import org.evralor.terraria.client.fx.core.FXGroupRenderer;

public class FXEntityHP
		extends FX
{
	/**
	 * One effect per entity UUID. Entries are replaced when spawn finds the stored one failing its
	 * check, and spawn drops expired ones and those from another world.
	 */
	public static final Map<UUID, FXEntityHP> byUUID = new HashMap<>();

	public FXEntityHP(World worldIn, double posXIn, double posYIn, double posZIn, UUID entityID, EntityLivingBase ent)
	{
		super(worldIn, posXIn, posYIn, posZIn);
		// Sets field_70547_e to 20 and zeroes the three speed-like fields, so the effect only
		// moves when the tick code copies the entity's position.
		this.field_70547_e = 20;
		this.field_187131_k = 0;
		this.field_187130_j = 0;
		this.field_187129_i = 0;
		this.ent = ent;
		this.entityID = entityID;

		// Cast.cast yields null for entities without IShowEntityHealth, and both flags then
		// default to true.
		IShowEntityHealth hpe = Cast.cast(ent, IShowEntityHealth.class);
		showHealthAndBar = hpe == null || hpe.showHealth();
		showNameplate = hpe == null || hpe.showNameplate();
	}

	/**
	 * The client's own player, dead entities and entities not added to a world are rejected by
	 * isValid before the map is touched.
	 */
	public static void spawn(EntityLivingBase entity)
	{
		if(!isValid(entity))
			return;

		// Removes entries whose func_187113_k() is false, and entries whose entity is in a
		// different world object than the new one, so the map does not keep entities from a world
		// that was left.
		byUUID.values().removeIf(old -> !old.func_187113_k() || old.ent.field_70170_p != entity.field_70170_p);

		UUID id = entity.func_110124_au();
		// An existing live effect is reused by zeroing field_70546_d rather than spawning a second
		// effect for the same UUID.
		if(byUUID.containsKey(id) && byUUID.get(id).func_187113_k())
		{
			FXEntityHP fx = byUUID.get(id);
			fx.field_70546_d = 0;
		} else
		{
			FXEntityHP fx = new FXEntityHP(entity.field_70170_p, entity.field_70165_t, entity.field_70163_u, entity.field_70161_v, id, entity);
			fx.spawn();
			byUUID.put(id, fx);
		}
	}

	public final UUID entityID;
	public final EntityLivingBase ent;

	public boolean showHealthAndBar = true;
	public boolean showNameplate = true;
	public float yOffset = 0;

	public static boolean isValid(EntityLivingBase ent)
	{
		return ent.func_70089_S() && ent.isAddedToWorld() && ent != Minecraft.func_71410_x().field_71439_g;
	}

	@Override
	public ResourceLocation groupId()
	{
		return FXGroupRenderer.DEFAULT_GROUP;
	}

	@Override
	public void func_189213_a()
	{
		super.func_189213_a();
		// Copies both of the entity's coordinate sets every tick so the effect's position follows
		// the entity.
		field_187126_f = ent.field_70165_t;
		field_187127_g = ent.field_70163_u;
		field_187128_h = ent.field_70161_v;

		field_187123_c = ent.field_70169_q;
		field_187124_d = ent.field_70167_r;
		field_187125_e = ent.field_70166_s;

		// While the entity stays valid, field_70546_d is held at 0 and the flags and the y offset
		// are re-read, so changes in what the entity reports take effect on the next tick.
		if(isValid(ent))
		{
			field_70546_d = 0;
			IShowEntityHealth hpe = Cast.cast(ent, IShowEntityHealth.class);
			showHealthAndBar = hpe == null || hpe.showHealth();
			showNameplate = hpe == null || hpe.showNameplate();
			yOffset = hpe == null ? 0 : hpe.getHealthBarInfoOffsetY();
		}
	}

	@Override
	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
		Entity renderViewEntity = Minecraft.func_71410_x().func_175606_aa();

		if(isValid(ent) && renderViewEntity instanceof EntityLivingBase)
		{
			EntityLivingBase renderView = (EntityLivingBase) renderViewEntity;
			// This angle is compared later with the 30 degree bar limit and the 7.5 degree text
			// limit.
			float degrees = RayHelper.getLookDegree(renderView, ent);

			Vec3d eye = RayTracer.getStartVec(renderView);
			if(ent.func_174813_aQ().func_72327_a(eye, eye.func_178787_e(renderView.func_70676_i(partialTicks).func_186678_a(1000))) != null)
				degrees = 0; // The viewer is looking straight at the entity's bounding box

			Vec3d start = RayTracer.getStartVec(renderView);
			Vec3d end = AABBUtils.getCenter(ent.func_174813_aQ());

			// Traces from the viewer to the center of the entity's box; a BLOCK result means
			// terrain is in between, and nothing is drawn.
			RayTraceResult result = ent.field_70170_p.func_147447_a(start, end, false, true, false);

			if(result != null && result.field_72313_a == RayTraceResult.Type.BLOCK)
				return;

			float hp = ent.func_110143_aJ();
			float hpm = ent.func_110138_aP();

			// Example: at 12 degrees a damaged entity shows only its bar, at 5 degrees it also
			// shows text, and at full health (hp == hpm) the bar is hidden at any angle.
			boolean showHPBar = hp < hpm && degrees < 30F;
			boolean showHPText = degrees < 7.5F && showNameplate;

			if(showHPBar || showHPText)
			{
				GlStateManager.func_179094_E();

				RenderManager manager = Minecraft.func_71410_x().func_175598_ae();
				// Overrides the x, y, z passed in: each axis is linearly interpolated between two
				// stored entity coordinates by partialTicks, then offset by the dispatcher's
				// static fields.
				x = ent.field_70169_q + (ent.field_70165_t - ent.field_70169_q) * partialTicks - TileEntityRendererDispatcher.field_147554_b;
				y = ent.field_70167_r + (ent.field_70163_u - ent.field_70167_r) * partialTicks - TileEntityRendererDispatcher.field_147555_c;
				z = ent.field_70166_s + (ent.field_70161_v - ent.field_70166_s) * partialTicks - TileEntityRendererDispatcher.field_147552_d;
				boolean sneaking = ent.func_70093_af();
				float playerViewY = manager.field_78735_i;
				float playerViewX = manager.field_78732_j;
				// True only when field_74320_O is 2; it flips the sign of the X rotation applied
				// to the bar.
				boolean isFrontView = manager.field_78733_k.field_74320_O == 2;
				// Sits 0.5 above field_70131_O plus the entity's own offset, and 0.25 lower while
				// sneaking.
				float barOffsetY = ent.field_70131_O + 0.5f - (sneaking ? 0.25f : 0) + yOffset;

				GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
				// The try-with-resources hands the shader stack back on exit, and glUseProgram(0)
				// unbinds any active program so the text and bar are drawn with the fixed
				// pipeline.
				try(GlShaderStack.IShaderStack ss = GlShaderStack.glsPushShader())
				{
					GL20.glUseProgram(0);

					if(showHPText)
					{
						ITextComponent text = ent.func_145748_c_();
						// Entities implementing INameableEntity provide their own name text
						// instead of func_145748_c_.
						if(ent instanceof INameableEntity)
							text = ((INameableEntity) ent).getThisEntityName();

						// Both text calls share the same position and differ only in the integer
						// argument, -9 for the name and 0 for the numbers.
						EntityRenderer.func_189692_a(manager.func_78716_a(), text.func_150254_d(), (float) x, (float) y + barOffsetY, (float) z, -9, playerViewY, playerViewX, isFrontView, sneaking);

						if(showHealthAndBar)
							EntityRenderer.func_189692_a(manager.func_78716_a(), (int) Math.ceil(hp) + "/" + Math.round(hpm), (float) x, (float) y + barOffsetY, (float) z, 0, playerViewY, playerViewX, isFrontView, sneaking);
					}

					if(showHPBar && showHealthAndBar)
					{
						final int verticalShift = 14;

						GlStateManager.func_179094_E();
						GlStateManager.func_179137_b(x, y + barOffsetY, z);
						GlStateManager.func_187432_a(0.0F, 1.0F, 0.0F);
						GlStateManager.func_179114_b(-playerViewY, 0.0F, 1.0F, 0.0F);
						GlStateManager.func_179114_b((isFrontView ? -1 : 1) * playerViewX, 1.0F, 0.0F, 0.0F);
						// Negative X and Y scale of 0.025 maps the 32-unit-wide quads to 0.8
						// blocks and flips them to face the viewer.
						GlStateManager.func_179152_a(-0.025F, -0.025F, 0.025F);
						GlStateManager.func_179140_f();
						GlStateManager.func_179147_l();
						GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
						Tessellator tessellator = Tessellator.func_178181_a();
						BufferBuilder bufferbuilder = tessellator.func_178180_c();
						float alpha = 1.0f;

						// Health fraction; hp < hpm was required for the bar, so it stays below 1
						// here.
						float progress = hp / hpm;

						// The first argument is progress / 3, so full health passes 1/3 and empty
						// health passes 0, shifting the bar color with the fraction.
						int rgb = MathHelper.func_181758_c(progress / 3.0F, 1.0F, 1.0F);
						float red = ColorHelper.getRed(rgb);
						float green = ColorHelper.getGreen(rgb);
						float blue = ColorHelper.getBlue(rgb);

						UtilsFX.bindTexture(InfoTC.tx("ui/hp_bar.png"));

						bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181709_i);

						// Background quad: full width from -16 to 16, lower half of the texture (v
						// 0.5 to 1), white, placed at z 0.01 just behind the colored quad.
						bufferbuilder.func_181662_b(-16D, -5 + verticalShift, 0.01D).func_187315_a(0D, 0.5D).func_181666_a(1, 1, 1, alpha).func_181675_d();
						bufferbuilder.func_181662_b(-16D, -1 + verticalShift, 0.01D).func_187315_a(0D, 1.0D).func_181666_a(1, 1, 1, alpha).func_181675_d();
						bufferbuilder.func_181662_b(16D, -1 + verticalShift, 0.01D).func_187315_a(1.0D, 1.0D).func_181666_a(1, 1, 1, alpha).func_181675_d();
						bufferbuilder.func_181662_b(16D, -5 + verticalShift, 0.01D).func_187315_a(1.0D, 0.5D).func_181666_a(1, 1, 1, alpha).func_181675_d();

						bufferbuilder.func_181662_b(-16D, -5 + verticalShift, 0.00D).func_187315_a(0.0D, 0.0D).func_181666_a(red, green, blue, alpha).func_181675_d();
						bufferbuilder.func_181662_b(-16D, -1 + verticalShift, 0.00D).func_187315_a(0.0D, 0.5D).func_181666_a(red, green, blue, alpha).func_181675_d();
						// Foreground right edge is 32 * progress - 16 with u = progress, so at
						// half health it ends at x 0 and shows the left half of the texture's
						// upper half in the health color.
						bufferbuilder.func_181662_b(32F * progress - 16F, -1 + verticalShift, 0.00D).func_187315_a(progress, 0.5D).func_181666_a(red, green, blue, alpha).func_181675_d();
						bufferbuilder.func_181662_b(32F * progress - 16F, -5 + verticalShift, 0.00D).func_187315_a(progress, 0.0D).func_181666_a(red, green, blue, alpha).func_181675_d();

						tessellator.func_78381_a();
						GlStateManager.func_179145_e();
						GlStateManager.func_179084_k();

						GlStateManager.func_179131_c(1, 1, 1, 1);
						GlStateManager.func_179121_F();
					}
				}

				// Matches the push before the shader block; the bar's own push and pop are nested
				// inside.
				GlStateManager.func_179121_F();
			}
		}
	}
}
