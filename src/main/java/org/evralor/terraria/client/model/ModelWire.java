/*
 * Renders wire bundles as a central cube with arms toward neighbouring blocks, using seven fixed
 * boxes in sixteenth-block units scaled at draw time. renderWire looks up the bundle at a position
 * and draws an arm for each neighbour whose bundle yields a shared colour, plus the core unless
 * all six arms appear; hovered wires blend toward red and pulse in alpha. renderWirePreview draws
 * a translucent pulsing ghost of one wire id, with arms where neighbours hold that id or a single
 * forced arm. BaseShape draws each box as a full-texture cube at the current GL origin.
 */
package org.evralor.terraria.client.model;

import com.zeitheron.hammercore.client.render.vertex.SimpleBlockRendering;
import com.zeitheron.hammercore.client.utils.RenderBlocks;
import com.zeitheron.hammercore.client.utils.texture.TextureAtlasSpriteFull;
import com.zeitheron.hammercore.utils.color.ColorHelper;

import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.common.data.world.wires.WireBundle;
import org.evralor.terraria.common.data.world.wires.WireRegistry;
import org.evralor.terraria.common.data.world.wires.WorldWireManager;

public class ModelWire
{

	/**
	 * Boxes are in 0 to 16 units; Shape2 is the 2 by 2 by 2 core from 7 to 9, and each arm fills
	 * the gap from the core to one block face.
	 */
	public static final BaseShape //
			Shape1 = new BaseShape(7 * 1F, 0 * 1F, 7 * 1F, 9 * 1F, 7 * 1F, 9 * 1F), // DOWN
			Shape2 = new BaseShape(7 * 1F, 7 * 1F, 7 * 1F, 9 * 1F, 9 * 1F, 9 * 1F), // CENTRAL
			Shape3 = new BaseShape(7 * 1F, 9 * 1F, 7 * 1F, 9 * 1F, 16 * 1F, 9 * 1F), // UP
			Shape4 = new BaseShape(0 * 1F, 7 * 1F, 7 * 1F, 7 * 1F, 9 * 1F, 9 * 1F), // WEST
			Shape5 = new BaseShape(9 * 1F, 7 * 1F, 7 * 1F, 16 * 1F, 9 * 1F, 9 * 1F), // EAST
			Shape6 = new BaseShape(7 * 1F, 7 * 1F, 9 * 1F, 9 * 1F, 9 * 1F, 16 * 1F), // SOUTH
			Shape7 = new BaseShape(7 * 1F, 7 * 1F, 0 * 1F, 9 * 1F, 9 * 1F, 7 * 1F)// NORTH
			;

	public static void renderWire( //
			BlockPos pos, //
			float hover, //
			float unused1, float unused2, float unused3, float unused4, //
			float scale, //
			WireBundle bundle //
	)
	{
		World world = Minecraft.func_71410_x().field_71441_e;
		bundle = WorldWireManager.getWireBundle(world, pos);

		boolean isHovered = hover > 0;

		// Nothing is drawn for a missing, invalid or empty bundle.
		if(bundle != null && bundle.isValid() && bundle.size() > 0)
		{
			int color = bundle.getColor();
			int count = 0;

			// Blends halfway toward opaque red to mark the hovered wire; each arm colour below
			// gets the same blend.
			if(isHovered)
				color = ColorHelper.interpolate(color, 0xFFFF0000, .5f);

			float alpha = 1F;

			if(isHovered)
			{
				// Millis modulo 2000 over 1000 runs 0 to 2; folding values above 1 makes a
				// triangle wave repeating every 2 seconds, then clamped to 0.6 to 0.9. At 1500 ms,
				// 1.5 folds to 0.5 and is raised to 0.6.
				alpha = System.currentTimeMillis() % 2000L / 1000F;

				if(alpha > 1F)
					alpha = 2F - alpha;

				alpha = Math.max(.6F, alpha);
				alpha = Math.min(.9F, alpha);
			}

			// The GL state changed here is restored at the end, and both steps run only when
			// hovered, so they stay paired.
			if(isHovered)
				GlStateManager.func_179097_i();

			Integer mutual;

			// mutualColor gives null when the neighbour shares no colour, and that arm is skipped.
			// Each of the six checks pairs one neighbour position with one arm shape.
			if((mutual = bundle.mutualColor(WorldWireManager.getWireBundle(world, pos.func_177977_b()))) != null)
			{
				if(isHovered)
					mutual = ColorHelper.interpolate(mutual, 0xFFFF0000, .5f);

				float r = (float) ColorHelper.getRed(mutual);
				float g = (float) ColorHelper.getGreen(mutual);
				float b = (float) ColorHelper.getBlue(mutual);
				Shape1.render(scale, ColorHelper.packARGB(alpha, r, g, b));
				// count tracks drawn arms for the core check below.
				count++;
			}
			if((mutual = bundle.mutualColor(WorldWireManager.getWireBundle(world, pos.func_177984_a()))) != null)
			{
				if(isHovered)
					mutual = ColorHelper.interpolate(mutual, 0xFFFF0000, .5f);

				float r = (float) ColorHelper.getRed(mutual);
				float g = (float) ColorHelper.getGreen(mutual);
				float b = (float) ColorHelper.getBlue(mutual);
				Shape3.render(scale, ColorHelper.packARGB(alpha, r, g, b));
				count++;
			}
			if((mutual = bundle.mutualColor(WorldWireManager.getWireBundle(world, pos.func_177976_e()))) != null)
			{
				if(isHovered)
					mutual = ColorHelper.interpolate(mutual, 0xFFFF0000, .5f);

				float r = (float) ColorHelper.getRed(mutual);
				float g = (float) ColorHelper.getGreen(mutual);
				float b = (float) ColorHelper.getBlue(mutual);
				Shape4.render(scale, ColorHelper.packARGB(alpha, r, g, b));
				count++;
			}
			if((mutual = bundle.mutualColor(WorldWireManager.getWireBundle(world, pos.func_177974_f()))) != null)
			{
				if(isHovered)
					mutual = ColorHelper.interpolate(mutual, 0xFFFF0000, .5f);

				float r = (float) ColorHelper.getRed(mutual);
				float g = (float) ColorHelper.getGreen(mutual);
				float b = (float) ColorHelper.getBlue(mutual);
				Shape5.render(scale, ColorHelper.packARGB(alpha, r, g, b));
				count++;
			}
			if((mutual = bundle.mutualColor(WorldWireManager.getWireBundle(world, pos.func_177968_d()))) != null)
			{
				if(isHovered)
					mutual = ColorHelper.interpolate(mutual, 0xFFFF0000, .5f);

				float r = (float) ColorHelper.getRed(mutual);
				float g = (float) ColorHelper.getGreen(mutual);
				float b = (float) ColorHelper.getBlue(mutual);
				Shape6.render(scale, ColorHelper.packARGB(alpha, r, g, b));
				count++;
			}
			if((mutual = bundle.mutualColor(WorldWireManager.getWireBundle(world, pos.func_177978_c()))) != null)
			{
				if(isHovered)
					mutual = ColorHelper.interpolate(mutual, 0xFFFF0000, .5f);

				float r = (float) ColorHelper.getRed(mutual);
				float g = (float) ColorHelper.getGreen(mutual);
				float b = (float) ColorHelper.getBlue(mutual);
				Shape7.render(scale, ColorHelper.packARGB(alpha, r, g, b));
				count++;
			}

			// The core uses the bundle colour split into 0 to 1 channels, so 0xFF3366 gives 1.0,
			// 0.2 and 0.4. With all six arms present it is skipped.
			if(count < 6) Shape2.render(scale, ColorHelper.packARGB(alpha, (color >> 16 & 255) / 255F, (color >> 8 & 255) / 255F, (color & 255) / 255F));

			if(isHovered)
				GlStateManager.func_179126_j();
		}
	}

	/**
	 * Draws a preview of wire id at pos; ids not in the registry draw nothing.
	 */
	public static void renderWirePreview( //
			BlockPos pos, //
			int id, //
			float mode, float facingIndex, float unused1, float unused2, float unused3, //
			float scale, //
			boolean renderCore //
	)
	{
		// mode 5 forces a single arm, facingIndex selects which one
		EnumFacing forceFacing = mode == 5 ? EnumFacing.func_82600_a(Math.round(facingIndex)) : null;
		World world = Minecraft.func_71410_x().field_71441_e;

		if(WireRegistry.isRegistered(id))
		{
			int color = WireRegistry.getWireColor(id);

			// Each channel is scaled to 90 percent, so full red 1.0 becomes 0.9.
			final float colorMultiplier = .9f;

			float alpha = System.currentTimeMillis() % 2000L / 1000F;

			if(alpha > 1F)
				alpha = 2F - alpha;

			// Same triangle wave as renderWire but clamped to 0.4 to 0.6, so the preview stays
			// fainter.
			alpha = Math.max(.4F, alpha);
			alpha = Math.min(.6F, alpha);

			int col = ColorHelper.packARGB(alpha, (color >> 16 & 255) / 255F * colorMultiplier, (color >> 8 & 255) / 255F * colorMultiplier, (color & 255) / 255F * colorMultiplier);

			// renderCore lets the caller omit the centre cube.
			if(renderCore)
				Shape2.render(scale, col);

			WireBundle bundle;

			// Without a forced facing, an arm is drawn where the neighbour bundle contains id.
			// With one, only the arm on the opposite side is drawn: UP draws Shape1 labelled DOWN,
			// EAST draws Shape4 labelled WEST, and so on.
			if(((bundle = WorldWireManager.getWireBundle(world, pos.func_177977_b())) != null && bundle.has(id) && forceFacing == null) || forceFacing == EnumFacing.UP)
				Shape1.render(scale, col);
			if(((bundle = WorldWireManager.getWireBundle(world, pos.func_177984_a())) != null && bundle.has(id) && forceFacing == null) || forceFacing == EnumFacing.DOWN)
				Shape3.render(scale, col);
			if(((bundle = WorldWireManager.getWireBundle(world, pos.func_177976_e())) != null && bundle.has(id) && forceFacing == null) || forceFacing == EnumFacing.EAST)
				Shape4.render(scale, col);
			if(((bundle = WorldWireManager.getWireBundle(world, pos.func_177974_f())) != null && bundle.has(id) && forceFacing == null) || forceFacing == EnumFacing.WEST)
				Shape5.render(scale, col);
			if(((bundle = WorldWireManager.getWireBundle(world, pos.func_177968_d())) != null && bundle.has(id) && forceFacing == null) || forceFacing == EnumFacing.NORTH)
				Shape6.render(scale, col);
			if(((bundle = WorldWireManager.getWireBundle(world, pos.func_177978_c())) != null && bundle.has(id) && forceFacing == null) || forceFacing == EnumFacing.SOUTH)
				Shape7.render(scale, col);

			// Resets the GL colour to white so later drawing is not tinted.
			GL11.glColor4f(1, 1, 1, 1);
		}
	}

	/**
	 * A box in 0 to 16 units, drawn as one cube by render.
	 */
	public static class BaseShape
	{
		final AxisAlignedBB aabb;

		public BaseShape(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
		{
			aabb = new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
		}

		/**
		 * scale converts units to draw space, so with 1/16 Shape2 spans 0.4375 to 0.5625. Alpha
		 * comes from the colour's alpha, every entry of the rgb array gets the same colour, and
		 * drawBlock at 0,0,0 leaves placement to the caller's GL transform.
		 */
		public void render(float scale, int color)
		{
			RenderBlocks rb = RenderBlocks.forMod("terraria");
			rb.renderAlpha = ColorHelper.getAlpha(color);
			SimpleBlockRendering sbr = rb.simpleRenderer;
			sbr.begin();

			sbr.setRenderBounds( //
					aabb.field_72340_a * scale, //
					aabb.field_72338_b * scale, //
					aabb.field_72339_c * scale, //
					aabb.field_72336_d * scale, //
					aabb.field_72337_e * scale, //
					aabb.field_72334_f * scale //
			);

			sbr.setSprite(TextureAtlasSpriteFull.sprite);

			Arrays.fill(sbr.rgb, color);

			sbr.drawBlock(0, 0, 0);

			Tessellator.func_178181_a().func_78381_a();
		}
	}
}
